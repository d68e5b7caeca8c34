/*
 * Builds the news flash screen as five category tabs, each a list fragment for one category id. A
 * ViewPager pages through them and a sliding tab strip labels them.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * 快讯
 */
public class ZFastInformationFragment extends BaseFragment {
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Category 0 is passed through to its list fragment, which then sends no type filter.
     */
    private int[] categoryIds = {0, 1, 2, 3, 4};
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_fast_information;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        // 创建Fragment添加到集合
        for (int categoryId : categoryIds) {
            fragments.add(ZFastInformationCategoryFragment.newInstance(categoryId));
        }
        // The child fragment manager makes the category pages belong to this fragment rather than
        // to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        // Tab titles come from a string array and are matched to the fragments by position.
        String tags[] = getResources().getStringArray(R.array.z_fast_news_category_tags);
        viewpager.setAdapter(new CommonPagerAdapter(fragmentManager, fragments));
        slidingTabLayout.setViewPager(viewpager, tags);
        // A limit of size minus one, 4 here, keeps all five pages attached, so no tab is torn down
        // when another is selected.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }
}
