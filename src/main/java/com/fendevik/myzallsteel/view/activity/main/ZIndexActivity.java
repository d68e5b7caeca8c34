/*
 * Shows two index pages, a price index and a PMI index, as swipeable tabs. initListener creates
 * the two fragments, reads the tab labels from a string array and passes both to the sliding tab
 * layout, which wires up the pager.
 */
package com.fendevik.myzallsteel.view.activity.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.fragment.main.PmiIndexFragment;
import com.fendevik.myzallsteel.view.fragment.main.PriceIndexFragment;

import java.util.ArrayList;

public class ZIndexActivity extends BaseActivity {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public String getPageTitle() {
        return "悦钢指数";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_index;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new PriceIndexFragment());
        fragmentList.add(new PmiIndexFragment());

        // Labels are matched to fragments by position: the first labels the price fragment and the
        // second labels the PMI fragment.
        String[] tags = getResources().getStringArray(R.array.z_index_tags);

        // This overload builds the pager's adapter from the fragments and titles, so no adapter is
        // set on viewpager here.
        slidingTabLayout.setViewPager(viewpager, tags, this, fragmentList);

    }


    @Override
    public void loadData() {

    }


}
