/*
 * Adapts a caller-supplied list of message records for a list view, building rows from the
 * income/pay record item layout. Each new row is tagged with a ViewHolder that holds only the
 * position it was built for, and getView reuses a recycled row just when that position matches.
 * The list is held by reference, so its size at call time drives getCount.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.model.MessageResVo;

import java.util.List;

public class IncomePayRecordListItemAdapter extends BaseAdapter {
    private static String TAG = IncomePayRecordListItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<MessageResVo> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;

    public IncomePayRecordListItemAdapter(List<MessageResVo> listdata, final Activity activity) {
        mList = listdata;
        this.activity = activity;
        this.mContext = activity;
        inflater = LayoutInflater.from(mContext);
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
        MessageResVo vo = mList.get(position);
        // The cast relies on every recycled view carrying the ViewHolder set as its tag below.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;

            // Inflating with a null parent leaves the root unattached, without layout parameters
            // from the list.
            convertView = inflater.inflate(R.layout.adapter_income_pay_record_item, null);
            convertView.setTag(holder);
        }

        return convertView;
    }

    private class ViewHolder {
        int pos;
    }
}
