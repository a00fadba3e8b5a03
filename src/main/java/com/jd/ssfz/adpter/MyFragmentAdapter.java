/*
 * Backs a view pager with a fixed list of fragments. The page count is the list's size, and each
 * position returns the fragment already held in the list.
 */
package com.jd.ssfz.adpter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jd.ssfz.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of the home screen; only the page shown is resumed.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() minus 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
