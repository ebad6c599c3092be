/*
 * Base RecyclerView adapter that shows a list of T items, with an optional header row at position
 * 0 whenever a nonzero header layout resource is given. That one field decides the header, and
 * getItemCount, getItemViewType and onBindViewHolder all shift positions by one when it is set.
 * Subclasses build holders through createItemViewHolder and fill them by overriding onBindHeader
 * and onBindItem.
 */
package com.melsaren.secondoffice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = 1;
    private final boolean mFlag;
    protected List<T> mData;
    protected final int mLayoutRes;
    protected int mHeaderLayoutRes;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * This listener is copied onto each normal holder when the holder is created. It must be set
     * before the list first lays out, because holders created earlier keep the earlier listener.
     */
    private ClickableViewHolder.OnItemClickListener mItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes) {
        this(context, data, layoutRes, 0);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes, int headerLayoutRes) {
        this(context, data, layoutRes, headerLayoutRes, false);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutRes, int headerLayoutRes, boolean flag) {
        mContext = context;
        mData = data;
        mLayoutRes = layoutRes;
        mHeaderLayoutRes = headerLayoutRes;
        mInflater = LayoutInflater.from(context);
        mFlag = flag;
    }

    @Override
    public int getItemCount() {
        if (mHeaderLayoutRes != 0) {
            // With a header, the count is one more than the data size: 3 items give 4 rows. A null
            // list still shows the header alone.
            return mData == null ? 1 : mData.size() + 1;
        } else {
            return mData == null ? 0 : mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderLayoutRes == 0) {
            return TYPE_NORMAL;
        } else {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    public void setOnItemClickListener(ClickableViewHolder.OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mHeaderLayoutRes != 0) {
            if (position == 0) {
                onBindHeader(holder);
            } else {
                // Skips the header row, so adapter position 2 binds mData.get(1).
                int realPos = position - 1;
                onBindItem(holder, realPos, mData.get(realPos));
            }
        } else {
            onBindItem(holder, position, mData.get(position));
        }
    }

    /**
     * 头部布局的 holder 不设置点击监听
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClickableViewHolder holder;
        if (mHeaderLayoutRes != 0 && viewType == TYPE_HEADER) {
            // Subclasses also receive TYPE_HEADER here and must return a ClickableViewHolder for
            // the header layout too.
            holder = createItemViewHolder(mInflater.inflate(mHeaderLayoutRes, parent, false), viewType);
        } else {
            holder = createItemViewHolder(mInflater.inflate(mLayoutRes, parent, false), viewType);
            holder.setOnItemClickListener(mItemClickListener);
        }
        return holder;
    }

    public void onBindHeader(RecyclerView.ViewHolder holder) {
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position, T t) {
    }

    protected abstract ClickableViewHolder createItemViewHolder(View itemView, int viewType);
}
