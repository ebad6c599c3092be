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
    final ComprehensiveVideoFragment fragment;

    ComplexModeAdapter(ComprehensiveVideoFragment comprehensiveVideoFragment, Context context, List<ComplexMode> complexModules, int itemLayoutID) {
        super(context, complexModules, itemLayoutID);
        fragment = comprehensiveVideoFragment;
    }

    @Override
    protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
        return fragment.new TitleHodler(itemView);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, ComplexMode module) {
        ComprehensiveVideoFragment.TitleHodler holder1 = (ComprehensiveVideoFragment.TitleHodler) holder;
        holder1.mTvTitle.setText("历年真题" + (position + 1));
        if (position < 1) {
            holder1.mTvTitle.setChecked(true);
            holder1.xRecycle.setVisibility(View.VISIBLE);
        }
        fragment.examAdapter = new ExamVideoAdapter(this, fragment.getActivity(), fragment.complexModes.get(position).getData(), R.layout.test_item2, position);
        LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(false);
        holder1.xRecycle.setLayoutManager(manager);
        holder1.xRecycle.setAdapter(fragment.examAdapter);
        holder1.setOnItemClickListener(new TitleClickListener(this, holder1));

    }
}
