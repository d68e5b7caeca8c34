/*
 * Hosts a two-tab screen, with a tab bar over a view pager that holds a price-map fragment and a
 * data fragment; the title and the right-side search button change with the tab. initListener does
 * all setup: it fires a silent request for the price JSON, builds the fragments and matching tab
 * entries, wires the pager, and then syncs both widgets to currentIndex, which readExtras may have
 * set from the "index" extra. The request's result arrives in onDataSuccess under the tag
 * "getJsonService" and is saved as JSON under the "priceJson" key. The search button opens
 * PriceSearchActivity only when the login check passes and the stored data permission is non-zero.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.PriceJsonData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.GsonUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.MyCustomTabEntity;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.PriceMapFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZallDataFragment;
import com.fendevik.myzallsteel.view.ui.viewpager.NoScrollNoAnimationViewPager;

import java.util.ArrayList;

public class PriceMapActivity extends BaseActivity{

    @BindView(R.id.common_tab_layout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.frame_container)
    public NoScrollNoAnimationViewPager frameContainer;

    /**
     * Position in this list is the tab position: pager pages and tab entries are both indexed by
     * it, and refreshCurrentTab picks the title by the same index.
     */
    public ArrayList<BaseFragment> fragments;

    //当前选中下标
    public int currentIndex = 0;

    @Override
    public void readExtras(Bundle mBundle) {
        // Falls back to 0, the price-map tab, when the caller passes no index.
        currentIndex = mBundle.getInt("index", 0);
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pricemap;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setTitleText("价格地图");
        // 获取价格json数据,并保存到sp
        requestPriceJson();
        // Titles are read by fragment position, so the array needs at least as many entries as
        // there are fragments.
        String[] titles = getResources().getStringArray(R.array.price_map);
        fragments = new ArrayList<>();
        fragments.add(PriceMapFragment.newInstance("价格地图"));
        fragments.add(ZallDataFragment.newInstance("鑫源数据"));
        ArrayList<CustomTabEntity> customTabEntityList = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            // Picks the checked/unchecked icon pair per position; a fragment added beyond position
            // 1 would get no tab entry, and the tabs would no longer line up with the pages.
            switch (i) {
                case 0:
                    customTabEntityList.add(new MyCustomTabEntity(titles[i], R.mipmap.icon_map_check, R.mipmap.icon_map_uncheck));
                    break;
                case 1:
                    customTabEntityList.add(new MyCustomTabEntity(titles[i], R.mipmap.icon_index_check, R.mipmap.icon_index_uncheck));
                    break;
            }
        }
        commonTabLayout.setTabData(customTabEntityList);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // rebuild them.
        frameContainer.setOffscreenPageLimit(fragments.size());
        frameContainer.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragments));
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                currentIndex = position;
                refreshCurrentTab();
            }
        });
        // Applies the starting index from the extras, since no tab-select callback fires for the
        // initial state.
        refreshCurrentTab();
    }

    @Override
    public void loadData() {

    }

    /**
     * 切换到当前选中的页签
     */
    public final void refreshCurrentTab() {
        // Both widgets are set because this runs both from a tab tap and from setup code, where
        // nothing has moved either one yet.
        frameContainer.setCurrentItem(currentIndex);
        commonTabLayout.setCurrentTab(currentIndex);
        if (currentIndex == 0) {
            setTitleText("价格地图");
            hideRightLayout();
        } else if (currentIndex == 1) {
            setTitleText("鑫源数据");
            // Only the data tab gets the search button; the map tab hides the right-side area
            // instead.
            showRightSearchButton(this::openSearch);
        }
    }

    private void openSearch(View view) {
        boolean isLogin = Tools.checkLogin(context);
        if (!isLogin) {
            return;
        }
        // A stored value of 0 means no data permission and shows the popup; any other value lets
        // the search open.
        int permission = KvUtils.getInt(context, "com.fendevik.myzallsteel.permission.data");
        if (permission == 0) {
            Tools.showPriceMapPermissionPopup(context);
        } else {
            openActivity(PriceSearchActivity.class);
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        // Only the price-JSON request is expected here; other tags are ignored.
        switch (requestTag) {
            case "getJsonService":
                PriceJsonData priceJsonData = (PriceJsonData) data;
                KvUtils.putString(context, "priceJson", GsonUtil.toJson(priceJsonData));
                break;
        }
    }

    /**
     * 获取价格json数据,并保存到sp
     */
    public final void requestPriceJson() {
        BaseRequestData baseRequestData = new BaseRequestData();
        // Sends an empty request body; the tag must match the case in onDataSuccess, or the result
        // is never saved.
        NetUtils.postJsonSilent(this, context, PriceJsonData.class, baseRequestData, "getJsonService");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
