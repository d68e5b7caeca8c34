/*
 * Four-tab pickup screen built on the shared common_sliding_tablayout layout. The tabs are an
 * apply page, two order pages made from the same fragment class with arguments 0 and 1, and a stop
 * page. Pages are wrapped in CommonPagerAdapter, set on the pager, and then the tab strip is
 * attached. No start index is read, so the screen opens on the first tab.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.manager.MyTakeGoodsApplyFragment;
import com.fendevik.myzallsteel.view.fragment.manager.MyTakeGoodsOrderFragment;
import com.fendevik.myzallsteel.view.fragment.manager.MyTakeGoodsStopFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTakeGoodsListActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.common_sliding_tablayout;
    }

    @Override
    public String getPageTitle() {
        return "我的提货";
    }

    @Override
    public void initListener() {

        List<BaseFragment> fragments = new ArrayList<>();

        fragments.add(MyTakeGoodsApplyFragment.newInstance("申请提货"));
        // Both middle tabs use MyTakeGoodsOrderFragment. Only the second argument, 0 here and 1 on
        // the next line, tells them apart.
        fragments.add(MyTakeGoodsOrderFragment.newInstance("申请待出库",0));
        fragments.add(MyTakeGoodsOrderFragment.newInstance("出库待确认",1));
        fragments.add(MyTakeGoodsStopFragment.newInstance("终止出库单"));

        viewpager.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        // Must follow setAdapter, because the tab strip takes its tabs from the pager's adapter.
        slidingTabLayout.setViewPager(viewpager);

        // A limit equal to the page count (4) keeps all four pages in memory after first creation
        // instead of recreating them on swipes.
        viewpager.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }
}
