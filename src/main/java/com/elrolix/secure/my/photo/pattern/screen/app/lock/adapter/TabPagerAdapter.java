package com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.v;

import java.util.ArrayList;
import java.util.List;

/**
 * v is the androidx fragment state pager base class. c, e and n are its count, page title and item
 * methods.
 */
public class TabPagerAdapter extends v {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        super(fm, 1);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence e(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment n(int position) {
        return this.fragments.get(position);
    }

    /**
     * Fragments and titles share an index. Add them all before the adapter is set on the pager,
     * since nothing here notifies the pager of changes.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
