/*
 * Adapter for the videos of one section. Each ExamVideoMode is bound into a fragment VideoHolder
 * that shows its type name. It keeps the ComplexModeAdapter it came from and its own section
 * index, and hands both to an ExamItemClickListener on every bind.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.secondoffice.adapter.BaseRecyclerAdapter;
import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.mode.ExamVideoMode;

import java.util.List;

class ExamVideoAdapter extends BaseRecyclerAdapter<ExamVideoMode> {
    /**
     * Route back to the fragment; VideoHolder creation and type-name lookup go through
     * complexAdapter.fragment.
     */
    final ComplexModeAdapter complexAdapter;
    /**
     * 复合题目的索引
     */
    final int complexPosition;

    ExamVideoAdapter(ComplexModeAdapter complexModeAdapter, Context context, List<ExamVideoMode> dataList, int itemLayoutID, int complexPosition) {
        super(context, dataList, itemLayoutID);
        this.complexAdapter = complexModeAdapter;
        this.complexPosition = complexPosition;
    }

    @Override
    protected ClickableViewHolder createItemViewHolder(View itemView, int viewType) {
        // VideoHolder is a non-static inner class of the fragment, so it is created through the
        // fragment instance.
        return complexAdapter.fragment.new VideoHolder(itemView);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onBindItem(RecyclerView.ViewHolder holder, int position, ExamVideoMode module) {
        super.onBindItem(holder, position, module);
        ComprehensiveVideoFragment.VideoHolder videoHolder = (ComprehensiveVideoFragment.VideoHolder) holder;
        // The item type is 1-based: type 1 shows element 0 of item_video_s.
        videoHolder.xTitle.setText(complexAdapter.fragment.getVideoTypeName(module.getType()));
        // The listener captures this adapter, and so its complexPosition, which lets a tap find
        // its item in fragment.complexModes.
        videoHolder.setOnItemClickListener(new ExamItemClickListener(this, videoHolder));
    }
}
