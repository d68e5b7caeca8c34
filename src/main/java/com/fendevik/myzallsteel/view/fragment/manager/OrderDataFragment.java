/*
 * Shows a tabbed pager with one SaleDataCategoryFragment for each product breed returned by the
 * server. The type argument is read in initViews, loadData posts the breed request, and
 * onDataSuccess passes the reply to onBreedLoaded, which builds the child fragments, installs the
 * pager adapter and links the tab strip. The same type is passed down to every child.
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

public class OrderDataFragment extends BaseFragment {
    @BindView(R.id.sale_data_sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    public List<BaseFragment> subFragments;
    /**
     * Overwritten in initViews from the arguments, so the fragment must be created through
     * newInstance for getArguments to be non-null.
     */
    public int type = 1;

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_data;
    }

    @Override
    public void initViews() {
        type = getArguments().getInt("type");
        subFragments = new ArrayList<>();
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData() {
        NetUtils.postJson(this, mContext, BreedData.class, new BaseRequestData(), "queryBreedService");
    }


    public static OrderDataFragment newInstance(String title, int type) {
        OrderDataFragment fragment = new OrderDataFragment();
        Bundle args = new Bundle();
        fragment.setTag(title);
        args.putString("", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDataSuccess(BaseData data, String methodName) {
        switch (methodName) {
            case "queryBreedService":
                onBreedLoaded((BreedData) data);
                break;
        }
    }

    public final void onBreedLoaded(BreedData breedData) {
        // With no breeds, the pager is left without an adapter and no tabs appear.
        if (Tools.isListEmpty(breedData.getData())) {
            return;
        }
        for (BaseCheckData baseCheckData : breedData.getData()) {
            subFragments.add(SaleDataCategoryFragment.newInstance(baseCheckData.getName(), baseCheckData.getCode(), type));
        }
        viewpager.setAdapter(new CommonPagerAdapter(mContext, getChildFragmentManager(), subFragments));
        // This call must follow setAdapter, because the tab strip reads its titles from the
        // pager's adapter.
        slidingTabLayout.setViewPager(viewpager);
    }
}
