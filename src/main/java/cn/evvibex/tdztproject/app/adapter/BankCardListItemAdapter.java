/*
 * Adapts a caller-supplied list of bank-account records for a list view, building each row from
 * the bank-card list layout. Every new row is tagged with a ViewHolder that records the position
 * it was built for. getView reuses a recycled row only when that stored position matches the
 * requested one, and otherwise inflates a fresh row. The list is held by reference, so the
 * caller's later changes to it are what getCount and getView read.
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
import cn.evvibex.tdztproject.app.model.BankAccountResVo;

import java.util.List;

public class BankCardListItemAdapter extends BaseAdapter {
    private static String TAG = BankCardListItemAdapter.class.getSimpleName();

    private Activity activity;
    private List<BankAccountResVo> mList;
    private LayoutInflater inflater;
    private Context mContext;
    private ViewHolder holder;

    public BankCardListItemAdapter(List<BankAccountResVo> listdata, final Activity activity) {
        mList = listdata;
        this.activity = activity;
        this.mContext = activity;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The count comes straight from the held list, so the list given to the constructor must
        // be non-null.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankAccountResVo vo = mList.get(position);
        // Reuse needs a recycled view whose tag pos equals position; a row built for position 3
        // that is offered back for position 7 is dropped and a new one is inflated. The cast
        // assumes every recycled view came from this method with a ViewHolder tag.
        if (convertView != null && ((ViewHolder) convertView.getTag()).pos == position) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            holder.pos = position;

            // With a null parent the inflated root is not attached and takes no layout parameters
            // from the list.
            convertView = inflater.inflate(R.layout.adapter_bankcardlist_item, null);
            convertView.setTag(holder);
        }

        return convertView;
    }

    private class ViewHolder {
        AppCompatTextView messageTitleTv;
        AppCompatTextView messageDateTv;
        AppCompatTextView messageDescTv;
        int pos;
    }
}
