/*
 * Adapts a caller-owned list of project coupons for a list view, showing each coupon's name and
 * discount value in a row of the ddticket item layout. Each new row is tagged with a ViewHolder
 * that holds its two text views and the position it was built for. A recycled row is reused only
 * for that same position; otherwise a new row is inflated and its views are looked up once.
 * changeUpdate redraws the list after the owner changes the shared list.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.model.ProjectCouponResVo;

import java.util.List;

public class DdTicketListItemAdapter extends BaseAdapter {
    private static String TAG = DdTicketListItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<ProjectCouponResVo> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;

    public DdTicketListItemAdapter(List<ProjectCouponResVo> listdata, final Activity activity) {
        mList = listdata;
        this.activity = activity;
        this.mContext = activity;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Call this after changing the list passed to the constructor, because getCount and getView
     * read that same list directly.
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
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProjectCouponResVo info = mList.get(position);
        // A holder whose pos differs from position forces a fresh inflate, so a view is reused
        // only when it comes back for its own index.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;
            convertView = inflater.inflate(R.layout.adapter_ddticket_item, null);
            holder.textTv = (TextView) convertView.findViewById(R.id.textTv);
            holder.moneyTv = (TextView) convertView.findViewById(R.id.moneyTv);
            convertView.setTag(holder);
        }
        // The text is set on both the reuse and the new-row paths, so a returned row always shows
        // the current list entry.
        holder.textTv.setText(info.getfName());
        // A discount number of 5 is shown as "(可抵折扣：5)".
        holder.moneyTv.setText("(可抵折扣：" + info.getfNum() + ")");

        return convertView;
    }

    private class ViewHolder {
        TextView textTv;
        TextView moneyTv;
        AppCompatTextView projectName;
        int pos;
    }
}
