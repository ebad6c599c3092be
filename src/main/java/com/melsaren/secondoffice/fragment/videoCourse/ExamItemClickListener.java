/*
 * Handles a tap on one video inside a section's nested list. The item is found through
 * fragment.complexModes, using the adapter's complexPosition and the tapped pos. Logged-in users
 * may play items in sections 0 and 1. Later sections also need VIP, and otherwise the VIP dialog
 * opens. Users who are not logged in get the login dialog. A played video starts at 0 and its
 * title is fetched. Section, item, title and URL are written to the fragment so recordPlayProgress
 * can save them.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.view.View;

import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.Objects;

class ExamItemClickListener implements ClickableViewHolder.OnItemClickListener {
    final ExamVideoAdapter examAdapter;
    final ComprehensiveVideoFragment.VideoHolder holder;

    ExamItemClickListener(ExamVideoAdapter examAdapter, ComprehensiveVideoFragment.VideoHolder holder) {
        this.examAdapter = examAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(int pos, View view) {
        // videoUrl is written before the checks, so it changes even when a login or VIP dialog is
        // shown instead of playback.
        examAdapter.complexAdapter.fragment.videoUrl = examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getVideoUrl();
        if (UserPreferences.getLoginState(Objects.requireNonNull(examAdapter.complexAdapter.fragment.getActivity()))) {
            // The first two sections in complexModes order are open to any logged-in user; this
            // matches the position check in TitleClickListener.
            if (examAdapter.complexPosition < 2) {
                examAdapter.complexAdapter.fragment.loadTitle(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getId());
                // The title is "历年真题", the 1-based section number, ":" and the type name.
                // complexPosition 1 with type 1 gives "历年真题2:" followed by element 0 of
                // item_video_s.
                examAdapter.complexAdapter.fragment.playVideo(examAdapter.complexAdapter.fragment.videoUrl, "历年真题" + (examAdapter.complexPosition + 1) + ":" + examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType()), 0, true);
                // Resets the row label to the same type name that onBindItem sets.
                holder.xTitle.setText(examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType()));
                examAdapter.complexAdapter.fragment.sectionIndex = examAdapter.complexPosition;
                examAdapter.complexAdapter.fragment.itemIndex = pos;
                examAdapter.complexAdapter.fragment.playTitle = "历年真题" + (examAdapter.complexPosition + 1) + ":" + examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType());
                // playUrl mirrors videoUrl only once playback is allowed, so recordPlayProgress
                // saves the video actually playing.
                examAdapter.complexAdapter.fragment.playUrl = examAdapter.complexAdapter.fragment.videoUrl;
            } else {
                if (UserPreferences.hasVip(examAdapter.complexAdapter.fragment.getActivity())) {
                    examAdapter.complexAdapter.fragment.playVideo(examAdapter.complexAdapter.fragment.videoUrl, "历年真题" + (examAdapter.complexPosition + 1) + ":" + examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType()), 0, true);
                    holder.xTitle.setText(examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType()));
                    examAdapter.complexAdapter.fragment.sectionIndex = examAdapter.complexPosition;
                    examAdapter.complexAdapter.fragment.itemIndex = pos;
                    examAdapter.complexAdapter.fragment.playTitle = "历年真题" + (examAdapter.complexPosition + 1) + ":" + examAdapter.complexAdapter.fragment.getVideoTypeName(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getType());
                    examAdapter.complexAdapter.fragment.playUrl = examAdapter.complexAdapter.fragment.videoUrl;
                    // The VIP branch sets the same fields as the free branch but fetches the title
                    // last rather than first.
                    examAdapter.complexAdapter.fragment.loadTitle(examAdapter.complexAdapter.fragment.complexModes.get(examAdapter.complexPosition).getData().get(pos).getId());
                } else {
                    examAdapter.complexAdapter.fragment.showVipDialog();
                }
            }
        } else {
            examAdapter.complexAdapter.fragment.showLoginDialog();
        }
    }
}
