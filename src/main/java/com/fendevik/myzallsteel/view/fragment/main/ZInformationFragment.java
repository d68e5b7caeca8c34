/*
 * Builds a tabbed news screen whose tabs come from the server. requestChannels runs from
 * initAdapter. When the channel list arrives, each channel becomes a ZInformationCategoryFragment
 * shown as one page of the ViewPager. The sliding tab strip is attached only after the pager has
 * its adapter.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ZNewsChannelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ZInformationFragment extends BaseFragment {
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public List<BaseFragment> fragmentList=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_information;
    }

    @Override
    public void initAdapter() {
        // Channels are requested during adapter setup, while loadData is left empty.
        requestChannels();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void loadData() {

    }

    public final void requestChannels() {
        BaseRequestData data=new BaseRequestData();
        NetUtils.postJsonSilent(this,mContext, ZNewsChannelData.class,data,"allChannelService_v1_3");
    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        super.onDataSuccess(data, requestCode);
        switch (requestCode) {
            case "allChannelService_v1_3":
                ZNewsChannelData baseData=(ZNewsChannelData)data;
                // An empty or missing channel list leaves the pager without an adapter, so no tabs
                // appear.
                if(!Tools.isListEmpty(baseData.getData())) {
                    for (ZNewsChannelData.DataBean dataBean:baseData.getData()) {
                        // The channel name becomes the fragment tag, and the channel id selects
                        // which articles that page loads.
                        fragmentList.add(ZInformationCategoryFragment.newInstance(dataBean.getName(),dataBean.getId()));
                    }
                    viewpager.setAdapter(new CommonPagerAdapter(getChildFragmentManager(),fragmentList));
                    slidingTabLayout.setViewPager(viewpager);
                    // An offscreen limit equal to the page count keeps every channel page alive;
                    // with 5 channels, swiping never destroys a loaded list.
                    viewpager.setOffscreenPageLimit(fragmentList.size());
                }
                break;
        }
    }

    @Override
    public void initListeners() {

    }
}
