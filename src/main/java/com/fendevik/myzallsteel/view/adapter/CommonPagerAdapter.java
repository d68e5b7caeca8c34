/*
 * Serves a fixed list of BaseFragment pages to a ViewPager: page count, page content and page
 * title all come from the list given to the constructor, by index.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {
    public final List<BaseFragment> fragments;

    /**
     * The Context argument is not kept; both constructors only store the fragment list reference,
     * so getItem and getCount read that same list.
     */
    public CommonPagerAdapter(Context context, FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public CommonPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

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
        // Each page's title comes from its own fragment (the tag it was given), so titles follow
        // the list order.
        return fragments.get(position).getRequestTag();
    }
}
