/*
 * Adapts a caller-supplied list of product rows for a list view, showing each row's name, period,
 * financing amount and a circular progress bar in the project item layout. New rows get a
 * ViewHolder with their six views looked up once and the position they were built for. A recycled
 * row is reused only when that position matches. The period type picks both the unit suffix and
 * which of the month or day description views is visible. changeUpdate redraws the list after the
 * caller changes the shared list.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.model.ProductListRowModel;
import cn.evvibex.tdztproject.app.views.RateTextCircularProgressBar;

import java.util.List;

public class ProjectDetailItemAdapter extends BaseAdapter {
    private static String TAG = ProjectDetailItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<ProductListRowModel> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;

    public ProjectDetailItemAdapter(List<ProductListRowModel> listdata, final Activity activity) {
        mList = listdata;
        this.activity = activity;
        this.mContext = activity;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Needed after the caller changes the list, since getCount and getView read it directly.
     */
    public void changeUpdate() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row model, or null while no list is held.
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductListRowModel info = mList.get(position);
        // Reuse is keyed on the stored pos, so any recycled view built for another index is
        // dropped and a new row is inflated.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;

            convertView = inflater.inflate(R.layout.adapter_project_item, null);
            holder.projectName = ((AppCompatTextView) convertView.findViewById(R.id.projectName));
            holder.circleBar = ((RateTextCircularProgressBar) convertView.findViewById(R.id.circleBar));
            holder.projectTime = ((AppCompatTextView) convertView.findViewById(R.id.projectTime));
            holder.projectFinancingAmount = ((AppCompatTextView) convertView.findViewById(R.id.projectFinancingAmount));
            holder.desc_month = ((AppCompatTextView) convertView.findViewById(R.id.desc_month));
            holder.desc_day = ((AppCompatTextView) convertView.findViewById(R.id.desc_day));

            convertView.setTag(holder);
        }

        holder.projectName.setText(info.getfName());

        // Type 1 shows the period in months with the month description, and type 2 shows it in
        // days with the day description. Any other type leaves the time text and both visibilities
        // as the layout or an earlier bind left them.
        if (info.getfPeriodType() == 1) {
            holder.projectTime.setText(info.getfPeriod() + "个月");
            holder.desc_month.setVisibility(View.VISIBLE);
            holder.desc_day.setVisibility(View.GONE);
        } else if (info.getfPeriodType() == 2) {
            holder.projectTime.setText(info.getfPeriod() + "天");
            holder.desc_month.setVisibility(View.GONE);
            holder.desc_day.setVisibility(View.VISIBLE);
        }

        // Dividing by 10000.00 yields a double printed in Java's default form; for example,
        // 1500000 is shown as "￥150.0万" and 25000 as "￥2.5万".
        holder.projectFinancingAmount.setText("￥" + info.getfFinancingAmount() / 10000.00 + "万");
        // The progress is the fixed value 10 for every row, whatever the model holds.
        holder.circleBar.setProgress(10);
        return convertView;
    }

    /**
     * Caches a row's views so that a reused row skips findViewById; pos is the index the row was
     * built for.
     */
    private class ViewHolder {
        AppCompatTextView projectName;
        RateTextCircularProgressBar circleBar;
        AppCompatTextView projectTime;
        AppCompatTextView projectFinancingAmount;
        AppCompatTextView desc_month;
        AppCompatTextView desc_day;
        int pos;
    }
}
