/*
 * Hosts a buyer order list and a seller order list as the two pages of a ViewPager under a tab
 * strip. tabPos, read from the extras, picks the starting page, and buyerTabPos picks the inner
 * tab inside the list fragments. The base header is hidden, and the layout's own back button
 * finishes the activity.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.manager.ZBuyerOrderListFragment;
import com.fendevik.myzallsteel.view.fragment.manager.ZSellerOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class ZOrderListActivity extends BaseActivity {

    @BindView(R.id.title_back)
    public Button titleBack;
    @BindView(R.id.stl_head)
    public SlidingTabLayout stlHead;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * 0 selects the buyer page and 1 the seller page; it defaults to 0.
     */
    public int tabPos;
    /**
     * Always handed to the buyer fragment, but to the seller fragment only when the seller page is
     * the starting one.
     */
    public int buyerTabPos = 0;

    public ZBuyerOrderListFragment buyerFragment;
    public ZSellerOrderListFragment sellerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_order;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void readExtras(Bundle bundle) {
        tabPos = bundle.getInt("tabPos", 0);
        buyerTabPos = bundle.getInt("buyerTabPos", 0);
    }

    @Override
    public void initView() {
    }

    @Override
    public String getPageTitle() {
        return "订单列表";
    }

    @Override
    public void initListener() {
        // The header from BaseActivity is hidden; the titleBack button in this layout handles
        // going back.
        hideHeadLayout();
        List<BaseFragment> fragmentList = new ArrayList<>();
        buyerFragment = ZBuyerOrderListFragment.newInstance("我是买家");
        // Set on the new instance before the adapter attaches it, so it is in place when the
        // fragment first shows.
        buyerFragment.setCurrentTab(buyerTabPos);
        fragmentList.add(buyerFragment);

        sellerFragment = ZSellerOrderListFragment.newInstance("我是卖家");
        // Example: tabPos=1, buyerTabPos=2 gives the seller fragment selected tab 2, and the buyer
        // fragment also receives 2. With tabPos=0 the seller fragment keeps its own default.
        if (tabPos == 1) {
            sellerFragment.setSelectedTab(buyerTabPos);
        }
        fragmentList.add(sellerFragment);

        // The list order fixes the page indices: buyer is 0 and seller is 1, which is what tabPos
        // refers to.
        viewpager.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragmentList));

        stlHead.setViewPager(viewpager);
        // Called after setViewPager, so the strip and the pager both move to tabPos.
        stlHead.setCurrentTab(tabPos);

    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        // title_back is the only id wired to this handler.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
