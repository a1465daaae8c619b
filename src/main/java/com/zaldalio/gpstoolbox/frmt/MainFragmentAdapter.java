/*
 * Backs a pager with two parallel lists, one of fragments and one of titles. Adding and removing
 * always touch both lists together, so they stay aligned index for index, and each change tells
 * the pager to refresh.
 */
package com.zaldalio.gpstoolbox.frmt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments with their tab titles, filled with addFragment before it
 * is set on the pager.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MainFragmentAdapter(FragmentManager fm) {
        // Only the page on screen reaches the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    /**
     * A position outside 0 to count minus one throws on the first removal, before titles changes,
     * so the two lists stay aligned.
     */
    public void remove(int position) {
        fragments.remove(position);
        titles.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
