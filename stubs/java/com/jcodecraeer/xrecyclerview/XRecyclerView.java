// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry serves: a RecyclerView whose
// row 0 is the pull-to-refresh header, so the adapter's rows sit at positions 1, 2, ... as in the library.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class only adds a header row. The library's XRecyclerView also adds a load-more footer row
 * after the adapter's rows while loading more is enabled, which is its default.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stand-in has no pull gesture, so there is nothing to switch; the header row stays, empty.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /**
     * Puts the (empty) refresh header before the rows of the given adapter.
     */
    private static class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        WrapAdapter(Adapter<ViewHolder> adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + 1, to + 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_REFRESH_HEADER : adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                View header = new View(parent.getContext());
                header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(header) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
