/*
 * Adapter for the outer list of past-exam sections. Each row binds one ComplexMode to a fragment
 * TitleHolder, shows a numbered title, and nests an ExamVideoAdapter holding that section's
 * videos. Rows share state through the owning fragment: section data is read from its complexModes
 * list, and each new nested adapter is stored in its examAdapter field. Taps on a row go to a
 * TitleClickListener, which decides by login and VIP state whether the nested list opens.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.R;
import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.mode.ComplexMode;

import java.util.List;

class ComplexModeAdapter extends BaseRecyclerAdapter<ComplexMode> {
    /**
     * Back-reference to the owning fragment; the nested ExamVideoAdapter and both click listeners
     * reach fragment state and methods through this field.
     */
    final ComprehensiveVideoFragment fragment;

    ComplexModeAdapter(ComprehensiveVideoFragment comprehensiveVideoFragment, Context context, List<ComplexMode> complexModules, int itemLayoutID) {
        super(context, complexModules, itemLayoutID);
        fragment = comprehensiveVideoFragment;
    }

    @Override
    protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
        // TitleHolder is a non-static inner class of the fragment, so it can only be created
        // through a fragment instance.
        return fragment.new TitleHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, ComplexMode module) {
        ComprehensiveVideoFragment.TitleHolder titleHolder = (ComprehensiveVideoFragment.TitleHolder) holder;
        // Section numbers shown are 1-based: position 0 shows "历年真题1", position 2 shows "历年真题3".
        titleHolder.mTvTitle.setText("历年真题" + (position + 1));
        // Only row 0 is set checked and expanded here; other rows keep whatever checked state and
        // visibility the holder already has.
        if (position < 1) {
            titleHolder.mTvTitle.setChecked(true);
            titleHolder.xRecycle.setVisibility(View.VISIBLE);
        }
        // Section data is read from fragment.complexModes by position, not from the module
        // argument. Every bind overwrites fragment.examAdapter, so it points to the adapter of the
        // row bound last. The position passed in becomes the nested adapter's complexPosition.
        fragment.examAdapter = new ExamVideoAdapter(this, fragment.getActivity(), fragment.complexModes.get(position).getData(), R.layout.test_item2, position);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(false);
        titleHolder.xRecycle.setLayoutManager(manager);
        titleHolder.xRecycle.setAdapter(fragment.examAdapter);
        // A new listener is attached on each bind, tied to this holder so a tap toggles this row's
        // nested list.
        titleHolder.setOnItemClickListener(new TitleClickListener(this, titleHolder));

    }
}
