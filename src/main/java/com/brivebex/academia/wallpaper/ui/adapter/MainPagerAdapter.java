/*
 * Feeds a fixed list of fragments to a view pager, one page per fragment, and takes each page's
 * tab title from that fragment. The list passed in is kept, not copied, so later changes to it
 * show through.
 */
package com.brivebex.academia.wallpaper.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivebex.academia.wallpaper.ui.fragment.OfflineListFragment;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page must be an OfflineListFragment or a subclass such as FavoriteListFragment;
        // any other fragment throws ClassCastException here.
        return ((OfflineListFragment) mFragments.get(position)).getTitle();
    }
}
