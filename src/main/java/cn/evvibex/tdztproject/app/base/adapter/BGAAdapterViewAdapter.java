package cn.evvibex.tdztproject.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of models. Each row is inflated from one item layout; subclasses
 * bind a model to a row in fillData through the row's BGAViewHolderHelper.
 */
public abstract class BGAAdapterViewAdapter<M> extends BaseAdapter {
    protected final Context mContext;
    protected final int mItemLayoutId;
    /**
     * Owned by the adapter. setDatas and addDatas copy into it, so later changes to the caller's
     * list do not reach the rows.
     */
    protected final List<M> mDatas = new ArrayList<M>();

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper viewHolderHelper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            viewHolderHelper = new BGAViewHolderHelper(convertView);
            convertView.setTag(viewHolderHelper);
            // Child listeners are set once per row view; fillData runs again on every reuse.
            setItemChildListener(viewHolderHelper);
        } else {
            // Every reused row was inflated here and tagged with its helper; there is only one
            // view type.
            viewHolderHelper = (BGAViewHolderHelper) convertView.getTag();
        }
        fillData(viewHolderHelper, position, getItem(position));
        return convertView;
    }

    /**
     * Sets listeners on the child views of a newly created row. Does nothing unless overridden.
     */
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    /**
     * Binds the model at position to the row held by viewHolderHelper.
     */
    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, M model);

    /**
     * Replaces the rows with the given models (copied into the adapter's own list).
     */
    public void setDatas(List<M> datas) {
        mDatas.clear();
        // datas must not be null, since addAll throws on null. An empty list clears all rows.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends the given models after the current rows.
     */
    public void addDatas(List<M> datas) {
        // datas must not be null. Appending an empty list only triggers a redraw.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
}
