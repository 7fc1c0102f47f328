/*
 * Feeds a fixed list of fragments to a ViewPager by index, with the page count equal to the list
 * size.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    public ViewPagerAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    public Fragment getItem(int index) {
        // Out-of-range indexes return null instead of throwing, for example index 3 of a
        // three-fragment list.
        if (index >= 0 && index < getCount()) {
            return fragments.get(index);
        } else {
            return null;
        }
    }

    public int getCount() {
        return fragments.size();
    }
}
