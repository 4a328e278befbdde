/*
 * Keeps fragments and titles in two parallel lists that addFragment grows in step, so index i of
 * one matches index i of the other. The pager reads the count, the pages and the tab titles by
 * that index.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with titles, on the androidx fragment state pager base class.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        // 1 is the resume-only-current-fragment behavior: only the visible page's fragment is
        // resumed, and the others stay started.
        super(fm, 1);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Call this before the adapter is given to a pager, as the activity does. Later adds change
     * getCount without notifying the pager.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
