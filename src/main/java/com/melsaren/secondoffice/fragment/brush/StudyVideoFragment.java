/*
 * Shows a fixed layout inflated from fragment_study_video, with no data or behaviour of its own.
 */
package com.melsaren.secondoffice.fragment.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melsaren.secondoffice.R;

public class StudyVideoFragment extends Fragment  {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_video, container, false);
    }
}
