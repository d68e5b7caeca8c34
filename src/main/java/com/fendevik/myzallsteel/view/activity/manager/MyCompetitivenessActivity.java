/*
 * Shows a two-page tabbed screen in which both pages are MySaleComFragment instances, each built
 * with a title and a numeric type: type 2 on the first page and type 1 on the second. readExtras
 * stores the requested start tab from the launching Bundle. initListener then fills the pager,
 * attaches the tab strip to it and selects that stored tab. The stored index only takes effect if
 * readExtras has run before initListener.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.manager.MySaleComFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCompetitivenessActivity extends BaseActivity {
    /**
     * Index of the tab to open on. It is 0, the first page, when the launching Bundle has no
     * "tabPos" entry.
     */
    public int currentTab;

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_competitiveness;
    }

    @Override
    public String getPageTitle() {
        return "我的竞争力";
    }

    @Override
    public void readExtras(Bundle bundle) {
        // getInt falls back to 0 when the key is missing, so an unknown caller lands on the first
        // page. A null bundle would throw here.
        currentTab = bundle.getInt("tabPos", 0);
    }

    @Override
    public void initListener() {

        List<BaseFragment> fragments = new ArrayList<>();

        // Page order fixes the tab indexes: index 0 is the type-2 page and index 1 is the type-1
        // page. A caller passing "tabPos" = 1 therefore opens the second page.
        fragments.add(MySaleComFragment.newInstance("我的销售", 2));
        fragments.add(MySaleComFragment.newInstance("我的采购", 1));

        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        viewpager.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        slidingTabLayout.setViewPager(viewpager);
        // Selecting the tab comes last, because the tabs must exist before one can be chosen.
        slidingTabLayout.setCurrentTab(currentTab);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }
}
