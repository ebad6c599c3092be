package com.melsaren.secondoffice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k;

import java.util.List;

/**
 * Fixed fragment pager adapter; the list is used as given, and the page count follows its size.
 */
public class SimpleFragmentPagerAdapter extends k {
    private List<Fragment> mFragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int e() {
        return mFragments.size();
    }

    @Override
    public Fragment v(int position) {
        return mFragments.get(position);
    }
}
