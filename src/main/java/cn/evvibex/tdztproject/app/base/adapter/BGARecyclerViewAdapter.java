package cn.evvibex.tdztproject.app.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Each item is inflated from one item layout;
 * subclasses bind a model to an item in fillData through the item's BGAViewHolderHelper.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {
    protected final Context mContext;
    protected final int mItemLayoutId;
    protected final List<M> mDatas = new ArrayList<M>();

    /**
     * Null means taps on items are ignored.
     */
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    public BGARecyclerViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public M getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public BGARecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        // The listener keeps the holder rather than the position, because a recycled view can show
        // a different item by the time it is tapped.
        final BGARecyclerViewHolder holder = new BGARecyclerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION while the item is being removed or the data is being re-laid out.
                if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnRVItemClickListener.onRVItemClick(v, position);
                }
            }
        });
        // Child listeners are set once per item view; fillData runs again on every bind.
        setItemChildListener(holder.getViewHolderHelper());
        return holder;
    }

    @Override
    public void onBindViewHolder(BGARecyclerViewHolder holder, int position) {
        // May run many times for one holder; child listeners are not set here.
        fillData(holder.getViewHolderHelper(), position, getItem(position));
    }

    /**
     * Sets listeners on the child views of a newly created item. Does nothing unless overridden.
     */
    public void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
    }

    /**
     * Binds the model at position to the item held by viewHolderHelper.
     */
    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, M model);

    /**
     * The listener receives the tapped item view and its adapter position.
     */
    public void setOnRVItemClickListener(BGAOnRVItemClickListener onRVItemClickListener) {
        mOnRVItemClickListener = onRVItemClickListener;
    }

    /**
     * Replaces the items with the given models (copied into the adapter's own list).
     */
    public void setDatas(List<M> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // Any item may have changed, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Appends the given models after the current items.
     */
    public void addDatas(List<M> datas) {
        int start = mDatas.size();
        mDatas.addAll(datas);
        // Example: with 5 items, adding 3 reports positions 5 to 7 as inserted (start 5, count 3).
        notifyItemRangeInserted(start, datas.size());
    }

    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
        private final BGAViewHolderHelper mViewHolderHelper;

        public BGARecyclerViewHolder(View itemView) {
            super(itemView);
            // One helper per item view, so its view cache lives as long as the view.
            mViewHolderHelper = new BGAViewHolderHelper(itemView);
        }

        public BGAViewHolderHelper getViewHolderHelper() {
            return mViewHolderHelper;
        }
    }
}
