/*
 * Toggles whether a section row shows its nested video list. The checked state of mTvTitle is the
 * flag, and xRecycle is shown exactly when it is checked. Rows 0 and 1 open for any logged-in
 * user. Later rows also need VIP, and otherwise the VIP dialog opens. Users who are not logged in
 * get the login dialog.
 */
package com.melsaren.secondoffice.fragment.videoCourse;

import android.view.View;

import com.melsaren.secondoffice.adapter.ClickableViewHolder;
import com.melsaren.secondoffice.util.UserPreferences;

import java.util.Objects;

class TitleClickListener implements ClickableViewHolder.OnItemClickListener {
    final ComplexModeAdapter complexAdapter;
    final ComprehensiveVideoFragment.TitleHolder holder;

    TitleClickListener(ComplexModeAdapter complexAdapter, ComprehensiveVideoFragment.TitleHolder holder) {
        this.complexAdapter = complexAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position, View view) {
        // The login check runs first on every tap, so a logged-out user never expands or collapses
        // any row.
        if (UserPreferences.getLoginState(Objects.requireNonNull(complexAdapter.fragment.getActivity()))) {
            // The same below-2 threshold as ExamItemClickListener uses for complexPosition, so the
            // rows that open freely are the ones whose videos play freely.
            if (position < 2) {
                // A checked row is unchecked and hidden; an unchecked row is checked and shown.
                if (holder.mTvTitle.isChecked()) {
                    holder.mTvTitle.setChecked(false);
                    // isChecked is read again after setChecked, so visibility follows the new
                    // state: after setChecked(false) the GONE branch runs.
                    if (holder.mTvTitle.isChecked()) {
                        holder.xRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.xRecycle.setVisibility(View.GONE);
                    }
                } else {
                    holder.mTvTitle.setChecked(true);
                    if (holder.mTvTitle.isChecked()) {
                        holder.xRecycle.setVisibility(View.VISIBLE);
                    } else {
                        holder.xRecycle.setVisibility(View.GONE);
                    }
                }
            } else {
                // VIP users toggle later rows the same way as rows 0 and 1.
                if (UserPreferences.hasVip(complexAdapter.fragment.getActivity())) {
                    if (holder.mTvTitle.isChecked()) {
                        holder.mTvTitle.setChecked(false);
                        if (holder.mTvTitle.isChecked()) {
                            holder.xRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder.xRecycle.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTvTitle.setChecked(true);
                        if (holder.mTvTitle.isChecked()) {
                            holder.xRecycle.setVisibility(View.VISIBLE);
                        } else {
                            holder.xRecycle.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without VIP the row's state and visibility stay unchanged.
                    complexAdapter.fragment.showVipDialog();
                }
            }
        } else {
            // Not logged in: the row is left as is.
            complexAdapter.fragment.showLoginDialog();
        }
    }
}
