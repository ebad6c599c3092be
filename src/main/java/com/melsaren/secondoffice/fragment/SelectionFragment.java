/*
 * Shows a fixed list of paper entries titled "真题试卷" plus a number, in an XRecyclerView with pull
 * refresh turned off. createContentView binds the views, fills pages through preparePages and
 * buildPages, then builds the adapter over that same list. Each PageMode records a level plus a
 * start offset and limit computed from its number. The view bindings are released in onDestroyView
 * through the stored Unbinder.
 */
package com.melsaren.secondoffice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.base.BaseFragment;
import com.melsaren.secondoffice.mode.PageMode;

import java.util.ArrayList;
import java.util.List;

public class SelectionFragment extends BaseFragment {

    /**
     * Declared with a raw type, though it is built as BaseRecyclerAdapter<PageMode>.
     */
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    //banner广告
    @BindView(R.id.fl_ad)
    FrameLayout mFlBanner;

    /**
     * Chooses which case of preparePages runs; only its initial value of 1 is used in this class.
     */
    private int page = 1;
    private List<PageMode> pages = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.selection_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Filling pages first means the adapter starts with its entries, with no notify call
        // needed.
        preparePages();
        setupRecycler();
        return view;
    }

    public void setupRecycler() {
        adapter = new BaseRecyclerAdapter<PageMode>(getActivity(), pages, R.layout.item_title) {
            @Override
            protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
                return new TitleHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, PageMode item) {
                TitleHolder holder = (TitleHolder) viewHolder;
                // A null item leaves the title showing whatever the recycled row held before.
                if (item != null) {
                    holder.mTvTitle.setText(item.getTitle());
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(false);

        recyview.setLayoutManager(layoutManager);
        recyview.setAdapter(adapter);
        // The list is built locally and never reloads, so pull refresh is turned off.
        recyview.setPullRefreshEnabled(false);

        adapter.setOnItemClickListener(new ClickableViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The reported position is reduced by one before indexing pages, so a reported 1
                // maps to the first entry.
                PageMode pageMode = pages.get(position - 1);
            }
        });
    }

    /**
     * Replaces pages with pageCount - 1 entries; entry i starts at (i - 1) * limit. For pageCount
     * 11 and limit 50 that gives ten entries with starts 0, 50, ... 450.
     */
    public void buildPages(int pageCount, int level, int limit) {
        pages.clear();
        // Starts at 1 and stops before pageCount, so pageCount 1 or less leaves pages empty.
        for (int i = 1; i < pageCount; i++) {
            PageMode pageMode = new PageMode();
            pageMode.setTitle("真题试卷" + i);
            pageMode.setLevel(level);
            pageMode.setStart((i - 1) * limit);
            pageMode.setLimit(limit);
            pages.add(pageMode);
        }
    }


    public void preparePages() {
        // Each case sets an entry count and limit for that level; a value with no case, such as 16
        // or anything outside 1 to 22, leaves pages unchanged.
        switch (page) {
            case 1:
                buildPages(11, page, 50);
                break;
            case 2:
                buildPages(5, page, 50);
                break;
            case 3:
                buildPages(14, page, 50);
                break;
            case 4:
                buildPages(17, page, 100);
                break;
            case 5:
                buildPages(21, page, 100);
                break;
            case 6:
                buildPages(16, page, 100);
                break;
            case 7:
                buildPages(13, page, 100);
                break;
            case 8:
                buildPages(11, page, 50);
                break;
            case 9:
                buildPages(16, page, 100);
                break;
            case 10:
                buildPages(11, page, 50);
                break;
            case 11:
                buildPages(13, page, 50);
                break;
            case 12:
                buildPages(13, page, 50);
                break;
            case 13:
                buildPages(12, page, 50);
                break;
            case 14:
                buildPages(11, page, 80);
                break;
            case 15:
                buildPages(11, page, 50);
                break;
            case 17:
                buildPages(9, page, 50);
                break;
            case 18:
                buildPages(11, page, 100);
                break;
            case 19:
                buildPages(13, page, 100);
                break;
            case 20:
                buildPages(9, page, 40);
                break;
            case 21:
                buildPages(11, page, 100);
                break;
            case 22:
                buildPages(12, page, 80);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls recyview and mFlBanner; calling it again throws, since the binding keeps no target
        // after the first call.
        unbinder.unbind();
    }

    /**
     * An inner class, so each holder also keeps a reference to its fragment.
     */
    class TitleHolder extends ClickableViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
