/*
 * Hosts the buyer's order lists as eight pages in a ViewPager, with a sliding tab strip that uses
 * each page's title. Page 1 is the intention-order list; the other seven are
 * ZBuyerCategoryListFragment instances, each told its own position as a tab type. tabIndex is read
 * only in initViews, so setCurrentTab must be called before the views are built to choose the
 * opening tab.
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

public class ZBuyerOrderListFragment extends BaseFragment {
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Page selected when the tabs are first shown; it defaults to the first page.
     */
    public int tabIndex = 0;


    public static ZBuyerOrderListFragment newInstance(String title) {
        ZBuyerOrderListFragment fragment = new ZBuyerOrderListFragment();
        Bundle args = new Bundle();
        fragment.setTag(title);
        args.putString("", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_buyer_order;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        //初始化 viewPager
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("全部"));
        fragmentList.add(ZBuyerIntentionCategoryListFragment.newInstance("意向单"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("待付款"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("待提货"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("待收货"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("待开票"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("已完成"));
        fragmentList.add(ZBuyerCategoryListFragment.newInstance("已取消"));

        // Index 1 is skipped because it holds the intention fragment, which would fail the cast.
        // Every other page gets its position as its type; for example, the "待付款" page gets 2.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i!=1) {
                ZBuyerCategoryListFragment fragment = (ZBuyerCategoryListFragment) fragmentList.get(i);
                fragment.setTabType(i);
            }
        }

        viewpager.setAdapter(new CommonPagerAdapter(getActivity(), getChildFragmentManager(), fragmentList));
        // A limit of size minus 1, which is 7, keeps all eight pages alive, so each list keeps its
        // loaded rows across tab switches.
        viewpager.setOffscreenPageLimit(fragmentList.size() - 1);
        slidingTabLayout.setViewPager(viewpager);
        slidingTabLayout.setCurrentTab(tabIndex);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    public void setCurrentTab(int i) {
        // Only stores the index; once initViews has run, the current tab does not change.
        tabIndex = i;
    }
}
