/*
 * Adapts a caller-supplied list of message records for a list view, showing each message's title,
 * creation time and content in a row of the message list layout. Each new row gets a ViewHolder
 * with its three text views and the position it was built for. A recycled row is reused only when
 * its stored position equals the requested one. The list is held by reference, so it must stay
 * non-null, and the list view must be redrawn after the list changes.
 */
package cn.evvibex.tdztproject.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.model.MessageResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;

import java.util.List;

public class MessageListItemAdapter extends BaseAdapter {
    private static String TAG = MessageListItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<MessageResVo> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;

    public MessageListItemAdapter(List<MessageResVo> listdata, final Activity activity) {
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
        // Returns the record at the position, or null while no list is held; an out-of-range
        // position throws from List.get.
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MessageResVo info = mList.get(position);
        // A mismatched pos means a fresh inflate plus three new findViewById lookups, so a view is
        // reused only when it returns for its own index.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;

            convertView = inflater.inflate(R.layout.adapter_messagelist_item, null);
            holder.messageTitleTv = ((AppCompatTextView) convertView.findViewById(R.id.messageTitleTv));
            holder.messageDateTv = ((AppCompatTextView) convertView.findViewById(R.id.messageDateTv));
            holder.messageDescTv = ((AppCompatTextView) convertView.findViewById(R.id.messageDescTv));

            convertView.setTag(holder);
        }


        // A missing or empty title is shown as "".
        holder.messageTitleTv.setText(TextUtils.isEmpty(info.getfTitle()) ? "" : info.getfTitle());
        holder.messageDateTv.setText(AppUtil.formatTime(info.getfCreateTime()));
        // The same rule applies to the content.
        holder.messageDescTv.setText(TextUtils.isEmpty(info.getfContent()) ? "" : info.getfContent());


        return convertView;
    }

    /**
     * One holder is created per inflated row and kept as the row's tag; pos is the index the row
     * was created for, and it decides reuse in getView.
     */
    private class ViewHolder {
        AppCompatTextView messageTitleTv;
        AppCompatTextView messageDateTv;
        AppCompatTextView messageDescTv;
        int pos;
    }
}
