/*
 * Builds the recommend tab of the find screen: a channel tab strip over a pager of per-channel
 * news fragments, an image banner, and a carousel of fast-news cards gated by a user permission.
 * initAdapter fires the channel, fast-news and permission requests, and every reply comes back
 * through onDataSuccess keyed by its request tag. The permission reply fires the banner request
 * and decides whether the fast-news section is shown and fetched again. permissionData is shared
 * state, read later by the banner click handler and the more-fast-news button. Pull-to-refresh
 * reruns the permission chain and either reloads channels or posts a refresh event for the
 * existing channel fragments.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BannerData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.QueryUserPermissionData;
import com.fendevik.myzallsteel.entity.ZNewsChannelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReFIndFastNewsData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.CardPagerAdapter;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZInformationCategoryFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyOpenVipDialog;
import com.fendevik.myzallsteel.view.ui.viewpager.ShadowTransformer;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description 发现-推荐
 */
public class FindRecommendFragment extends BaseFragment {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;     //频道TabLayout
    @BindView(R.id.viewpager)
    public ViewPager newsVP;                      //资讯viewpager
    @BindView(R.id.banner)
    public Banner banner;                         //banner
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;              //用于指示banner页数
    @BindView(R.id.viewPager)
    public ViewPager fastNewsVp;                  //快资讯
    /**
     * Created once in initViews and reused; each fast-news reply clears and refills it rather than
     * building a new adapter.
     */
    public CardPagerAdapter fastNewsAdapter;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;         //刷新布局
    @BindView(R.id.rl_has_fast_news)
    public RelativeLayout rlHasFastNews;          //有快资讯
    @BindView(R.id.rl_no_fast_news)
    public RelativeLayout rlNoFastNews;           //无快资讯
    /**
     * Bound to fastNewsVp and fastNewsAdapter in initViews, so it already exists when a fast-news
     * reply installs it as the page transformer.
     */
    public ShadowTransformer cardTransformer;

    /**
     * Null until the first queryUserRPermissionService reply arrives; its data list is checked for
     * the value 6 to unlock fast news, and for a banner item's permission value on banner clicks.
     */
    public QueryUserPermissionData permissionData;     //用户权限数据

    /**
     * Rebuilt in full on each channel reply and handed as this same list to the pager adapter;
     * while it is empty, a refresh requests channels again instead of posting the refresh event.
     */
    public List<BaseFragment> channelFragments = new ArrayList<>();    //频道要显示的资讯(与频道LIST对应)

    /**
     * Used twice: as the page size sent in requestFastNews, and as the number of times the
     * returned list is repeated inside fastNewsAdapter.
     */
    public int fastNewsPageSize = 15;     //快资讯显示的数量，为重复前list的数量

    //region init

    @Override
    public String getRequestTag() {
        return "资讯";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    public void initViews() {
        // The adapter must exist before the transformer, which takes both the pager and the
        // adapter.
        fastNewsAdapter = new CardPagerAdapter(mContext);
        cardTransformer = new ShadowTransformer(fastNewsVp, fastNewsAdapter);
    }

    /**
     * Was initData() under an older base; initAdapter is the present base's one-time hook,
     * run once the view is built, after initViews and initListeners.
     */
    @Override
    public void initAdapter() {
        // The banner request is not sent here; it waits for the permission reply, so banner clicks
        // can read permissionData.
        requestChannels();
        requestFastNews();
        setupRefresh();

        //请求权限
        NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, QueryUserPermissionData.class, new BaseRequestData(), "queryUserRPermissionService");
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRequestFinish(String tag) {
        // Each listed tag hands srlContent to the base's finishRefreshOrLoadMore; any tag not
        // listed, including queryFoundBannerService, leaves it untouched.
        switch (tag) {
            case "allChannelService_v1_3":
            case "queryZGMessageService":
            case "queryBannerService":
            case "queryUserRPermissionService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData responseInfo, String tag) {
        super.onDataSuccess(responseInfo, tag);
        switch (tag) {
            case "queryFoundBannerService":
                showBanner((BannerData) responseInfo);
                break;
            case "queryUserRPermissionService":
                permissionData = (QueryUserPermissionData) responseInfo;

                //请求banner
                NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, BannerData.class, new BaseRequestData(), "queryFoundBannerService");

                //展示底部内容
                if (permissionData != null && permissionData.getData().contains(6)) {
                    rlHasFastNews.setVisibility(View.VISIBLE);
                    rlNoFastNews.setVisibility(View.GONE);

                    //请求快资讯
                    requestFastNews();
                } else {
                    rlHasFastNews.setVisibility(View.GONE);
                    rlNoFastNews.setVisibility(View.VISIBLE);
                }
                break;
            case "queryZGMessageService":
                List<FindFastNewsListData.DataBean.ListBean> itemList = ((FindFastNewsListData) responseInfo).getData().getList();//服务器返回的
                // Clearing first keeps later replies from stacking on earlier ones, since fast
                // news is requested from both initAdapter and the permission reply.
                fastNewsAdapter.clearItems();
                // The returned list is appended fastNewsPageSize times: 10 items give 150 entries,
                // and setCurrentItem(5 * 15 = 75) then starts mid-list so cards can be swiped both
                // ways. An empty list leaves the adapter empty.
                for (int i = 0; i < fastNewsPageSize; i++) {
                    for (FindFastNewsListData.DataBean.ListBean item : itemList) {
                        fastNewsAdapter.addItem(item);
                    }
                }
                // The adapter is set again after each refill so the pager rebuilds its pages from
                // the new entries.
                fastNewsVp.setAdapter(fastNewsAdapter);
                fastNewsVp.setCurrentItem(5 * fastNewsPageSize);
                fastNewsVp.setPageTransformer(false, cardTransformer);
                fastNewsVp.setPageMargin(PhoneInfoUtil.dpToPx(getResources().getDimension(R.dimen.dimen_6)));
                cardTransformer.enlarge(true);
                break;
            case "allChannelService_v1_3":
                ZNewsChannelData channelData = (ZNewsChannelData) responseInfo;
                // A null or empty channel list leaves the existing fragments and pager as they
                // were.
                if (!Tools.isListEmpty(channelData.getData())) {
                    List<ZNewsChannelData.DataBean> data = channelData.getData();
                    //根据请求的数据返回对应的fragment
                    channelFragments.clear();
                    for (ZNewsChannelData.DataBean bean : data) {
                        // One fragment per channel, in server order, so tab positions match list
                        // positions.
                        channelFragments.add(ZInformationCategoryFragment.newInstance(bean.getName(), bean.getId()));
                    }

                    setupNewsPager();//设置TabLayout,ViewPager
                }
                break;
        }
    }

    //endregion init


    //刷新
    private void onRefreshNews(final RefreshLayout refreshlayout) {
        pageIndex = 1;

        // No channels yet means they are fetched again; otherwise the refreshNews event is posted
        // with an empty string payload to whatever subscribes to it.
        if (channelFragments.size() == 0) {
            requestChannels();
        } else {
            //通知更新列表fragment
            EventBus.getDefault().post("", "refreshNews");
        }

        //请求权限
        NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, QueryUserPermissionData.class, new BaseRequestData(), "queryUserRPermissionService");
    }

    //请求快讯列表
    public final void requestFastNews() {
        // Always asks for page 1 with fastNewsPageSize items; no later pages are requested
        // anywhere in this class.
        ReFIndFastNewsData reFIndFastNewsData = new ReFIndFastNewsData();
        ReFIndFastNewsData.DataBean dataBean = new ReFIndFastNewsData.DataBean();
        dataBean.setPageNum(1);
        dataBean.setPageSize(fastNewsPageSize);
        reFIndFastNewsData.setData(dataBean);
        NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, FindFastNewsListData.class, reFIndFastNewsData, "queryZGMessageService");
    }

    //请求频道列表
    public final void requestChannels() {
        BaseRequestData reNewsChannelData = new BaseRequestData();
        NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, ZNewsChannelData.class, reNewsChannelData, "allChannelService_v1_3");
    }

    /**
     * After login the permission chain reruns, so the banner and the fast-news section follow the
     * new account's permissions.
     */
    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String normal) {
        //请求权限
        NetUtils.postJsonSilent(FindRecommendFragment.this, mContext, QueryUserPermissionData.class, new BaseRequestData(), "queryUserRPermissionService");
    }

    //展示banner
    public final void showBanner(BannerData bannerData) {
        // Old dots are removed first so a repeated banner reply doesn't add to them; a null or
        // empty banner list stops here with no dots and the banner left as it was.
        llIndicator.removeAllViews();
        if (bannerData != null && !Tools.isListEmpty(bannerData.getData())) {
            final List<BannerData.DataEntity> listBeans = bannerData.getData();
            for (int i = 0; i < listBeans.size(); i++) {
                View indicatorView = LayoutInflater.from(mContext).inflate(R.layout.layout_indicator, llIndicator, false);
                // Each dot's id is its index, so dot i pairs with banner page i in onPageSelected.
                indicatorView.setId(i);
                llIndicator.addView(indicatorView);
            }
            // The banner's own indicator is turned off; the dots in llIndicator stand in for it.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            // Every banner page is kept alive rather than only its neighbours.
            banner.setOffscreenPageLimit(listBeans.size());
            banner.setImageLoader(
                    new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // setImages is given the entity list, so each path arriving here is a
                            // DataEntity rather than a URL string; the placeholder also serves as
                            // the error image.
                            BannerData.DataEntity urlEntity = (BannerData.DataEntity) path;
                            GlideLoader.loadImageWithPlaceholderAndError(mContext,
                                    imageView,
                                    urlEntity.getPictureUrl(),
                                    R.mipmap.find_banner_palce_holder, R.mipmap.find_banner_palce_holder);
                        }
                    }
            );
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The selected dot widens to 10dp with the checked background and every other
                    // dot shrinks to 4dp; with 4 dots and position 2, dot 2 is 10dp and dots 0, 1
                    // and 3 are 4dp.
                    if (llIndicator != null) {
                        for (int i = 0; i < llIndicator.getChildCount(); i++) {
                            View view = llIndicator.getChildAt(i);
                            if (i == position) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                                params.width = Tools.dpToPx(mContext, 10);
                                view.setLayoutParams(params);
                                view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.indicator_normal_checked_bg));
                            } else {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                                params.width = Tools.dpToPx(mContext, 4);
                                view.setLayoutParams(params);
                                view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.indicator_normal_bg));
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setOnBannerListener(position -> {
                // Because && binds tighter than ||, a click passes when the item has no permission
                // at all, or when its permission is in permissionData's list; any other case shows
                // the open-VIP dialog.
                if (listBeans.get(position).getPermission() != null && permissionData.getData() != null && permissionData.getData().contains(listBeans.get(position).getPermission()) || listBeans.get(position).getPermission() == null) {
                    // linkType 1 with a non-empty link opens it in PublicWebActivity under the url
                    // key; linkType 0 with link "1" opens identity selection behind
                    // executeWithLogin; any other combination does nothing.
                    if (listBeans.get(position).getLinkType() == 1 && !TextUtils.isEmpty(listBeans.get(position).getLink())) {
                        //跳转地址
                        Bundle bundle = new Bundle();
                        bundle.putString("url", listBeans.get(position).getLink());
                        openActivityWithBundle(PublicWebActivity.class, bundle);
                    } else if (listBeans.get(position).getLinkType() == 0) {
                        if ("1".equals(listBeans.get(position).getLink())) {
                            executeWithLogin(mContext, () -> {
                                openIdentitySelection();
                            });
                        }
                    }
                } else {
                    //非会员
                    new MyOpenVipDialog(mContext).show();
                }
            });
            banner.setImages(listBeans);
            // Pages turn automatically every 3000 ms.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }
    }

    //设置新闻Pager
    public final void setupNewsPager() {
        // 设置ViewPager
        newsVP.setAdapter(new CommonPagerAdapter(getChildFragmentManager(), channelFragments));

        // The tab strip is bound only after the pager has its adapter, so it can read the pages
        // from it.
        slidingTabLayout.setViewPager(newsVP);

        // Every channel page is kept alive, so switching tabs does not recreate channel fragments.
        newsVP.setOffscreenPageLimit(channelFragments.size());

        // Tab 0 starts selected, so its title is bolded and enlarged by hand; there is always at
        // least one tab here because channels are checked as non-empty before setupNewsPager runs.
        final TextView tvTitle = slidingTabLayout.getTitleView(0);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        final float textSize = tvTitle.getTextSize();
        // Sizes are in pixels: a 42px title becomes 44px. textSize is read once from tab 0 and
        // then used as the normal size for every tab.
        final float largeSize = textSize + 2;
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize);

        newsVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every title is reset to normal weight and textSize first, then only the selected
                // one is bolded and enlarged.
                int size = channelFragments.size();
                for (int j = 0; j < size; j++) {
                    TextView mTvTitle = slidingTabLayout.getTitleView(j);
                    mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                TextView currentTitle = slidingTabLayout.getTitleView(i);
                currentTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                currentTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, largeSize);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //刷新加载框架设置
    public final void setupRefresh() {
        srlContent.requestLayout();
        srlContent.setOnRefreshListener(this::onRefreshNews);//刷新
        // With load-more off, onRefreshNews is the only paging entry point on this screen.
        srlContent.setEnableLoadMore(false);
    }

    @OnClick(R.id.tv_more_fast_news)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_fast_news:
                // Uses the same gate as the fast-news section; before any permission reply
                // arrives, permissionData is null and the VIP dialog is shown.
                if (permissionData != null && permissionData.getData().contains(6)) {
                    //快讯
                    openActivity(ZFastNewsActivity.class);
                } else {
                    //非会员
                    new MyOpenVipDialog(mContext).show();
                }
                break;
        }
    }

    private void openIdentitySelection() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHomeFlag", true);
        openActivityWithBundle(SelectIdentityActivity.class, bundle);
    }
}
