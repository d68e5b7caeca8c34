/*
 * Builds a three-tab invoice screen: an application page, an application-record page and an
 * issuance-record page, in that order. Unlike the other tabbed screens, no adapter is set
 * directly. The fragments, titles and this activity are handed to the tab strip, which attaches
 * them to the pager itself. Tab titles come from the my_invoice_tags string array.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceApplyFragment;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceApplyRecordFragment;
import com.fendevik.myzallsteel.view.fragment.manager.InvoiceMakeRecordFragment;

import java.util.ArrayList;

/**
 * 我的开票
 */

public class MyInvoiceActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invoice;
    }

    @Override
    public String getPageTitle() {
        return "我的开票";
    }

    @Override
    public void initListener() {
        // List order is tab order, so it must line up position by position with the title array.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new InvoiceApplyFragment());
        fragments.add(new InvoiceApplyRecordFragment());
        fragments.add(new InvoiceMakeRecordFragment());

        // The array is matched to the fragments by index, so it needs exactly three titles in the
        // same order as the list above.
        String[] mTitles = getResources().getStringArray(R.array.my_invoice_tags);
        slidingTabLayout.setViewPager(viewpager, mTitles, this, fragments);
        // An offscreen limit equal to the page count (3) keeps every page alive once created, so
        // switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initView() {


    }

    @Override
    public void loadData() {

    }
}
