/*
 * Shows the platform's three service products as tabs over a pager, one ZServiceFragment for each,
 * and puts a count on each page. The counts are fetched with a silent request each time the screen
 * resumes, and again whenever a zServiceRefreshCount event arrives. onDataSuccess then hands the
 * three numbers to the fragments by list position. The fragments list built in initListener is
 * therefore shared state, and its order must match the count fields.
 */
package com.fendevik.myzallsteel.view.activity.main;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ServiceCountData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZServiceFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * desc : 平台产品
 */

public class ZBusinessServiceActivity extends BaseActivity {
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;

    /**
     * 三个服务模块的fragment
     */
    public List<BaseFragment> fragments;

    @Override
    public String getPageTitle() {
        return "平台产品";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_business_servivce;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        fragments = new ArrayList<>();
        // List order matters: indexes 0, 1 and 2 receive the group, blank and help counts in
        // onDataSuccess. The numbers passed in here (1, 3, 2) are separate codes.
        fragments.add(ZServiceFragment.newInstance("卓团购", 1));
        fragments.add(ZServiceFragment.newInstance("卓白条", 3));
        fragments.add(ZServiceFragment.newInstance("卓货融", 2));
        // A limit equal to the page count keeps all three pages alive at once, so each count reply
        // finds every fragment in place.
        vpContent.setOffscreenPageLimit(fragments.size());
        vpContent.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        slidingTabLayout.setViewPager(vpContent);
    }

    /**
     * Lets other code ask for fresh counts. The reply comes back through onDataSuccess, like the
     * one sent on resume.
     */
    @Subscriber(tag = "zServiceRefreshCount")
    public void zServiceRefreshCount(String msg) {
        //请求服务数量
        NetUtils.postJsonSilent(this, context, ServiceCountData.class, new BaseRequestData(), "countNumService");
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求服务数量
        // Posted on the pager, so it is sent after the pager's first layout has made the pages whose
        // counts the reply sets (a quick reply would otherwise find them unbuilt).
        vpContent.post(() -> NetUtils.postJsonSilent(this, context, ServiceCountData.class, new BaseRequestData(), "countNumService"));
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        switch (tag) {
            case "countNumService":
                // The casts rely on every entry in fragments being a ZServiceFragment, which
                // initListener ensures.
                ServiceCountData countData = (ServiceCountData) baseData;
                ((ZServiceFragment) fragments.get(0)).setCount(countData.getData().getCountGroup());
                ((ZServiceFragment) fragments.get(1)).setCount(countData.getData().getCountBlank());
                ((ZServiceFragment) fragments.get(2)).setCount(countData.getData().getCountHelp());
                break;
        }
    }
}
