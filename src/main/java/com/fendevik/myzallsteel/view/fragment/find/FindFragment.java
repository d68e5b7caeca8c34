package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.find.FindMineActivity;
import com.fendevik.myzallsteel.view.activity.find.FindSearchActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.PriceMapFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

// 发现主页
public class FindFragment extends BaseFragment {
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.iv_red_point)
    public ImageView ivRedPoint;

    public boolean loginPending;
    public int currentTab = 0;

    public final void onTabChanged(int pos) {
        if (pos == 3) {
            if (!Tools.isLoggedIn(mContext)) {
                slidingTabLayout.setCurrentTab(currentTab);
                loginPending = true;
                openActivity(LoginActivity.class);
            }
        } else {
            slidingTabLayout.setCurrentTab(pos);
            currentTab = pos;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initViews() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FindRecommendFragment());
        fragments.add(PriceMapFragment.newInstance("价格地图"));
        fragments.add(new FindCircleFragment());
        fragments.add(new FindTopicFocusFragment());
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(new CommonPagerAdapter(mContext, getChildFragmentManager(), fragments));
        slidingTabLayout.setViewPager(viewpager);
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }


            @Override
            public void onTabSelect(int position) {
                onTabChanged(position);

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                onTabChanged(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Tools.isLoggedIn(mContext)) {
            loadUserInfo();
            loadMessageCount();
        } else {
            ivRedPoint.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_head, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head: {
                executeWithLogin(mContext, () -> openMine());
                break;
            }
            case R.id.iv_search: {
                openActivity(FindSearchActivity.class);
                break;
            }
        }
    }

    private void openMine() {
        openActivity(FindMineActivity.class);
    }

    @Override
    public void onDataSuccess(BaseData data, String flag) {
        switch (flag) {
            case "userInfoService": {
                UserInfoData r = (UserInfoData) data;
                if (r.getData() != null) {
                    UserInfoData.DataEntity entity = r.getData();
                    String url = "http://mfs.example/" + entity.getPortraitUrl();
                    int error = R.mipmap.mine_head_default;
                    GlideLoader.loadCircleImageWithError(mContext, ivHead, url, error, error);
                }
                break;
            }
            case "messageCenterService": {
                MessageCountData r = (MessageCountData) data;
                if (r.getData().isDyMsg()) {
                    ivRedPoint.setVisibility(View.VISIBLE);
                } else {
                    ivRedPoint.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    public final void loadUserInfo() {
        NetUtils.postJsonSilent(this, mContext, UserInfoData.class, new BaseRequestData(), "userInfoService");
    }

    public final void loadMessageCount() {
        NetUtils.postJsonSilent(this, mContext, MessageCountData.class, new BaseRequestData(), "messageCenterService");
    }

    public void setCurrentTab(int pos) {
        slidingTabLayout.setCurrentTab(pos);
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String successFlag) {
        if (loginPending) {
            slidingTabLayout.setCurrentTab(currentTab);
        }
    }

    @Subscriber(tag = "outLoginSuccess")
    public void outLoginSuccess(String tag) {
        ivHead.setImageResource(R.mipmap.mine_head_default);
    }
}
