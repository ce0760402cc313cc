/*
 * Supplies rows for a list view from a list of ProductListRowModel items, inflating
 * adapter_project_item and filling each row's name, base interest, period, target amount and a
 * circular progress bar. getView looks up the model by position and reuses a recycled view only
 * when its tagged holder was built for that same position; otherwise it inflates a new row. It
 * then writes every field. The holder field is overwritten on every getView call, so it only
 * points at the most recently bound row. changeUpdate redraws the list after the caller has
 * changed the list it passed in.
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

public class ProjectListItemAdapter extends BaseAdapter {


    private static String TAG = ProjectListItemAdapter.class.getSimpleName();

    private Context mContext;
    private List<ProductListRowModel> mList;
    private Activity activity;
    private LayoutInflater inflater;
    private ViewHolder holder;

    /**
     * The list reference is stored as given, not copied, so changes the caller makes to it show up
     * after changeUpdate. The activity also serves as the context for the inflater.
     */
    public ProjectListItemAdapter(List<ProductListRowModel> listdata, Activity mActivity) {
        this.mList = listdata;
        this.activity = mActivity;
        this.mContext = activity;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void changeUpdate() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot rather than the item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductListRowModel info = mList.get(position);
        // A recycled view is refilled only if its holder was created for this exact position; a
        // view from any other position is dropped and a fresh row is inflated.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;
            // Inflating with a null parent means the root layout parameters of
            // adapter_project_item are not resolved against the list.
            convertView = inflater.inflate(R.layout.adapter_project_item, null);
            holder.projectName = (AppCompatTextView) convertView.findViewById(R.id.projectName);
            holder.circleBar = (RateTextCircularProgressBar) convertView.findViewById(R.id.circleBar);
            holder.projectTime = (AppCompatTextView) convertView.findViewById(R.id.projectTime);
            holder.projectFinancingAmount = (AppCompatTextView) convertView.findViewById(R.id.projectFinancingAmount);
            holder.desc_month = (AppCompatTextView) convertView.findViewById(R.id.desc_month);
            holder.desc_day = (AppCompatTextView) convertView.findViewById(R.id.desc_day);
            holder.BaseInterest = (AppCompatTextView) convertView.findViewById(R.id.BaseInterest);
            convertView.setTag(holder);
        }


        holder.projectName.setText(info.getfName());
        holder.BaseInterest.setText(info.getfAnnualBaseInterest() + "%");
        // Period type 1 is shown in months with the month description, and type 2 in days with the
        // day description. Any other value leaves the period text and both descriptions as the
        // layout or the reused view had them.
        if (info.getfPeriodType() == 1) {
            holder.projectTime.setText(info.getfPeriod() + "个月");
            holder.desc_month.setVisibility(View.VISIBLE);
            holder.desc_day.setVisibility(View.GONE);
        } else if (info.getfPeriodType() == 2) {
            holder.projectTime.setText(info.getfPeriod() + "天");
            holder.desc_month.setVisibility(View.GONE);
            holder.desc_day.setVisibility(View.VISIBLE);
        }

        // The cast to long binds before the division, so the amount is cut to whole units and then
        // integer-divided. For example, 1234567.8 becomes 1234567, then 123, shown as "￥123万".
        holder.projectFinancingAmount.setText("￥" + (long) info.getfFinancingAmount() / 10000 + "万");
        // Raised amount over target. For example, 300000 of 1000000 gives 0.3, which the bar
        // receives as 30 after truncation to int.
        double financedRatio = info.getfAlreadyFinancingAmount() / info.getfFinancingAmount();
        holder.circleBar.setProgress((int) (financedRatio * 100));
        return convertView;
    }

    /**
     * Caches the looked-up child views together with the position the row was inflated for, which
     * the reuse check compares against.
     */
    private class ViewHolder {
        int pos;
        AppCompatTextView projectName;
        RateTextCircularProgressBar circleBar;
        AppCompatTextView projectTime;
        AppCompatTextView projectFinancingAmount;
        AppCompatTextView desc_month;
        AppCompatTextView desc_day;
        AppCompatTextView BaseInterest;
    }
}
