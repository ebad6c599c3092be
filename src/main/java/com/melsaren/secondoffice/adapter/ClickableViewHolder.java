/*
 * Holder that registers itself as its item view's click and long-click handler. It forwards plain
 * clicks, with the holder's layout position, to an optional listener.
 */
package com.melsaren.secondoffice.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} which knows how to bind his view's click events to a listener
 */
public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {
    OnItemClickListener mListener;

    public ClickableViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // This call runs inside the super constructor, so a subclass's own field initializers have
        // not yet run when its initView override executes.
        initView(itemView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // Under BaseRecyclerAdapter with a header, this position counts the header row, so the
            // data index is the position minus one.
            mListener.onItemClick(getLayoutPosition(), view);
        }
    }

    public void initView(View itemView) {

    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    public interface OnItemClickListener {
        /**
         * 点击列表项的回调方法
         *
         * @param position 列表项的索引
         * @param v        点击对应的view
         */
        void onItemClick(int position, View v);
    }
}
