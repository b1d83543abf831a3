/*
 * Serves pages to a pager from two parallel lists: page i shows fragments.get(i) under
 * titles.get(i). The count comes from the fragment list alone, so titles must be at least as long,
 * or getPageTitle throws for the extra pages.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under the tab titles.
 */
public class IndexTabAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference, not copied, so later changes the caller makes to either list show up
     * here.
     */
    private final List<String> titles;
    private final List<Fragment> fragments;

    public IndexTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment object for a position each time it is asked.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
