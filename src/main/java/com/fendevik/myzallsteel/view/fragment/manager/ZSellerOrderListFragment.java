/*
 * Hosts five seller order tabs in a ViewPager driven by a SlidingTabLayout. Each page is a
 * ZSellerListCategoryFragment whose tab index equals its position, so the label order must match
 * the status mapping in updateStatusFilter. selectedTab must be set before initViews to open on a
 * tab other than the first.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ZSellerOrderListFragment extends BaseFragment {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public int selectedTab = 0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_seller_order;
    }

    @Override
    public void initViews() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ZSellerListCategoryFragment.newInstance("全部"));
        fragmentList.add(ZSellerListCategoryFragment.newInstance("待收款"));
        fragmentList.add(ZSellerListCategoryFragment.newInstance("已收款"));
        fragmentList.add(ZSellerListCategoryFragment.newInstance("已完成"));
        fragmentList.add(ZSellerListCategoryFragment.newInstance("已关闭"));

        // Position decides the filter: 0 is all orders, 1 sets paid 0, 2 sets paid 1, 3 sets
        // completed, and 4 sets closed.
        for (int i = 0; i < fragmentList.size(); i++) {
            ((ZSellerListCategoryFragment) fragmentList.get(i)).setTabIndex(i);

        }

        viewpager.setAdapter(new CommonPagerAdapter(getActivity(), getChildFragmentManager(), fragmentList));
        // A limit of the size minus one, here 4, keeps all five pages alive, so switching tabs
        // keeps their loaded lists and filters.
        viewpager.setOffscreenPageLimit(fragmentList.size() - 1);
        slidingTabLayout.setViewPager(viewpager);

        slidingTabLayout.setCurrentTab(selectedTab);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    public static ZSellerOrderListFragment newInstance(String tag) {
        ZSellerOrderListFragment fragment = new ZSellerOrderListFragment();

        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setSelectedTab(int tabIndex) {
        selectedTab = tabIndex;
    }

    @Override
    public void initAdapter() {

    }
}
