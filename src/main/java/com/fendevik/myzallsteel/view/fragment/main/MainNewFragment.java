/*
 * Drives the home tab of the app. initViews restores the saved city, wires pull-to-refresh and the
 * scroll listener, shows a guide overlay and requests recommended steel listings. initAdapter
 * requests banners, and onResume reloads the avatar and price averages. Every request goes through
 * NetUtils.postJsonSilent with a service-name tag, and onDataSuccess switches on that same tag to
 * fill the price row, banner, avatar or listing list. cityName is shared state: it is read from
 * storage, replaced by the area-picker event, and sent with listing requests and to the area and
 * match screens. Most taps in onViewClicked hand their action to executeWithLogin instead of
 * calling it directly.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.Manifest;
import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BannerData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MainSteelAvgData;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.entity.QueryUserPermissionData;
import com.fendevik.myzallsteel.entity.SignData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.BazaarGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.DailyGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.HomeAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.HotShopListActivity;
import com.fendevik.myzallsteel.view.activity.main.RecommendGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.main.ZIndexActivity;
import com.fendevik.myzallsteel.view.activity.main.ZSearchActivity;
import com.fendevik.myzallsteel.view.activity.manager.MatchGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgCenterActivity;
import com.fendevik.myzallsteel.view.activity.user.PublishRequestBuyActivity;
import com.fendevik.myzallsteel.view.activity.user.QrCodeScanActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyOpenVipDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MySignDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.SignLayout;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */
public class MainNewFragment extends BaseFragment {

    /**
     * Each method that branches on the role re-reads it from the stored role key first, so a role
     * chosen on another screen takes effect without restarting this fragment.
     */
    public int userRole;//0未选身份;1采购;2销售
    @BindView(R.id.rl_home_qrcode)
    public RelativeLayout rlHomeQrcode;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.iv_daily)
    public ImageView ivDaily;
    @BindView(R.id.iv_store)
    public ImageView ivStore;
    @BindView(R.id.iv_recommend)
    public ImageView ivRecommend;
    @BindView(R.id.signView)
    public SignLayout signView;
    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;
    @BindView(R.id.tv_rj_count)
    public TextView tvRjCount;
    @BindView(R.id.tv_lz_count)
    public TextView tvLzCount;
    @BindView(R.id.tv_lwg_count)
    public TextView tvLwgCount;
    @BindView(R.id.tv_zhb_count)
    public TextView tvZhbCount;
    @BindView(R.id.tv_tsgp_count)
    public TextView tvTsgpCount;
    @BindView(R.id.vAssist)
    public View vAssist;
    @BindView(R.id.ll_assist)
    public LinearLayout llAssist;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.fl_menu)
    public FlexboxLayout flMenu;
    @BindView(R.id.rl_city)
    public RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.iv_home_msg)
    public ImageView ivHomeMsg;
    @BindView(R.id.iv_home_qrcode)
    public ImageView ivHomeQrcode;
    @BindView(R.id.rl_home_msg)
    public RelativeLayout rlHomeMsg;
    @BindView(R.id.ll_dynamic_content)
    public LinearLayout llDynamicContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.svMain)
    public ScrollView svMain;
    @BindView(R.id.ll_release_buy)
    public LinearLayout llReleaseBuy;
    /**
     * An empty value means no area filter: loadPopSteelItems then shows the all-areas label and
     * sends an empty area name.
     */
    public String cityName = "";

    /**
     * Pull-to-refresh handler. It reissues the user and price requests, the listing request and
     * the banner request, and the spinner is closed in onRequestFinish.
     */
    private void refreshHomeData(RefreshLayout layout){
        refreshUserAndPrices();
        loadPopSteelItems();
        // This is the same banner request that initAdapter sends on first load, so a refresh
        // rebuilds the carousel and its dots through showBanner.
        NetUtils.postJsonSilent(this,mContext, BannerData.class,new BaseRequestData(), "queryBannerService");
    }

    /**
     * Maps the stored role to a screen. Role 1 opens purchase data and role 2 opens sales data.
     * Any other non-zero value, such as 3, falls to the default branch and also opens purchase
     * data. Role 0 sends the user to pick an identity first.
     */
    private void openRoleHome(){
        userRole=KvUtils.getInt(mContext,"com.fendevik.myzallsteel.role");
        if (userRole!=0){
            switch (userRole){
                case 1:
                    openActivity(PurchaseDataActivity.class);
                    break;
                case 2:
                    openActivity(SaleDataActivity.class);
                    break;
                default:
                    openActivity(PurchaseDataActivity.class);
                    break;
            }
        }else {
            openActivity(SelectIdentityActivity.class);
        }
    }

    /**
     * Opens a fixed web page in the shared web activity, which receives the address under the
     * "url" extra.
     */
    private void openScoreMall(){
        Bundle bundle1 = new Bundle();
        bundle1.putString("url","https://mobile.steelmall.example/#/wish/index/list");
        openActivityWithBundle(PublicWebActivity.class,bundle1);
    }

    /**
     * The order list needs a chosen role; with role 0 the user is routed to identity selection
     * instead.
     */
    private void openOrderList(){
        userRole=KvUtils.getInt(mContext,"com.fendevik.myzallsteel.role");
        if (userRole==0){
            openActivity(SelectIdentityActivity.class);
        }else {
            openActivity(ZOrderListActivity.class);
        }

    }

    /**
     * The answer arrives in onDataSuccess under the "queryUserRPermissionService" tag, where it
     * decides between the news screen and the VIP dialog.
     */
    private void queryUserPermission(){
        NetUtils.postJsonSilent(this,mContext, QueryUserPermissionData.class,new BaseRequestData(),"queryUserRPermissionService");
    }

    private void openQrCodeScan(){
        openActivity(QrCodeScanActivity.class);
    }

    /**
     * Shows the call dialog with the row's contact name and phone only when a phone number is
     * present; otherwise it shows a short toast.
     */
    private void callContact(PopSteelData.DataEntity.ListEntity item, View v){
        if (!TextUtils.isEmpty(item.getPhone())){
            MyBottomCallPhoneDialog dialog = new MyBottomCallPhoneDialog(mContext);
            dialog.show();
            PhoneData phoneData = new PhoneData(item.getLinker(),item.getPhone());
            dialog.setPhoneData(phoneData);
        }else {
            ToastUtil.showShortToast(mContext,"暂无联系方式");
        }
    }

    private void openMsgCenter(){
        openActivity(MsgCenterActivity.class);
    }

    /**
     * Posts an empty string on the "mainFragmentMine" tag so that subscribers of that tag
     * elsewhere can react. It is static so it can be passed as a method reference in
     * onViewClicked.
     */
    public static void notifyMineTab() {
        EventBus.getDefault().post("", "mainFragmentMine");
    }

    private void openPublishRequestBuy(){
        openActivity(PublishRequestBuyActivity.class);
    }

    private void openPublishRequestBuyFromEmpty(){
        openActivity(PublishRequestBuyActivity.class);
    }

    /** 列表空数据占位图中发布按钮的点击 */
    private void onEmptyReleaseClick(View v) {
        // Leads to the same publish screen as the ll_release_buy tap, but it starts from the
        // placeholder shown when the listing response is empty.
        executeWithLogin(mContext, this::openPublishRequestBuyFromEmpty);
    }


    /**
     * EventBus subscriber for the area picker's result. It stores the chosen city and reloads
     * listings; the city label itself is updated inside loadPopSteelItems.
     */
    @Subscriber(tag = "homeAreaSelResultTag")
    public void homeAreaActivity(String city){
        cityName = city;
        loadPopSteelItems();
    }

    /**
     * Builds the listing request from cityName and the stored recent searches, and also sets the
     * city label, because every caller needs both.
     */
    public final void loadPopSteelItems(){
        if (!TextUtils.isEmpty(cityName)){
            tvCity.setText(cityName);
        }else {
            tvCity.setText("全部地区");
        }
        String recentSearchGoods = KvUtils.getString(mContext, "com.fendevik.myzallsteel.recentSearchGoods");
        String recentGoods="";
        if (!TextUtils.isEmpty(recentSearchGoods)){
            // The stored value is a JSON array of strings. For ["A","B"] the loop builds "A,B,"
            // and the trailing comma is then cut, giving "A,B".
            List<String> list = new Gson().fromJson(recentSearchGoods, new TypeToken<List<String>>() {
            }.getType());
            for (String s:list){
                recentGoods+=s+",";
            }
            // An empty array leaves recentGoods empty, and this guard stops substring from being
            // called with an end index of -1.
            if (!TextUtils.isEmpty(recentGoods)){
                recentGoods = recentGoods.substring(0, recentGoods.length() - 1);
            }
        }
        RePopSteelItemData rePopSteelItemData = new RePopSteelItemData();
        RePopSteelItemData.DataEntity dataEntity = new RePopSteelItemData.DataEntity();
        dataEntity.setPageNum(1);
        // Only the first page of 15 is requested. The scroll listener uses the same 15-row count
        // before it shows the bottom bar, and load-more is turned off.
        dataEntity.setPageSize(15);
        dataEntity.setAreaName(cityName);
        dataEntity.setSearchHistoryCategoryName(recentGoods);
        rePopSteelItemData.setData(dataEntity);
        // The response returns under the "queryPOPSteelItemService" tag and is rendered by
        // showPopSteelItems.
        NetUtils.postJsonSilent(this,mContext,PopSteelData.class,rePopSteelItemData,"queryPOPSteelItemService");
    }

    /**
     * 设置轮播图
     * @param data
     */
    public final void showBanner(final BannerData data){
        // Dots are cleared first so that repeated banner loads do not stack up indicators. A null
        // or empty response returns here with no dots.
        llIndicator.removeAllViews();
        if (data==null||Tools.isListEmpty(data.getData())){
            return;
        }
        final List<BannerData.DataEntity> banners = data.getData();
        // One custom indicator view is added per banner, with its view id set to its index.
        for (int i=0;i<banners.size();i++){
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_indicator, llIndicator, false);
            view.setId(i);
            llIndicator.addView(view);
        }

        // The library's own indicator is turned off because the dots in llIndicator stand in for
        // it.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        // Setting the offscreen limit to the banner count keeps every page alive instead of
        // recreating them while the carousel cycles.
        banner.setOffscreenPageLimit(banners.size());
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // setImages receives the entity list, so each path handed to the loader is a
                // DataEntity and its picture URL is read from it.
                BannerData.DataEntity data = (BannerData.DataEntity) path;
                GlideLoader.loadImageWithPlaceholder(mContext, imageView, data.getPictureUrl(), R.mipmap.place_holder_banner);

            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The selected dot becomes 10dp wide with the checked background, and every other
                // dot becomes 4dp wide with the normal background. Dot i is matched to page index
                // i, which relies on one dot per banner added in the same order.
                if (llIndicator!=null){
                    for (int i=0;i<llIndicator.getChildCount();i++){
                        View indicator = llIndicator.getChildAt(i);
                        if (i==index){
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                            params.width=Tools.dpToPx(mContext,10f);
                            indicator.setLayoutParams(params);
                            indicator.setBackground(ContextCompat.getDrawable(mContext,R.drawable.indicator_normal_checked_bg));
                        }else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                            params.width=Tools.dpToPx(mContext,4f);
                            indicator.setLayoutParams(params);
                            indicator.setBackground(ContextCompat.getDrawable(mContext,R.drawable.indicator_normal_bg));
                        }
                    }
                }
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });

        // 设置单一监听器
        banner.setOnBannerListener(new OnBannerListener(){

            @Override
            public void OnBannerClick(int position) {
                //是否为跳转外链
                if (banners.get(position).getLinkType() == 1 && !TextUtils.isEmpty(banners.get(position).getLink())) {
                    // 传递参数
                    Bundle bundle = new Bundle();
                    bundle.putString("url", banners.get(position).getLink());
                    launchActivity(MainNewFragment.this, PublicWebActivity.class, bundle);
                } else if (banners.get(position).getLinkType() == 0 && "1".equals(banners.get(position).getLink())) {//选择身份（需登录）
                    executeWithLogin(mContext, this::openHomeIdentity);
                }
            }

            // Sets isHomeFlag to true for the identity screen. This runs inside the anonymous
            // listener, so it reaches the fragment through MainNewFragment.this and the static
            // launch helper.
            private void openHomeIdentity() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHomeFlag", true);
                launchHomeActivity(MainNewFragment.this, SelectIdentityActivity.class, bundle);
            }
        });

        // The images are supplied only after the loader and listeners are attached, and start()
        // then begins autoplay with a 3000 ms delay between pages.
        banner.setImages(banners);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

    }

    /**
     * 首页点击事件
     * @param view
     */
    @OnClick({R.id.rl_home_qrcode,R.id.rl_search,R.id.ll_match_bazaar,R.id.ll_sell_mall,
            R.id.ll_order,R.id.ll_caixiao,R.id.ll_index,R.id.ll_flash,R.id.ll_topic,R.id.ll_score_mall,
            R.id.btn_show_more,R.id.rl_city,R.id.rl_home_msg,R.id.iv_head,R.id.iv_daily,R.id.iv_store,
            R.id.iv_recommend,R.id.ll_release_buy,R.id.iv_close})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id, and every id listed in the annotation has a case
        // here. Taps that need an account are passed to executeWithLogin as method references.
        switch (view.getId()) {
            case R.id.rl_home_msg://消息通知
                executeWithLogin(mContext, this::openMsgCenter);
                break;
            case R.id.rl_home_qrcode://二维码
                // Without camera permission, this tap shows the explanation pop and requests the
                // permission with request code 666. The scanner does not open in that same tap.
                if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)){
                    new PermissionsPop(mContext).show("相机权限使用说明:","用于二维码扫描登录、拍照等场景");
                    //无权限，去申请吧
                    EasyPermissions.requestPermissions(((AppCompatActivity) mContext), "请授予相机权限才能正常运行", 666,
                            Manifest.permission.CAMERA);
                }else {
                    executeWithLogin(mContext, this::openQrCodeScan);
                }
                break;
            case R.id.iv_daily://日结价格
                openActivity(DailyGoodsListActivity.class);
                break;
            case R.id.iv_store://热门店铺
                openActivity(HotShopListActivity.class);
                break;
            case R.id.iv_recommend://价格推荐
                openActivity(RecommendGoodsListActivity.class);
                break;
            case R.id.rl_search://搜索
                openActivity(ZSearchActivity.class);
                break;
            case R.id.ll_match_bazaar://线下
                openActivity(BazaarGoodsListActivity.class);
                break;
            // Passes the current city to the match list. The "show more" button opens the same
            // screen with no city extra.
            case R.id.ll_sell_mall:
                Bundle bundle2 = new Bundle();
                bundle2.putString("city",cityName);
                openActivityWithBundle(MatchGoodsListActivity.class,bundle2);
                break;
            case R.id.ll_order://订单
                executeWithLogin(mContext, this::openOrderList);
                break;
            case R.id.ll_caixiao://采销
                executeWithLogin(mContext, this::openRoleHome);
                break;
            case R.id.ll_index://指数
                openActivity(ZIndexActivity.class);
                break;
            case R.id.ll_flash://快讯
                executeWithLogin(mContext, this::queryUserPermission);
                break;
            case R.id.ll_topic://话题
                // Unlike the other gated taps, this one calls Tools.checkLogin directly and
                // returns early when it fails. It posts the "mainFragmentFindFocus" event only
                // when the check passes.
                if (!Tools.checkLogin(mContext)) {
                    return;
                }
                EventBus.getDefault().post("", "mainFragmentFindFocus");
                break;
            case R.id.ll_score_mall://积分商城
                executeWithLogin(mContext, this::openScoreMall);
                break;
            case R.id.btn_show_more://查看更多
                openActivity(MatchGoodsListActivity.class);
                break;
            case R.id.rl_city:
                Bundle bundle3 = new Bundle();
                bundle3.putString("city",cityName);
                openActivityWithBundle(HomeAreaActivity.class,bundle3);
                break;
            case R.id.iv_head:
                // A static method reference is used here because notifyMineTab needs no instance.
                executeWithLogin(mContext, MainNewFragment::notifyMineTab);
                break;
            case R.id.ll_release_buy:
                executeWithLogin(mContext, this::openPublishRequestBuy);
                break;
            case R.id.iv_close:
                // This hides the bottom bar only until the next drag; the touch listener can show
                // it again near the end of the list.
                rlBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login, logout or avatar change made on another screen shows
        // when the user returns.
        refreshUserAndPrices();
    }

    @Override
    public void initViews() {
        // The stored city must be read before loadPopSteelItems at the end of this method, so that
        // the first listing request carries that city.
        cityName = KvUtils.getString(mContext,"com.fendevik.myzallsteel.locationCity");
        //监听滑动
        setupScrollListeners();
        // The sign-in flag is stored as true and the sign view starts hidden. Its click goes to
        // onSignClicked, which has an empty body.
        KvUtils.putBoolean(mContext,"com.fendevik.myzallsteel.signinshow",true);
        signView.setVisibility(View.GONE);
        signView.setOnClickSignListener(() -> onSignClicked());

        showNewbieGuide();
        loadPopSteelItems();
    }

    /**
     * 展示新手引导
     */
    public final void showNewbieGuide() {
        // The rectangle spans the second quarter of the screen width, inset by 20dp on each side.
        // For example, a 1080px-wide screen at density 3 gives left 60+270=330 and right
        // 540-60=480, where width/4*2 uses integer division. It covers from 70dp to 10dp above the
        // bottom edge.
        int width = Tools.getScreenWidth(mContext);
        int height=Tools.getScreenHeight(mContext);
        float vAssistLeft = Tools.dpToPx(mContext,20f) + width/4;
        float vAssistTop = height - Tools.dpToPx(mContext,70f);
        float vAssistRight = width/4*2 - Tools.dpToPx(mContext,20f);
        float vAssistBottom = height - Tools.dpToPx(mContext,10f);
        RectF rect = new RectF(vAssistLeft,vAssistTop,vAssistRight,vAssistBottom);
        //是否是异形屏
        boolean hSlipPhone = mContext.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        //判断是否是异形，进行适配
        if (hSlipPhone){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llAssist.getLayoutParams();
            int statusBarHeight = Tools.getStatusBarHeight(mContext);
            layoutParams.bottomMargin+=statusBarHeight;
            llAssist.setLayoutParams(layoutParams);
        }

        // The overlay highlights the QR and message icons as circles and vAssist as a rounded
        // rectangle with radius 15. It uses iv_close in the guide layout as its close view and can
        // be dismissed by tapping anywhere.
        NewbieGuide.with(getActivity())
                .setLabel("蒙层引导页")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivHomeQrcode, HighLight.Shape.CIRCLE)
                        .addHighLight(ivHomeMsg, HighLight.Shape.CIRCLE)
                        .addHighLight(vAssist, HighLight.Shape.ROUND_RECTANGLE, 15, 0 ,null)
                        .setLayoutRes(R.layout.view_guide_scan_msg,R.id.iv_close)
                        .setEverywhereCancelable(true))
                .show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new;
    }

    @Override
    public void initAdapter() {
        // First banner load. Later banner loads come only from pull-to-refresh.
        NetUtils.postJsonSilent(this,mContext, BannerData.class,new BaseRequestData(), "queryBannerService");
    }

    public final void setupScrollListeners(){
        // Load-more is disabled because only one page is ever requested.
        srlContent.setOnRefreshListener(layout -> refreshHomeData(layout));
        srlContent.setEnableLoadMore(false);
        rlBottom.setVisibility(View.GONE);
        // On each move event, the distance left below the viewport is computed in raw pixels as
        // the content height minus (scrollY + viewport height). With content 3000, scrollY 1900
        // and height 1040, that leaves 60. Since 60 is at most 70, the bar shows if there are at
        // least 15 rows. The empty placeholder counts as a single child, so the bar stays hidden
        // in that state. Returning false lets the ScrollView still handle the scroll.
        svMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_MOVE){
                    //获取上下滑动
                    int scrollY = svMain.getScrollY();
                    //获取高度
                    int height = svMain.getHeight();
                    // 计算出剩余的高度
                    int computedHeight = svMain.getChildAt(0).getMeasuredHeight() - (scrollY + height);
                    if (computedHeight <= 70 && llDynamicContent.getChildCount() >= 15) {
                        rlBottom.setVisibility(View.VISIBLE);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                    }

                }
                return false;
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * A logged-out user has the avatar reset to the default image by passing an empty URL with the
     * default error image. A logged-in user's avatar comes from the user-info response. The price
     * averages are requested in both cases.
     */
    public final void refreshUserAndPrices() {
        userRole=KvUtils.getInt(mContext,"com.fendevik.myzallsteel.role");
        if (Tools.isLoggedIn(mContext)) {
            loadUserInfo();
        } else {
            GlideLoader.loadCircleImageWithError(mContext,ivHead,"",R.mipmap.mine_head_default
                    ,R.mipmap.mine_head_default);
        }
        NetUtils.postJsonSilent(this,mContext, MainSteelAvgData.class,new BaseRequestData(),"queryPriceAvgService");
    }

    public final void loadUserInfo() {
        NetUtils.postJsonSilent(this,mContext, UserInfoData.class,new BaseRequestData(),"userInfoService");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 推荐商品
     * @param data
     */
    public final void showPopSteelItems(PopSteelData data){
        // The list is replaced rather than appended, because the old rows are removed first. Each
        // item inflates its own row, and an empty list shows the placeholder instead.
        llDynamicContent.removeAllViews();
        List<PopSteelData.DataEntity.ListEntity> list = data.getData().getList();
        if (!Tools.isListEmpty(list)){
            for (PopSteelData.DataEntity.ListEntity item : list) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods, null);
                ImageView ivOuyeLogo = view.findViewById(R.id.iv_ouye_logo);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvModel = view.findViewById(R.id.tv_model);
                TextView tvPrice = view.findViewById(R.id.tv_price);
                TextView tvPriceUnit = view.findViewById(R.id.tv_price_unit);
                TextView tvCount = view.findViewById(R.id.tv_count);
                TextView tvUnit = view.findViewById(R.id.tv_unit);
                TextView tvFactory = view.findViewById(R.id.tv_factory);
                TextView tvDate = view.findViewById(R.id.tv_date);
                TextView tvCity = view.findViewById(R.id.tv_city);
                TextView tvWarehouse = view.findViewById(R.id.tv_warehouse);
                ImageView ivPhone = view.findViewById(R.id.iv_phone);

                ivOuyeLogo.setVisibility(View.GONE);
                tvName.setText(item.getCategoryName());
                tvModel.setText(item.getSpecName()+"  "+item.getMaterialName());
                // A price of "电议" is shown as text with its unit hidden; any other price is shown
                // with its unit visible.
                if (item.getPrice().equals("电议")){
                    tvPrice.setText("电议");
                    tvPriceUnit.setVisibility(View.GONE);
                }else {
                    tvPrice.setText(""+item.getPrice());
                    tvPriceUnit.setVisibility(View.VISIBLE);
                }

                // The count joins the number and its unit directly, so num "10" with unit "pcs"
                // gives "10pcs". The unit line gives "2.5t/pcs" for average quantity "2.5" and
                // weight unit "t". When the average quantity is "若干", the number is replaced with
                // "**".
                tvCount.setText(item.getNum()+item.getQuantityUnit());
                if (item.getAverageQty().equals("若干")){
                    tvUnit.setText("**"+item.getWeightUnit()+"/"+item.getQuantityUnit());
                }else {
                    tvUnit.setText(item.getAverageQty()+item.getWeightUnit()+"/"+item.getQuantityUnit());
                }


                tvFactory.setText(item.getFactoryName());
                tvDate.setText(DateUtils.formatTime(item.getUpdateTime().longValue(), "yyyy-MM-dd"));
                tvCity.setText(item.getAreaName());
                tvWarehouse.setText(item.getWarehouseName());
                // The lambda captures this row's item, so each phone icon opens the dialog for its
                // own listing.
                ivPhone.setOnClickListener(v -> {
                    callContact(item, v);
                });
                llDynamicContent.addView(view);
            }
        }else {//显示空占位图
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.home_empty_holder, null);
            ImageView ivHolderRelease = emptyView.findViewById(R.id.iv_holder_release);
            // The placeholder's release button goes through the same login wrapper as the other
            // publish entry.
            ivHolderRelease.setOnClickListener(this::onEmptyReleaseClick);
            llDynamicContent.addView(emptyView);
        }
    }

    /**
     * 签到按钮点击，不做处理
     */
    public static void onSignClicked() {

    }

    @Override
    public void onDataSuccess(BaseData data, String reqTag) {
        switch (reqTag) {
            case "queryPriceAvgService"://行情

                MainSteelAvgData avgData = (MainSteelAvgData) data;
                tvRjCount.setText(avgData.getData().getRezhaAvg());//热轧
                tvLzCount.setText(avgData.getData().getLengzhaAvg());//冷轧
                tvLwgCount.setText(avgData.getData().getLuowenAvg());//螺纹钢
                tvZhbCount.setText(avgData.getData().getZhongAvg());//中厚板
                tvTsgpCount.setText(avgData.getData().getTangshanAvg());//唐山

                break;

            case "signInService":
                SignData sign=(SignData)data;
                EventBus.getDefault().post("", "mainRefreshScore");
                // The score shown in the dialog falls back to "2" when the response has no data.
                // The "mainRefreshScore" event is posted first so that subscribers of that tag can
                // update, and the sign view is hidden afterwards.
                String Score="2";
                if (sign.getData()!=null){
                   Score=sign.getData().getScore()+"";
                }
                MySignDialog dialog1=new MySignDialog(mContext,Score);
                dialog1.show();
                signView.setVisibility(View.GONE);
                break;
            case "queryBannerService":
                //首页头部数据
                BannerData bannerData = (BannerData) data;
                showBanner(bannerData);
                break;
            case "queryUserRPermissionService":

                QueryUserPermissionData permissionData = (QueryUserPermissionData)data;
                // A permission list that contains the value 6 opens the news screen; any other
                // result shows the VIP dialog.
                if (permissionData!=null&& permissionData.getData().contains(6)){
                    openActivity(ZFastNewsActivity.class);
                }else {
                    MyOpenVipDialog openVipDialog = new MyOpenVipDialog(mContext);
                    openVipDialog.show();
                }
                break;
            case "userInfoService":
                UserInfoData userInfoData=(UserInfoData)data;
                if (userInfoData.getData()!=null){
                    UserInfoData.DataEntity dataEntity = userInfoData.getData();
                    // The portrait path from the response is appended to a fixed image host, and
                    // the default head image is used both as the placeholder and when loading
                    // fails.
                    GlideLoader.loadCircleImageWithError(mContext,ivHead,"http://mfs.steelmall.example/"+dataEntity.getPortraitUrl(),R.mipmap.mine_head_default
                            ,R.mipmap.mine_head_default);
                }
                break;
            case "queryPOPSteelItemService":
                PopSteelData popSteelData = (PopSteelData) data;
                showPopSteelItems(popSteelData);
                break;
        }
    }

    @Override
    public void onRequestFinish(String reqTag) {
        // Only the price and user-info tags end the refresh spinner. Banner and listing responses
        // never close it.
        switch (reqTag) {
            case "queryPriceAvgService":
            case "userInfoService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * These helpers let the anonymous banner listener call openActivityWithBundle on the fragment;
     * launchHomeActivity has an identical body.
     */
    public static void launchActivity(MainNewFragment f, Class c, Bundle bundle) {
        f.openActivityWithBundle(c, bundle);
    }

    public static void launchHomeActivity(MainNewFragment f, Class c, Bundle bundle) {
        f.openActivityWithBundle(c, bundle);
    }

}
