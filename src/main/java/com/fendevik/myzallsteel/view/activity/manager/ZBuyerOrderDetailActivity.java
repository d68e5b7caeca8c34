/*
 * Shows one buyer order's details as four swipeable tabs, each a fragment built from the same
 * orderId, under a SlidingTabLayout whose titles come from a string array. A page listener
 * switches the title bar's right-hand text per tab: a stop label on tab 1, a record label on tab
 * 3, hidden otherwise. Tapping that text reads the current tab again and opens the matching
 * follow-up activity, passing orderCode. initListener relies on readExtras having already filled
 * orderId, orderCode and position, because the fragments and the initial page jump are built from
 * them.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.fragment.manager.DetailInvoiceInfoFragment;
import com.fendevik.myzallsteel.view.fragment.manager.DetailOrderInfoFragment;
import com.fendevik.myzallsteel.view.fragment.manager.DetailProcessOrderFragment;
import com.fendevik.myzallsteel.view.fragment.manager.DetailTakeInfoFragment;

import java.util.ArrayList;

public class ZBuyerOrderDetailActivity extends BaseActivity {


    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Is -1 when the extra is absent; it is passed unchanged to all four fragments.
     */
    public long orderId;
    /**
     * -1 means no starting tab was requested; any other value is the page index initListener jumps
     * to.
     */
    public int position = -1;
    /**
     * Stays null if the extra is missing; it is only forwarded to the activity the right-hand
     * action opens.
     */
    public String orderCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        orderId = bundle.getLong("orderId", -1);
        orderCode = bundle.getString("orderCode");
        position = bundle.getInt("position", -1);
    }

    @Override
    public void initView() {
    }

    @Override
    public String getPageTitle() {
        return "订单详情";
    }

    @Override
    public void initListener() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(DetailOrderInfoFragment.newInstance(orderId));
        fragmentList.add(DetailTakeInfoFragment.newInstance(orderId));
        fragmentList.add(DetailProcessOrderFragment.newInstance(orderId));
        fragmentList.add(DetailInvoiceInfoFragment.newInstance(orderId));
        // setViewPager pairs titles with fragments by index, so the array order must match the
        // list order above.
        String[] tabs = getResources().getStringArray(R.array.my_order_detail_tags);
        slidingTabLayout.setViewPager(viewpager, tabs, this, fragmentList);
        // A limit equal to the page count (4) keeps every tab's fragment alive, so switching tabs
        // does not rebuild them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // The same right-hand TextView gets both the per-tab label and the single click listener
        // below.
        TextView textView = getRightText();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the pickup tab and the invoice tab show a title action
                switch (position) {
                    case 1:
                        setPageTitleStop(ZBuyerOrderDetailActivity.this, "终止出库单");
                        break;
                    case 3:
                        setPageTitleRecord(ZBuyerOrderDetailActivity.this, "申请记录");
                        break;
                    // Tabs 0 and 2 have no action, so the right-hand area is hidden.
                    default:
                        hideRightLayout();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is set once; onActionClicked decides at click time what to open.
        textView.setOnClickListener(view -> onActionClicked(view));
        // The page listener is registered first, so jumping to a different page fires
        // onPageSelected and sets the right-hand label. Requesting page 0, which is already shown,
        // fires nothing.
        if (position != -1) {
            viewpager.setCurrentItem(position);
        }

    }

    /**
     * Both static helpers only put the given label on the activity's right-hand text; the
     * distinction is in the label passed.
     */
    public static void setPageTitleStop(ZBuyerOrderDetailActivity zBuyerOrderDetailActivity, String tag) {
        zBuyerOrderDetailActivity.showRightText(tag);
    }

    public static void setPageTitleRecord(ZBuyerOrderDetailActivity zBuyerOrderDetailActivity, String tag) {
        zBuyerOrderDetailActivity.showRightText(tag);
    }


    /**
     * Tab 1 opens the stop screen. Every other tab, not only tab 3, falls to the else branch and
     * opens the record screen.
     */
    private void onActionClicked(View view) {
        int position = slidingTabLayout.getCurrentTab();
        if (position == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", orderCode);
            openActivityWithExtras(DetailTakeGoodsStopActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", orderCode);
            openActivityWithExtras(DetailInvoiceApplyRecordActivity.class, bundle);
        }
    }
}
