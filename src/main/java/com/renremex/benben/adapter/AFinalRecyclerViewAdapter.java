/*
 * Keeps a RecyclerView's rows in one list that subclasses fill through getList, has each subclass
 * draw a row in onBindView, and reports a tap on a row to the single listener, if one is set. The
 * listener gets the tapped view, the row's position and the bound item.
 */
package com.renremex.benben.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the rows in a list and reports a tap on a row to one listener.
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /**
     * The live list is handed out by getList, and changing it does not tell RecyclerView, so the
     * caller must call a notify method itself.
     */
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    protected abstract void onBindView(BaseRecyclerViewHolder holder, T item);

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        T item = mList.get(position);
        onBindView(holder, item);
        // The listener and holder.getAdapterPosition() are both read at tap time, so a listener
        // set after binding still works and the position follows later moves, while item stays the
        // object bound here.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T model);

        void onItemLongClick(View view, int position, T model);
    }
}
