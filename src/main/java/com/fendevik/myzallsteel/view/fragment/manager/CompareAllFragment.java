/*
 * Builds a pager with one tab per breed. initViews reads the page type from the arguments and
 * creates an empty page list. loadData posts a breed query tagged "queryBreedService". When
 * onDataSuccess gets that tag, it creates one CompareFragment per returned breed, passing the
 * breed's name, code and this page type, then installs the pages in the ViewPager and links the
 * sliding tab strip to it. initViews has to run before the reply arrives, because that list is
 * created there.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CompareAllFragment extends BaseFragment {


    @BindView(R.id.sale_data_sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public List<BaseFragment> fragments;
    public int pageType = 1;//1：采购数据 2：销售数据


    /**
     * The title becomes the fragment's tag, and type is stored under "type", which initViews reads
     * back into pageType.
     */
    public static CompareAllFragment newInstance(String title, int type) {
        CompareAllFragment fragment = new CompareAllFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(title);
        bundle.putString("", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_data;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        // getInt gives 0 when the bundle has no "type" entry, which replaces the default of 1.
        pageType = getArguments().getInt("type");
        fragments = new ArrayList<>();
    }

    @Override
    public void loadData() {
        NetUtils.postJson(this, mContext, BreedData.class, new BaseRequestData(), "queryBreedService");
    }


    // 加载品种选项卡
    public final void loadBreedTabs(BreedData breedData) {
        // If Tools.isListEmpty reports no breeds, no pages are created and the pager is left
        // without an adapter.
        if (Tools.isListEmpty(breedData.getData())) return;
        for (BaseCheckData bean : breedData.getData()) {
            fragments.add(CompareFragment.newInstance(bean.getName(), bean.getCode(), pageType));
        }
        // The adapter is installed only after all pages are added, and it must be set before
        // setViewPager, because the tab strip builds its tabs from the pager's adapter.
        viewpager.setAdapter(new CommonPagerAdapter(mContext, getChildFragmentManager(), fragments));
        slidingTabLayout.setViewPager(viewpager); // 设置关联ViewPager
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void onDataSuccess(BaseData baseRes, String tag) {
        // Only the breed query's tag is handled; replies with any other tag are ignored.
        switch (tag) {
            case "queryBreedService": //品种
                loadBreedTabs((BreedData) baseRes);
                break;
        }
    }
}
