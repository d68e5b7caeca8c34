/*
 * Builds the buyer home screen: a banner carousel with a hand-built dot indicator, a notice line,
 * average-price figures, a grid of shortcuts and a goods list whose cart icon adds items to a
 * cart. Requests go out through NetUtils with a string tag, and onDataSuccess and onRequestFinish
 * switch on that same tag to fill the matching views. initViews wires the adapters and the refresh
 * layout, then sends the first notice and goods queries. onResume and pull-to-refresh call
 * refreshHeader to reload the avatar, unread count and prices. The fields city, selectedItem and
 * cartDao are shared between the query, click and response handlers; cartDao is assigned last in
 * initViews and must be set before any logged-out cart add.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.AppShowServiceData;
import com.fendevik.myzallsteel.entity.BannerData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerHomeTabData;
import com.fendevik.myzallsteel.entity.MainSteelAvgData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.entity.MsgAnnouncementData;
import com.fendevik.myzallsteel.entity.PopSteelData;
import com.fendevik.myzallsteel.entity.SignData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;
import com.fendevik.myzallsteel.greendao.gen.CartGreenDaoBeanDao;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReCommonPagesData;
import com.fendevik.myzallsteel.requestentity.ReCreateCarData;
import com.fendevik.myzallsteel.requestentity.RePopSteelItemData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.main.BazaarGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.DailyGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.HomeAreaActivity;
import com.fendevik.myzallsteel.view.activity.main.HotShopListActivity;
import com.fendevik.myzallsteel.view.activity.main.ProjectSignActivity;
import com.fendevik.myzallsteel.view.activity.main.RecommendGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.activity.main.ZSearchActivity;
import com.fendevik.myzallsteel.view.activity.manager.MatchGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.manager.PurchaseDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.SaleDataActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceMapActivity;
import com.fendevik.myzallsteel.view.activity.user.BuyerCompanyCheckActivity;
import com.fendevik.myzallsteel.view.activity.user.MsgCenterActivity;
import com.fendevik.myzallsteel.view.activity.user.PublishRequestBuyActivity;
import com.fendevik.myzallsteel.view.activity.user.QrCodeScanActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.BuyerHomeTabAdapter;
import com.fendevik.myzallsteel.view.adapter.MainBuyerGoodsListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.custom.ShoppingView;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MySignDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.SignLayout;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述 买家首页
 */
public class BuyerMainFragment extends BaseFragment {

    /* | --------------------------- 控件定义 BEGIN --------------------------- | */
    @BindView(R.id.iv_top_bg)
    public ImageView ivTopBg;      //顶部背景图片
    @BindView(R.id.iv_head)
    public ImageView ivHead;       //頭像
    @BindView(R.id.rl_city)
    public RelativeLayout rlCity;  //城市切换布局
    @BindView(R.id.tv_city)
    public TextView tvCity;        //地区
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;//搜索布局
    @BindView(R.id.iv_home_qrcode)
    public ImageView ivHomeQrcode; //二维码
    @BindView(R.id.rl_home_qrcode)
    public RelativeLayout rlHomeQrcode;
    @BindView(R.id.iv_home_msg)
    public ImageView ivHomeMsg;    //消息
    @BindView(R.id.rl_home_msg)
    public RelativeLayout rlHomeMsg;
    @BindView(R.id.tv_msg_count)
    public TextView tvMsgCount;    //消息数目
    @BindView(R.id.banner)
    public Banner banner;          //Banner轮播
    /**
     * showBanners rebuilds this row on each banner response, with one child per banner whose view
     * id is its index, and onPageSelected restyles the children by that index.
     */
    @BindView(R.id.ll_indicator)
    public LinearLayout llIndicator;   //Banner指示器

    @BindView(R.id.rl_notice)
    public RelativeLayout rlNotice;        //公告
    @BindView(R.id.tv_notice_title)
    public TextView tvNoticeTitle;

    @BindView(R.id.iv_sell_mall)
    public ImageView ivSellMall;           //卖场
    @BindView(R.id.ll_release_buy)
    public LinearLayout llReleaseBuy;      //发布求购
    @BindView(R.id.iv_release_buy)
    public ImageView ivReleaseBuy;         //发布求购图标
    @BindView(R.id.iv_match_bazaar)
    public ImageView ivMatchBazaar;        //配对集市
    @BindView(R.id.iv_order)
    public ImageView ivOrder;              //订单
    @BindView(R.id.ll_assist)
    public LinearLayout llAssist;          //滑动跟随解决 占位
    @BindView(R.id.v_assist)
    public View vAssist;

    @BindView(R.id.sv_main)
    public NestedScrollView svMain;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;  //下拉刷新布局
    @BindView(R.id.fl_menu)
    public FlexboxLayout flMenu;           //沉浸TabLayout布局
    @BindView(R.id.rv_tab)
    public RecyclerView rvTab;             //Tab列表
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;         //内容列表
    /**
     * The sign button is hidden in initViews and hidden again after a successful signInService
     * response, so nothing in this class shows it.
     */
    @BindView(R.id.sign_view)
    public SignLayout signView;            //签到按钮布局

    /**
     * Bottom tip shown by onMainScrolled when the scroll nears the end and the goods list is not
     * empty; iv_close hides it, but the next scroll near the end shows it again.
     */
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;    //底部提示布局

    @BindView(R.id.iv_project_link)
    public ImageView ivProjectLink;
    @BindView(R.id.ll_project_link)
    public LinearLayout llProjectLink;

    /* | --------------------------- 控件定义 END --------------------------- | */

    public int role;                       //角色

    /**
     * Replaced in initViews by the stored location city and later by area-selection events; an
     * empty value shows the all-areas label in tvCity and is still sent as the area name in the
     * goods query.
     */
    public String city = ""; //根据缓存获取默认城市
    public BuyerHomeTabAdapter tabAdapter;  //Tab适配器
    public MainBuyerGoodsListAdapter goodsAdapter;    //商品列表适配器

    /**
     * Holds the first item of the latest notice response; openNoticeDetail does nothing while it
     * is null, so tapping before any notice arrives has no effect.
     */
    public MsgAnnouncementData.DataEntity.ListEntity notice;   //公告

    @BindView(R.id.iv_index)
    public ImageView ivIndex; // 均价云图
    @BindView(R.id.tv_rj_count)
    public TextView tvRjCount;
    @BindView(R.id.tv_lz_count)
    public TextView tvLzCount;
    @BindView(R.id.tv_lwg_count)
    public TextView tvLwgCount;
    @BindView(R.id.tv_zhb_count)
    public TextView tvZhbCount; // 中厚板
    @BindView(R.id.tv_tsgp_count)
    public TextView tvTsgpCount; // 唐山钢坯

    //当前选中的商品
    public PopSteelData.DataEntity.ListEntity selectedItem;
    //本地购物车数据库操作对象
    public CartGreenDaoBeanDao cartDao;

    @BindView(R.id.iv_flash)
    public ImageView ivFlash; // 快讯
    @BindView(R.id.iv_recommend)
    public ImageView ivRecommend;
    @BindView(R.id.iv_daily)
    public ImageView ivDaily;

    @BindView(R.id.iv_goods_sign)
    public ImageView ivGoodsSign;

    @BindView(R.id.iv_store)
    public ImageView ivStore;
    @BindView(R.id.iv_recommend_gift)
    public ImageView ivRecommendGift;

    /**
     * Start and end bounds of the holiday artwork window; initViews parses both and checks the
     * current time against them, inclusive at both ends.
     */
    public String newYearStart = "2023-01-15 23:59:59";
    public String newYearEnd = "2023-02-05 23:59:59";

    /**
     * Reads the stored role each time: 0 opens identity selection, 1 opens purchase data, 2 opens
     * sales data, and any other value falls through to purchase data, the same as 1.
     */
    private void navigateByRole() {
        role = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.role");
        switch (role) {
            case 0:
                //未选身份 跳转选择身份
                openActivity(SelectIdentityActivity.class);
                break;
            case 1:
                //买家
                openActivity(PurchaseDataActivity.class);
                break;
            case 2:
                //卖家
                openActivity(SaleDataActivity.class);
                break;
            default:
                openActivity(PurchaseDataActivity.class);
                break;
        }
    }

    /**
     * 跳转心愿清单
     */
    private void openWishPage() {

        Bundle bundle = new Bundle();
        // The fixed wish-list page is handed to PublicWebActivity under the "url" key, the same
        // key every web shortcut in this class uses.
        bundle.putString("url", "https://mobile.trademarket.example/#/wish/index/list");
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    /**
     * 检查会员认证状态，跳转邀请分享页
     */
    private void checkMemberThenInvite() {
        // The stored flag defaults to false, so a user with no saved membership value is treated
        // as a non-member and sees the certification dialog instead of the invite page.
        boolean isMember = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false); // 是否为商城会员身份
        if (isMember) {
            // 为会员
            openInvitePage();
        } else {
            // 不是会员，推荐有礼弹出认证提示框
            showCertifyDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buyer_main;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * 点击了发布求购
     */
    private void openPublishRequest() {
        // Like the other short open methods here, it is passed as a method reference to
        // executeWithLogin by a click handler rather than called directly.
        openActivity(PublishRequestBuyActivity.class);
    }

    /**
     * 点击了查订单
     */
    private void openOrderList() {
        openActivity(ZOrderListActivity.class);
    }


    /**
     * 点击了项目签到
     */
    private void openProjectSign() {
        openActivity(ProjectSignActivity.class);
    }

    /**
     * 点击了二维码
     */
    private void openQrScan() {
        openActivity(QrCodeScanActivity.class);
    }


    /**
     * 点击了消息
     */
    private void openMsgCenter() {
        openActivity(MsgCenterActivity.class);
    }

    @Override
    public void onResume() {
        // Calling refreshHeader on every resume reissues the user info, message count and price
        // requests, so returning from another screen redraws the header.
        super.onResume();
        //刷新头部数据
        refreshHeader();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadData() {
        //APP信息查询
        NetUtils.postJsonSilent(this, mContext, AppShowServiceData.class, new BaseRequestData(), "queryAppShowService");
        //Banner轮播查询
        NetUtils.postJsonSilent(this, mContext, BannerData.class, new BaseRequestData(), "queryBannerService");
    }

    /**
     * 获取用户信息
     */
    public final void queryUserInfo() {
        // The response is handled under the userInfoService tag, which loads the avatar and also
        // ends the pull-to-refresh indicator.
        NetUtils.postJsonSilent(this, mContext, UserInfoData.class, new BaseRequestData(), "userInfoService");
    }

    /**
     * 获取消息数量
     */
    public final void queryMessageCount() {
        // The response lands in showMessageCount through onDataSuccess under the
        // messageCenterService tag.
        NetUtils.postJsonSilent(this, mContext, MessageCountData.class, new BaseRequestData(), "messageCenterService");
    }

    /**
     * 隐藏消息数量
     */
    public void hideMessageCount() {
        tvMsgCount.setVisibility(View.GONE);
    }


    @Override
    public void onRequestFinish(String what) {
        // Only the price and user-info tags stop the refresh indicator. A logged-out refreshHeader
        // sends only the price request, so that request alone ends the refresh; the goods, notice
        // and banner requests from onRefresh do not.
        switch (what) {
            case "queryPriceAvgService":
                finishRefreshOrLoadMore(srlContent);
                break;
            case "userInfoService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String what) {
        // Each case casts data to the class that was passed when the request with that tag was
        // sent, so a tag and its response class must stay paired.
        switch (what) {
            case "queryBannerService":
                showBanners((BannerData) data);
                break;
            case "messageCenterService":
                //显示消息中心数量
                showMessageCount((MessageCountData) data);
                break;
            case "checkSteelItemService":
                //可以加入购物车 添加
                addToCart(selectedItem);
                break;
            case "signInService":
                //签到成功
                SignData signData = (SignData) data;
                // Posts an empty string on the mainRefreshScore tag so that EventBus subscribers
                // elsewhere can reload the score.
                EventBus.getDefault().post("", "mainRefreshScore");
                // The score shown in the dialog comes from the response, or the fixed text "2"
                // when the response carries no data.
                String score = signData.getData() != null ? "" + signData.getData().getScore() : "2";
                new MySignDialog(mContext, score).show();
                signView.setVisibility(View.GONE);
                break;
            case "queryNoticeService":
                //公告查询
                MsgAnnouncementData announcementData = (MsgAnnouncementData) data;
                // getData() is dereferenced without a check; only the first notice in the list is
                // kept and displayed.
                if (!Tools.isListEmpty(announcementData.getData().getList())) {
                    //有公告
                    rlNotice.setVisibility(View.VISIBLE);
                    notice = announcementData.getData().getList().get(0);
                    tvNoticeTitle.setText(notice.getTitle());
                } else {
                    //屏蔽布局
                    rlNotice.setVisibility(View.GONE);
                }
                break;
            case "queryPOPSteelItemService":
                //商品列表查询
                showGoodsList((PopSteelData) data);
                break;
            case "createCartService":
                //创建购物车
                ToastUtil.showShortToast(mContext, "已加入购物车");
                //刷新购物车的数据
                ((BuyerHomeActivity) getActivity()).refreshCarData("");
                break;
            case "queryPriceAvgService":
                MainSteelAvgData steelAvgData = (MainSteelAvgData) data;
                tvRjCount.setText(steelAvgData.getData().getRezhaAvg()); // 热轧
                tvLzCount.setText(steelAvgData.getData().getLengzhaAvg()); // 冷轧
                tvLwgCount.setText(steelAvgData.getData().getLuowenAvg()); // 螺纹钢
                tvZhbCount.setText(steelAvgData.getData().getZhongAvg()); // 中厚板
                tvTsgpCount.setText(steelAvgData.getData().getTangshanAvg()); // 唐山钢坯
                // The holiday status from the price response is stored for other screens; this
                // class does not read it back.
                KvUtils.putInt(mContext, "com.fendevik.myzallsteel.newyearstatus", steelAvgData.getData().getNewYearStatus()); // 节假日模式
                break;
            case "userInfoService":
                //数据为空时不加载
                UserInfoData userInfoData = (UserInfoData) data;
                if (userInfoData.getData() != null) {
                    UserInfoData.DataEntity userData = userInfoData.getData();
                    //回调成功 加载用户头像
                    GlideLoader.loadCircleImageWithError(mContext, ivHead, "http://files.trademarket.example/" + userData.getPortraitUrl(), R.mipmap.mine_head_default, R.mipmap.mine_head_default);
                }
                break;
        }
    }

    /**
     * 显示消息中心数量
     * 0    数字消失
     * 1-99 正常显示
     * >99  显示99+
     */
    public final void showMessageCount(MessageCountData messageCountData) {
        // When the response has no data the badge keeps its previous state. Otherwise the two
        // counts are summed: orderNum 60 plus noticeNum 45 gives 105, shown as "99+"; 3 plus 0
        // shows "3"; both 0 hides it.
        if (null != messageCountData.getData()) {
            if (messageCountData.getData().getOrderNum() > 0 || messageCountData.getData().getNoticeNum() > 0) {
                //大于0
                int count = messageCountData.getData().getOrderNum() + messageCountData.getData().getNoticeNum();
                tvMsgCount.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tvMsgCount.setText("99+");
                } else {
                    tvMsgCount.setText(String.valueOf(count));
                }
            } else {
                //等于0
                tvMsgCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示商品列表
     */
    public final void showGoodsList(PopSteelData popSteelData) {
        // popSteelData.getData() is dereferenced without a check. A non-empty list replaces the
        // adapter data; an empty list installs the empty holder.
        if (!Tools.isListEmpty(popSteelData.getData().getList())) {
            //商品列表有数据 刷新适配器
            goodsAdapter.setNewData(popSteelData.getData().getList());
        } else {
            // A new holder is inflated with no parent on every empty result; its release icon goes
            // through executeWithLogin before opening the request-to-buy page.
            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.home_empty_holder, null);
            ImageView ivHolderRelease = (ImageView) emptyView.findViewById(R.id.iv_holder_release);
            ivHolderRelease.setOnClickListener(v -> {
                //已登录 前往求购
                executeWithLogin(mContext, this::openPublishRequestFromEmpty);
            });
            goodsAdapter.setNewData(null); //必须清除 否则无法添加空布局
            goodsAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 显示Banner轮播
     */
    public final void showBanners(BannerData data) {
        // Clearing first keeps repeated banner responses, from loadData and each refresh, from
        // stacking extra dots. With null or empty data the method stops here, and the carousel
        // keeps whatever it showed before.
        llIndicator.removeAllViews();

        if (null != data && !Tools.isListEmpty(data.getData())) {
            //banner有数据
            List<BannerData.DataEntity> bannerList = data.getData();
            //banner指示器
            for (int i = 0; i < bannerList.size(); i++) {
                // Inflating against llIndicator without attaching gives the dot
                // LinearLayout.LayoutParams, which the cast in onPageSelected depends on.
                View indicator = LayoutInflater.from(mContext).inflate(R.layout.layout_indicator, llIndicator, false);
                //设置id
                indicator.setId(i);
                //将指示器添加到布局容器中
                llIndicator.addView(indicator);
            }
            // The library's own indicator is turned off because llIndicator draws the dots.
            banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            // Setting the offscreen limit to the banner count keeps every page alive once created.
            banner.setOffscreenPageLimit(bannerList.size());
            banner.setImageLoader(new ImageLoader() {

                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // path is a whole BannerData.DataEntity, not a URL string, because setImages
                    // receives the entity list; the picture URL is read from it here.
                    BannerData.DataEntity bannerEntity = (BannerData.DataEntity) path;
                    GlideLoader.loadImageWithPlaceholder(mContext, imageView, bannerEntity.getPictureUrl(), R.mipmap.place_holder_banner);
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Widens the selected dot and narrows the rest. With 3 banners and position 1,
                    // child 1 becomes 10dp with the checked background, and children 0 and 2
                    // become 4dp with the normal background.
                    if (llIndicator != null) {
                        //遍历该布局容器中所有的子孩子，判断是否有匹配position的，有则选中，反之取消
                        for (int i = 0; i < llIndicator.getChildCount(); i++) {
                            View indicator = llIndicator.getChildAt(i);
                            if (i == position) {
                                //第position张图片 选中
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                                lp.width = Tools.dpToPx(mContext, 10);
                                indicator.setLayoutParams(lp);
                                indicator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.indicator_normal_checked_bg));
                            } else {
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                                lp.width = Tools.dpToPx(mContext, 4);
                                indicator.setLayoutParams(lp);
                                //设置圆角图片
                                indicator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.indicator_normal_bg));
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                /**
                 * banner点击
                 * @param position 位置
                 */
                @Override
                public void OnBannerClick(int position) {
                    //linkType 1: 网页链接, 0: 应用内页面
                    if (bannerList.get(position).getLinkType() == 1 && !TextUtils.isEmpty(bannerList.get(position).getLink())) {
                        // A web link containing the invite page address is not opened directly; it
                        // goes through login and the membership check, and the return skips the
                        // generic web open below.
                        if (bannerList.get(position).getLink().contains("https://mobile.trademarket.example/#/inviteActivity")) {
                            //为邀请页面(还要区分是否登录操作)
                            executeWithLogin(mContext, this::certifyOrInvite);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerList.get(position).getLink());
                        openActivityWithBundle(PublicWebActivity.class, bundle);
                    } else if (bannerList.get(position).getLinkType() == 0) {
                        // For in-app links, "1" opens identity selection and "2" opens the price
                        // map; any other value, any other linkType, and a type-1 banner with an
                        // empty link all do nothing.
                        if ("1".equals(bannerList.get(position).getLink())) {
                            // 选择身份
                            executeWithLogin(mContext, this::openIdentity);
                        } else if ("2".equals(bannerList.get(position).getLink())) {
                            // 均价云图
                            openActivity(PriceMapActivity.class);
                        }
                    }
                }

                /**
                 * 检查会员认证状态，跳转邀请分享页
                 */
                 private void certifyOrInvite() {
                    // Same membership rule as checkMemberThenInvite, kept inside the listener so
                    // it can be passed as this::certifyOrInvite.
                    boolean isMember = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false); // 是否为商城会员身份
                    if (isMember) {
                        // 为会员
                        openInvitePage();
                    } else {
                        // 不是会员，推荐有礼弹出认证提示框
                        showCertifyDialog();
                    }
                }

                /**
                 * 选择身份界面
                 */
                private void openIdentity() {
                    Bundle bundle = new Bundle();
                    // isHomeFlag tells SelectIdentityActivity that it was opened from this home
                    // banner.
                    bundle.putBoolean("isHomeFlag", true);
                    openActivityWithBundle(SelectIdentityActivity.class, bundle);
                }


            });
            banner.setImages(bannerList);
            banner.setBannerAnimation(Transformer.Default);
            // Before a fixed cutoff moment the carousel stays still; after it, the carousel plays
            // automatically.
            if (DateUtils.getCurrentTimeMillis() <= DateUtils.parseDateTime("2021-07-11 23:59:59").getTime()) {
                // 截止时间之前不自动轮播
                banner.isAutoPlay(false);
            } else {
                banner.isAutoPlay(true);
            }

            // The auto-play interval is 3000 ms per slide.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // start() comes after all the setters so that the images, listeners and settings above
            // apply to the first render.
            banner.start();
        }
    }

    /**
     * 初始化商品分类TAB
     */
    public final void initTabs() {
        // Fills ten placeholder tabs, labelled with the index 0 to 9, and checks the first one;
        // rvTab is hidden in initViews, so they are not visible.
        List<BuyerHomeTabData> tabDataList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BuyerHomeTabData data = new BuyerHomeTabData("全部" + i, "猜你喜欢" + i);
            tabDataList.add(data);
        }
        tabDataList.get(0).setCheck(true);
        //设置新数据
        tabAdapter.setNewData(tabDataList);
    }

    /**
     * 刷新选中的Tab
     */
    private void onTabSelected(BaseQuickAdapter adapter, View v, int position) {
        //刷新TAB数据
        for (BuyerHomeTabData data : tabAdapter.getData()) {
            // Single selection: every tab is cleared, then only the tapped position is checked,
            // and a full notify redraws all items.
            data.setCheck(false);
        }
        //选中指定的TAB
        tabAdapter.getData().get(position).setCheck(true);
        //刷新列表
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * 商品列表子View点击
     */
    private void onGoodsChildClicked(BaseQuickAdapter adapter, View view, int position) {
        // Only the cart icon is handled; taps on any other child view fall into the empty default
        // case.
        switch (view.getId()) {
            case R.id.iv_car:
                if (Tools.isLoggedIn(mContext)) {
                    //已登录 加入线上购物车
                    addToCartWithAnimation((ImageView) view, goodsAdapter.getData().get(position).getId()); // 使用id
                } else {
                    //未登录，找一个对象来存放该点击对象，待检查完毕后加入本地购物车
                    selectedItem = goodsAdapter.getData().get(position);
                    checkSteelItem();
                }
                break;
            default:

                break;
        }
    }

    /**
     * 显示认证提示框
     */
    public final void showCertifyDialog() {
        // The dialog's cancel button carries the certify-now label and opens company
        // certification, while the confirm button carries the continue-sharing label and still
        // opens the invite page.
        MyConfirmDialog dialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onCancel() { // 立即认证
                openActivity(BuyerCompanyCheckActivity.class);
            }

            @Override
            public void onConfirm() { // 继续分享
                openInvitePage();
            }

        });
        dialog.setMessageText("您还未进行企业认证哦").setConfirmText("继续分享").setCancelText("立即认证");
        dialog.show();
    }

    /**
     * 打开邀请页
     */
    public final void openInvitePage() {
        Bundle bundle = new Bundle();
        // Company name and phone are read from stored values and appended as query parameters
        // exactly as stored.
        bundle.putString("url", "https://mobile.trademarket.example/#/inviteActivity" +
                "?companyName=" + KvUtils.getString(mContext, "com.fendevik.myzallsteel.companyName") +
                "&mobile=" + KvUtils.getString(mContext, "com.fendevik.myzallsteel.userPhone"));
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    /**
     * 监听滚动
     */
    private void onMainScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Remaining distance = content height - (scrollY + viewport height). With content 3000,
        // viewport 1800 and scrollY 1150 the remainder is 50, which is at most 70, so the tip
        // shows if goods exist; at scrollY 1000 it is 200 and the tip hides.
        int scrollYY = svMain.getScrollY();// 垂直滚动距离
        int scrollHeight = svMain.getHeight(); //控件的高
        int targetValue = svMain.getChildAt(0).getMeasuredHeight() - (scrollYY + scrollHeight);
        //判断滚动到底部
        if (targetValue <= 70) {
            //只有商品列表有数据时才显示
            if (goodsAdapter.getData().size() > 0) {
                rlBottom.setVisibility(View.VISIBLE);
            }
        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 添加到购物车 加了动画效果
     *
     * @param id           当前点击的对象的ID
     */
    public final void addToCartWithAnimation(ImageView imageView, long id) {
        // Sends one unit of the item by id; the animation below starts right away without waiting,
        // and the toast and badge refresh come later from the createCartService case.
        ReCreateCarData rd = new ReCreateCarData();
        ReCreateCarData.DataEntity d = new ReCreateCarData.DataEntity();
        d.setId(id);
        d.setNum(1);
        rd.setData(d);
        NetUtils.postJsonSilent(this, mContext, MsgAnnouncementData.class, rd, "createCartService");
        //以下是动画
        //获取到起始点的坐标
        PointF startF = Tools.getScreenLocation(imageView);
        //终点坐标
        int endX = Tools.getScreenWidth(mContext) - Tools.getScreenWidth(mContext) / 4 - Tools.getScreenWidth(mContext) / 6;
        int endY = Tools.getScreenHeight(mContext) - Tools.dpToPx(mContext, 24);
        PointF endF = new PointF(endX, endY);
        //初始化购物车对象
        ShoppingView shoppingView = new ShoppingView(mContext);
        //设置动画的监听
        shoppingView.setListener(() -> {
        });
        //设置对应的商品图片
        shoppingView.setImageBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
        //设置大小
        shoppingView.setLayoutParams(new LinearLayout.LayoutParams(imageView.getWidth(), imageView.getHeight()));
        //将该View添加到界面中
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(shoppingView);
        //设置View的动画效果
        shoppingView.flyTo(startF, endF);

    }

    /**
     * 检查商品是否可加入购物车
     */
    public final void checkSteelItem() {
        //查询购物车中已有数量
        CartGreenDaoBean steelItem = cartDao.load(selectedItem.getId()); // 是否存在购物车中
        // Asks the server whether the local quantity plus one is allowed: with 2 already stored it
        // sends num 3, and with no stored row it sends 1. Unlike most calls here it uses postJson
        // rather than postJsonSilent.
        int totalCount = 0;
        if (steelItem != null) {
            //存在就获取它的全部总数值
            totalCount = steelItem.getTotalCount();
        }
        ReCreateCarData rd = new ReCreateCarData();
        ReCreateCarData.DataEntity d = new ReCreateCarData.DataEntity();
        d.setId(selectedItem.getId()); // 使用id
        d.setNum(totalCount + 1);
        rd.setData(d);
        NetUtils.postJson(this, mContext, BaseData.class, rd, "checkSteelItemService");
    }

    /**
     * 加入购物车
     */
    public final void addToCart(PopSteelData.DataEntity.ListEntity selectedItem) {
        // Builds a complete row that replaces any stored row with the same goods id.
        // Float.parseFloat throws NumberFormatException if averageQty or price is not numeric
        // text.
        CartGreenDaoBean cartDb = new CartGreenDaoBean();
        cartDb.setId(selectedItem.getId());
        cartDb.setAverageQty(Float.parseFloat(selectedItem.getAverageQty()));
        cartDb.setBrand(selectedItem.getFactoryName()); //厂商名称
        cartDb.setCity(selectedItem.getAreaName()); //地区名称
        cartDb.setFactory(selectedItem.getWarehouseName()); //仓库名称
        cartDb.setMaterial(selectedItem.getMaterialName()); //材质名称
        cartDb.setPrice(Float.parseFloat(selectedItem.getPrice()));
        cartDb.setSpec(selectedItem.getSpecName());
        // Weight is filled from averageQty, the same source as the average-quantity column.
        cartDb.setWeight(Float.parseFloat(selectedItem.getAverageQty()));
        cartDb.setType(selectedItem.getItemType());
        cartDb.setCheckTemp(true);
        //查询购物车中已有数量
        CartGreenDaoBean steelItem = cartDao.load(this.selectedItem.getId());
        int totalCount = 0;
        if (steelItem != null) {
            //存在就获取它的全部总数值
            totalCount = steelItem.getTotalCount();
        }
        // The new count is the stored count plus one, matching the num that checkSteelItem asked
        // the server to allow.
        cartDb.setTotalCount(totalCount + 1);
        cartDb.setWeightWay(selectedItem.getWeightWay());
        cartDb.setBreedName(selectedItem.getCategoryName());
        //插入数据
        if (steelItem == null) {
            //不存在这个商品
            cartDao.insert(cartDb);
        } else {
            //更新数据库
            cartDao.update(cartDb);
        }
        ToastUtil.showShortToast(mContext, "已加入购物车");
        //刷新购物车数量
        ((BuyerHomeActivity) getActivity()).refreshCarData("");

    }

    /**
     * 跳转发布求购
     */
    private void openPublishRequestFromEmpty() {
        openActivity(PublishRequestBuyActivity.class);
    }

    /**
     * 切换了地区
     */
    @Subscriber(tag = "homeAreaSelResultTag")
    public void homeAreaActivity(String areaCode) {
        //更新数据
        city = areaCode;
        //加载商品数据
        queryGoodsList();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //刷新头部数据
        refreshHeader();
        //商品列表刷新
        queryGoodsList();
        //公告查询
        queryNotices();
        //获取轮播的list
        NetUtils.postJsonSilent(this, mContext, BannerData.class, new BaseRequestData(), "queryBannerService");
    }

    /**
     * 刷新头部
     */
    public final void refreshHeader() {
        role = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.role");
        // Logged-in users get the user info and message count requests. Logged-out users get an
        // empty image path, so the error image, the default head, is shown.
        if (Tools.isLoggedIn(mContext)) {
            //已登录 获取用户信息
            queryUserInfo();
            //获取消息数量
            queryMessageCount();
        } else {
            //未登录 显示默认头像
            GlideLoader.loadCircleImageWithError(mContext, ivHead, "", R.mipmap.mine_head_default, R.mipmap.mine_head_default);
        }

        //钢材商品均价
        NetUtils.postJsonSilent(this, mContext, MainSteelAvgData.class, new BaseRequestData(), "queryPriceAvgService");
    }

    /**
     * 加载商品列表 -- 给商品列表加载数据 刷新用
     */
    public final void queryGoodsList() {
        // Always requests page 1 with 15 items, matching the disabled load-more in initRefresh.
        if (!TextUtils.isEmpty(city)) {
            tvCity.setText(city);
        } else {
            tvCity.setText("全部地区");
        }
        //获取搜索历史数据
        String stringExtra = KvUtils.getString(mContext, "com.fendevik.myzallsteel.recentSearchGoods");
        String title = "";
        if (!TextUtils.isEmpty(stringExtra)) {
            //不为空
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // The stored recent searches are a JSON string array joined with commas:
            // ["rebar","coil"] becomes "rebar,coil".
            List<String> list = new Gson().fromJson(stringExtra, type);
            for (String s : list) {
                title += s + ",";
            }
            // Removes the trailing comma; an empty array leaves title empty and skips the cut.
            if (!TextUtils.isEmpty(title)) {
                //去掉最后一个，
                title = title.substring(0, title.length() - 1);
            }
        }
        RePopSteelItemData rd = new RePopSteelItemData();
        RePopSteelItemData.DataEntity d = new RePopSteelItemData.DataEntity();
        d.setPageNum(1);
        d.setPageSize(15);
        d.setAreaName(city);
        // The joined search history is sent as a category hint next to the area name.
        d.setSearchHistoryCategoryName(title); //搜索历史
        rd.setData(d);
        NetUtils.postJsonSilent(this, mContext, PopSteelData.class, rd, "queryPOPSteelItemService");
    }

    /**
     * 查询公告
     */
    public final void queryNotices() {
        ReCommonPagesData rd = new ReCommonPagesData();
        ReCommonPagesData.DataBean d = new ReCommonPagesData.DataBean();
        // Paging values come from the base class fields pageIndex and pageSize.
        d.setPageNum(pageIndex);
        d.setPageSize(pageSize);
        rd.setData(d);
        NetUtils.postJsonSilent(this, mContext, MsgAnnouncementData.class, rd, "queryNoticeService");
    }

    /**
     * 点击了均价相关的
     */
    @OnClick({R.id.ll_rz_price, R.id.ll_lz_price, R.id.ll_lwg_price, R.id.ll_zhb_price, R.id.ll_gp_price})
    public void onPriceViewClicked(View view) {
        // All five price tiles open the price map with index 1, the same target as the ll_index
        // shortcut.
        Bundle bundle = new Bundle();
        bundle.putInt("index", 1);
        openActivityWithBundle(PriceMapActivity.class, bundle);
    }


    /**
     * 公告点击查看信息详情
     */
    private void openNoticeDetail() {
        if (notice != null) {
            //公告存在  查看公告详情
            Bundle bundle = new Bundle();
            // Only the notice id is passed; the detail screen is expected to load the rest itself.
            bundle.putLong("id", notice.getId());
            openActivityWithBundle(ZNewsDetailActivity.class, bundle);
        }
    }


    /**
     * 九宫格点击
     */
    @OnClick({R.id.ll_sell_mall, R.id.ll_release_buy, R.id.ll_match_bazaar, R.id.btn_show_more, R.id.ll_order,
            R.id.rl_notice, R.id.ll_topic, R.id.ll_score_mall, R.id.ll_recommend_gift, R.id.rl_search, R.id.rl_city, R.id.rl_home_qrcode, R.id.rl_home_msg,
            R.id.ll_index, R.id.iv_close, R.id.ll_flash, R.id.ll_goods_sign, R.id.tv_notice_title, R.id.ll_project_link, R.id.iv_project_link, R.id.iv_recommend, R.id.ll_caixiao,
            R.id.iv_store, R.id.iv_daily, R.id.iv_head})
    public void onViewClicked(View view) {
        // Routes each grid tap: some targets open directly, and the rest go through
        // executeWithLogin with a method reference so that the login check comes before
        // navigation.
        switch (view.getId()) {
            case R.id.ll_sell_mall:
                //卖场
                Bundle bundle = new Bundle();
                // Passes the current city so the sale-hall list opens already filtered to the home
                // screen's area.
                bundle.putString("city", city);
                openActivityWithBundle(MatchGoodsListActivity.class, bundle);
                break;
            case R.id.ll_release_buy:
                //发布求购
                executeWithLogin(mContext, this::openPublishRequest);
                break;
            case R.id.ll_match_bazaar:
                //跳转配对集市
                openActivity(BazaarGoodsListActivity.class);
                break;
            case R.id.btn_show_more:
                //查看更多
                openActivity(MatchGoodsListActivity.class);
                break;
            case R.id.ll_order:
                //查订单
                executeWithLogin(mContext, this::openOrderList);
                break;
            case R.id.rl_notice:
            case R.id.tv_notice_title:
                //公告
                openNoticeDetail();
                break;
            case R.id.ll_topic:
                //热点追踪
                if (Tools.checkLogin(mContext)) {
                    EventBus.getDefault().post("", "mainFragmentFindFocus");
                }
                break;
            case R.id.ll_score_mall:
                //愿望清单
                executeWithLogin(mContext, this::openWishPage);
                break;
            case R.id.ll_recommend_gift:
                //推荐有礼
                executeWithLogin(mContext, this::checkMemberThenInvite);
                break;
            case R.id.rl_search:
                //跳转搜索界面
                openActivity(ZSearchActivity.class);
                break;
            case R.id.rl_city:
                //跳转地区选择
                Bundle bundle2 = new Bundle();
                // Passes the current city so the area picker can start from the present selection.
                bundle2.putString("city", city);
                openActivityWithBundle(HomeAreaActivity.class, bundle2);
                break;
            // Without the camera permission, this tap only shows the explanation popup and
            // requests the permission with request code 666; the scanner opens on a later tap once
            // the permission is held and the login check passes.
            case R.id.rl_home_qrcode:
                //跳转扫码登录
                if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA)) {
                    //未获取相机权限 请求权限
                    PermissionsPop permissionsPop = new PermissionsPop(mContext);
                    //相机权限说明
                    permissionsPop.show(
                            "相机权限使用说明:"
                            , "用于二维码扫描登录、拍照等场景");
                    //请求相机权限
                    EasyPermissions.requestPermissions((AppCompatActivity) mContext, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
                } else {
                    //获取权限
                    executeWithLogin(mContext, this::openQrScan);
                }
                break;
            case R.id.rl_home_msg:
                //跳转消息中心（检查登录）
                executeWithLogin(mContext, this::openMsgCenter);
                break;
            case R.id.ll_index:
                //均价云图 - 中间页
                Bundle bundle1 = new Bundle();
                bundle1.putInt("index", 1);
                openActivityWithBundle(PriceMapActivity.class, bundle1);
                break;
            case R.id.iv_close:
                //关闭底部提示
                rlBottom.setVisibility(View.GONE);
                break;
            case R.id.ll_flash:
                //快讯
                openActivity(ZFastNewsActivity.class);
                break;
            case R.id.ll_goods_sign:
                //商品签到（项目签到）
                executeWithLogin(mContext, this::openProjectSign);
                break;
            case R.id.ll_project_link:
            case R.id.iv_project_link:
                //项目直连
                Bundle bundle4 = new Bundle();
                bundle4.putString("url", "https://www.trademarket.example/");
                openActivityWithBundle(PublicWebActivity.class, bundle4);
                break;
            case R.id.iv_recommend: // 推荐商品
                openActivity(RecommendGoodsListActivity.class);
                break;
            case R.id.iv_store: // 热门店铺
                openActivity(HotShopListActivity.class);
                break;
            case R.id.iv_daily: // 每日商品
                openActivity(DailyGoodsListActivity.class);
                break;
            case R.id.ll_caixiao:
                // Opens a screen chosen by the stored role through navigateByRole, after the login
                // check.
                executeWithLogin(mContext, this::navigateByRole);
                break;
            case R.id.iv_head:
                // Uses the static switchToMine, which posts an event instead of opening an
                // activity.
                executeWithLogin(mContext, BuyerMainFragment::switchToMine);
                break;
        }
    }

    public final void initPlaceholder() {
    }

    public final void initRefresh() {
        //设置监听器
        srlContent.setOnRefreshListener(this::onRefresh);
        //关闭加载更多
        srlContent.setEnableLoadMore(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        //拿到定位信息赋值给城市
        city = KvUtils.getString(mContext, "com.fendevik.myzallsteel.locationCity");
        //设置滚动
        tvNoticeTitle.setSelected(true);
        //关闭底部提示
        rlBottom.setVisibility(View.GONE);
        //隐藏TAB
        rvTab.setVisibility(View.GONE);

        //NestedScrollView滚动监听 - 主滚动
        svMain.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onMainScrolled);

        //初始化Tab适配器
        tabAdapter = new BuyerHomeTabAdapter(mContext);
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(this::onTabSelected);

        //商品列表适配器
        goodsAdapter = new MainBuyerGoodsListAdapter(mContext);
        //加入购物车
        goodsAdapter.setOnItemChildClickListener(this::onGoodsChildClicked);

        rvContent.setAdapter(goodsAdapter);
        // When the current time lies inside the inclusive holiday window, the grid icons, header
        // background and notice background switch to the holiday images; outside it the layout's
        // default images stay.
        if (DateUtils.getCurrentTimeMillis() >= DateUtils.parseDateTime(newYearStart).getTime() &&
                DateUtils.getCurrentTimeMillis() <= DateUtils.parseDateTime(newYearEnd).getTime()) {
            // 使用新春图片
            ivSellMall.setImageResource(R.mipmap.main_sell_mall_ny);
            ivMatchBazaar.setImageResource(R.mipmap.main_match_bazaar_ny);
            ivReleaseBuy.setImageResource(R.mipmap.main_release_buy_ny);
            ivOrder.setImageResource(R.mipmap.main_order_ny);
            ivIndex.setImageResource(R.mipmap.main_index_ny);
            ivGoodsSign.setImageResource(R.mipmap.main_sign_ny);
            ivFlash.setImageResource(R.mipmap.main_flash_ny);
            ivRecommendGift.setImageResource(R.mipmap.recommend_gift_ico_ny);
            ivTopBg.setImageResource(R.mipmap.main_head_newyear_bg);
            rlNotice.setBackgroundResource(R.drawable.bg_main_notice_newyear);
        }
        //添加下拉刷新控件
        initRefresh();
        //方格 占位
        initPlaceholder();

        //标记签到已展示
        KvUtils.putBoolean(mContext, "com.fendevik.myzallsteel.signinshow", true);

        //签到按钮
        signView.setVisibility(View.GONE);
        // The listener is the static no-op onSignAction, and the sign view is hidden just above,
        // so nothing here sends a sign-in request.
        signView.setOnClickSignListener(BuyerMainFragment::onSignAction);

        //初始化商品MENU标签
        initTabs();
        //查询公告
        queryNotices();
        //商品列表加载
        queryGoodsList();

        //获取购物车DB对象
        initCartDao();


    }

    /**
     * 获取购物车DB对象
     */
    public final void initCartDao() {
        // Casts the application to MyApplication to reach its DAO session; getActivity() must be
        // attached, which holds when called from initViews.
        cartDao = ((MyApplication) getActivity().getApplication()).getDaoSession().getCartGreenDaoBeanDao();
    }

    /**
     * 签到按钮点击
     */
    private static void onSignAction() {
    }

    /**
     * 切换到了我的界面
     */
    private static void switchToMine() {
        // Posts an empty string on the mainFragmentMine tag so that a subscriber can switch to the
        // personal page.
        EventBus.getDefault().post("", "mainFragmentMine");
    }


}
