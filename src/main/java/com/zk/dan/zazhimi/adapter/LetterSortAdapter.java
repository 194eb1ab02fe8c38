/*
 * Maps each pager position to a letter by offsetting from 'A', so position 0 gives "A" and 25
 * gives "Z". getItem reuses that title as the fragment's letter.
 */
package com.zk.dan.zazhimi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zk.dan.zazhimi.fragment.TabLetterSortFragment;

/**
 * One tab a letter from A to Z, each a TabLetterSortFragment of that letter.
 */
public class LetterSortAdapter extends FragmentPagerAdapter {

    public LetterSortAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TabLetterSortFragment.newInstance(getPageTitle(position).toString());
    }

    @Override
    public int getCount() {
        // Fixed at 26 so the last position, 25, maps to 'Z'.
        return 26;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf((char) ('A' + position));
    }
}
