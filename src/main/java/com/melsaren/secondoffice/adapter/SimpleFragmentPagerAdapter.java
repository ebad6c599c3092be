/*
 * Fixed pager adapter that serves fragments from the given list by index. Unlike the state-saving
 * variants, it offers no way to replace the set, and FragmentPagerAdapter keeps created fragments
 * in the FragmentManager when their pages leave the screen.
 */
package com.melsaren.secondoffice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
