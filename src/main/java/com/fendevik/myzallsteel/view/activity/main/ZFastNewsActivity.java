/*
 * Shows steel news as five tabs, one ZFastInformationCategoryFragment for each category type, with
 * the tab titles taken from a string array resource. initListener builds the fragments, puts them
 * in the pager through CommonPagerAdapter, and links the tab strip to that pager.
 */
package com.fendevik.myzallsteel.view.activity.main;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZFastInformationCategoryFragment;

import java.util.ArrayList;

public class ZFastNewsActivity extends BaseActivity {
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * There is one tab per entry, and the tab strip expects the title array to have as many
     * entries as the pager has pages.
     */
    public int[] categoryTypes = new int[]{0, 1, 2, 3, 4};
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public String getPageTitle() {
        return "卓钢快讯";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_news;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        for (int categoryType : categoryTypes) {
            fragments.add(ZFastInformationCategoryFragment.newInstance(categoryType));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String[] stringArray = getResources().getStringArray(R.array.z_fast_news_category_tags);
        viewpager.setAdapter(new CommonPagerAdapter(fragmentManager, fragments));
        slidingTabLayout.setViewPager(viewpager, stringArray);
        // A limit of size minus one, four here, keeps all five pages alive from any tab, because
        // pages up to four away on either side are retained.
        viewpager.setOffscreenPageLimit(fragments.size() - 1);
    }
}
