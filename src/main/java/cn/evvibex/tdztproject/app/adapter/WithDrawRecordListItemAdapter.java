/*
 * Backs a list view from a MessageResVo list by inflating the withdraw record layout for each row.
 * A recycled row is reused only if the ViewHolder in its tag was made for the same position.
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
import cn.evvibex.tdztproject.app.model.MessageResVo;

import java.util.List;

public class WithDrawRecordListItemAdapter extends BaseAdapter  {

    private static String TAG = WithDrawRecordListItemAdapter.class
            .getSimpleName();
    private LayoutInflater inflater;
    private List<MessageResVo> mList;
    private Context mContext;
    private Activity activity;
    /**
     * Shared across getView calls and overwritten each time, so it only holds the most recent
     * row's holder.
     */
    private ViewHolder holder;

    public WithDrawRecordListItemAdapter(List<MessageResVo> listdata,
                                         Activity activity  ) {
        super();
        this.mList = listdata;
        this.activity = activity;
        mContext = this.activity;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for a null list or for a position outside 0..size-1 rather than throwing.
        return mList != null && position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow list order rather than item
        // identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MessageResVo vo = mList.get(position);

        // Reuse the recycled view only when it was created for this same position
        if (convertView != null
                && ((WithDrawRecordListItemAdapter.ViewHolder) convertView.getTag()).pos == position) {
            // The cast relies on the tag having been set to this adapter's ViewHolder further
            // down.
            holder = (WithDrawRecordListItemAdapter.ViewHolder) convertView.getTag();

        } else {
            holder = new WithDrawRecordListItemAdapter.ViewHolder();
            holder.pos = position;
            // With a null parent the layout_* attributes on the root of the inflated layout are
            // ignored.
            convertView = inflater.inflate(R.layout.adapter_withdraw_record_item,
                    null);
            convertView.setTag(holder);

        }

        return convertView;

    }

    /**
     * Its pos field stores the position the view was inflated for. If a recycled view arrives for
     * a different position, the check above fails and a new view is inflated.
     */
    private class ViewHolder {

        AppCompatTextView messageTitleTv;
        AppCompatTextView messageDescTv;
        AppCompatTextView messageDateTv;
        int pos;
    }
}
