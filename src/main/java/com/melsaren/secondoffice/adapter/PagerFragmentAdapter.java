/*
 * Pager adapter over a fragment list with the same replace-all behavior as ListFragmentAdapter.
 * setFragments removes the current fragments in one committed transaction and runs it at once. It
 * then refills the held list in place and refreshes the pager.
 */
package com.melsaren.secondoffice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;

    public PagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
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

    public void setFragments(List<Fragment> fragments) {
        // The copy keeps the new contents when the argument is the held list itself.
        List<Fragment> newFragments = new ArrayList<>();
        newFragments.addAll(fragments);
        if (mFragments != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment frag : mFragments) {
                transaction.remove(frag);
            }
            transaction.commit();
            mFragmentManager.executePendingTransactions();
        }
        // The held list is the same object given to the constructor, so clearing and refilling it
        // also changes the caller's list.
        mFragments.clear();
        mFragments.addAll(newFragments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every page as changed on refresh.
        return POSITION_NONE;//为了让notifyDatasetChanged生效，需要重写该方法，否则刷新会无效
    }
}
