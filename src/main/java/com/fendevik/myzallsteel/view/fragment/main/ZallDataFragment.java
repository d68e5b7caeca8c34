/*
 * Shows a market data screen with a deep/hot tab pair, a rotating banner of price pages, a
 * fast-news preview list and category tabs, all filled from silent JSON posts. loadData sends the
 * requests, and onDataSuccess routes each reply by its request name to a show method that fills an
 * adapter or rebuilds the banner. The permission flags read in initViews decide which tabs exist
 * and how tab positions map to lists and type codes. The user permission reply decides whether
 * fast news is fetched at all. Item and tile clicks go through openPriceCategory or
 * openPriceDetail, which check login and data permission before opening the price detail screen
 * with a PriceThreeBean.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BannerData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.DeepData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.FutureTypeData;
import com.fendevik.myzallsteel.entity.HotRollData;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.entity.PriceThreeJsonData;
import com.fendevik.myzallsteel.entity.QueryUserPermissionData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReFIndFastNewsData;
import com.fendevik.myzallsteel.requestentity.ReFutureByTypeData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.MyCustomTabEntity;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.PriceUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ZFastNewsActivity;
import com.fendevik.myzallsteel.view.activity.price.PriceDetailActivity;
import com.fendevik.myzallsteel.view.adapter.PriceChangeAdapter;
import com.fendevik.myzallsteel.view.adapter.PriceDeepAdapter;
import com.fendevik.myzallsteel.view.adapter.PriceFastNewsAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.dialog.MyDeepDetailDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyFastNewsDetailDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyOpenVipDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.PriceChangeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ZallDataFragment extends BaseFragment {

    @BindView(R.id.ctl_deep_hot)
    public CommonTabLayout ctlDeepHot;
    @BindView(R.id.rv_deep)
    public RecyclerView rvDeep;
    @BindView(R.id.rv_hot)
    public RecyclerView rvHot;
    @BindView(R.id.ll_newest_price1)
    public LinearLayout llNewestPrice1;
    @BindView(R.id.ll_newest_price2)
    public LinearLayout llNewestPrice2;
    @BindView(R.id.ll_newest_price3)
    public LinearLayout llNewestPrice3;
    @BindView(R.id.rv_fast_news)
    public RecyclerView rvFastNews;
    @BindView(R.id.ctl_category)
    public CommonTabLayout ctlCategory;
    @BindView(R.id.rv_category)
    public RecyclerView rvCategory;
    @BindView(R.id.ll_newest_root)
    public LinearLayout llNewestRoot;

    @BindView(R.id.rl_no_fast_news)
    public RelativeLayout rlNoFastNews;
    @BindView(R.id.rl_newest_dynamic)
    public RelativeLayout rlNewestDynamic;
    @BindView(R.id.ll_newest_dynamic)
    public LinearLayout llNewestDynamic;


    /**
     * Overwritten in initViews from stored settings. When true the deep tab comes first, so tab
     * positions shift by one compared with the false case. loadData only requests deep data while
     * it is true.
     */
    public boolean hasDeepPermission = true;
    /**
     * Also set in initViews. It gates the last three category tabs and, in openPriceDetail, the
     * matching second-level names.
     */
    public boolean hasSupplyPermission = true;
    // 当前轮播动画的索引位置
    public int flipIndex = 0;
    // 成本
    public String costTypeCode = "03";
    // 盈利
    public String profitTypeCode = "04";
    // 库存
    public String inventoryTypeCode = "05";
    // 产量
    public String productionTypeCode = "06";
    // 表需
    public String demandTypeCode = "07";
    /**
     * Created in initViews only when hasDeepPermission is true. Deep data is requested under the
     * same condition, so showDeepData finds it set.
     */
    public PriceDeepAdapter deepAdapter;
    // 热点 变化
    public PriceChangeAdapter hotAdapter;
    // 品类 变化
    public PriceChangeAdapter categoryAdapter;
    /**
     * Filled only after the permission reply contains permission code 6.
     */
    public PriceFastNewsAdapter fastNewsAdapter;
    /**
     * Null until the queryUserRPermissionService reply arrives. The more-news click treats null
     * the same as lacking permission.
     */
    public QueryUserPermissionData userPermission;
    // 当前运行的轮播动画
    private AnimatorSet flipAnimator;

    /**
     * Shows the dialog first, then binds the clicked deep item, looked up by its position in the
     * adapter data.
     */
    private void showDeepDetail(BaseQuickAdapter adapter, View view, int position) {
        MyDeepDetailDialog dialog = new MyDeepDetailDialog(mContext);
        dialog.show();
        dialog.bindData(deepAdapter.getData().get(position));
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        // hot
        HotRollData.DataEntity.HostListEntity data = hotAdapter.getData().get(position);
        // Passes the item's three code/name levels and unit unchanged, so hot items go through the
        // same login and permission checks as menu clicks.
        openPriceDetail(data.getFirstCode(), data.getFirstName(),
                data.getSecondCode(), data.getSecondName(),
                data.getThirdCode(), data.getThirdName(), data.getUnit());
    }

    private void onCategoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        // category
        HotRollData.DataEntity.HostListEntity data = categoryAdapter.getData().get(position);
        openPriceDetail(data.getFirstCode(), data.getFirstName(),
                data.getSecondCode(), data.getSecondName(),
                data.getThirdCode(), data.getThirdName(), data.getUnit());
    }

    private void showFastNewsDetail(BaseQuickAdapter adapter, View view, int position) {
        MyFastNewsDetailDialog dialog = new MyFastNewsDetailDialog(mContext);
        dialog.show();
        FindFastNewsListData.DataBean.ListBean data = fastNewsAdapter.getData().get(position);
        dialog.bindListData(data);
    }

    /**
     * The title is stored both as the fragment tag and in the arguments bundle.
     */
    public static ZallDataFragment newInstance(String title) {
        ZallDataFragment fragment = new ZallDataFragment();
        Bundle args = new Bundle();
        fragment.setTag(title);
        args.putString("", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zall_data;
    }

    @Override
    public void initViews() {

        // Only a stored value of exactly 1 grants the permission. Any other value removes the deep
        // tab.
        hasDeepPermission = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.deep") == 1;
        hasSupplyPermission = KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.supply") == 1;

        ArrayList<CustomTabEntity> deepHotCategory = new ArrayList<>();
        // With permission the tabs are [deep, hot]; without it there is only [hot]. That is why
        // onTabSelect maps position 0 differently in the two cases.
        if (hasDeepPermission) {
            deepHotCategory.add(new MyCustomTabEntity("深度"));
            deepHotCategory.add(new MyCustomTabEntity("热点"));
        } else {
            deepHotCategory.add(new MyCustomTabEntity("热点"));
        }
        ctlDeepHot.setTabData(deepHotCategory);

        // 深度和热点 切换
        ctlDeepHot.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: with deep permission, position 1 shows hot. Without it, the only tab,
                // position 0, also shows hot.
                if (hasDeepPermission) {
                    if (position == 0) {
                        // 深度
                        showDeepList();
                    } else if (position == 1) {
                        // hot
                        showHotList();
                    }
                } else {
                    // hot
                    showHotList();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 显示 深度数据
        if (hasDeepPermission) {
            // The list made visible first matches the first tab, which is deep here and hot
            // otherwise.
            showDeepList();

            deepAdapter = new PriceDeepAdapter(mContext);
            deepAdapter.setOnItemClickListener((adapter, view, position) -> showDeepDetail(adapter, view, position));
            rvDeep.setAdapter(deepAdapter);
        } else {
            showHotList();
        }

        // hot data 滚动 adapter
        hotAdapter = new PriceChangeAdapter(mContext);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
        categoryAdapter = new PriceChangeAdapter(mContext);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryItemClick(adapter, view, position));
        // Hot and category lists use the same adapter type. Only their click handlers differ, by
        // which adapter they read the item from.
        rvHot.setAdapter(hotAdapter);
        rvCategory.setAdapter(categoryAdapter);

        // 快讯 adapter
        fastNewsAdapter = new PriceFastNewsAdapter(mContext);
        fastNewsAdapter.setOnItemClickListener((adapter, view, position) -> showFastNewsDetail(adapter, view, position));
        rvFastNews.setAdapter(fastNewsAdapter);

        ArrayList<CustomTabEntity> category = new ArrayList<>();
        category.add(new MyCustomTabEntity("成本"));
        category.add(new MyCustomTabEntity("盈利"));
        // Without supply permission only two category tabs exist, so positions 2 to 4 in the
        // switch below are never reached.
        if (hasSupplyPermission) {
            category.add(new MyCustomTabEntity("库存"));
            category.add(new MyCustomTabEntity("产量"));
            category.add(new MyCustomTabEntity("表需"));
        }
        ctlCategory.setTabData(category);
        // category 切换
        ctlCategory.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position selects the type code field. Position 0 matches the cost
                // request that loadData sends first, so the list and the selected tab agree on
                // start.
                switch (position) {
                    case 0:
                        // cost
                        requestFutureByType(costTypeCode);
                        break;
                    case 1:
                        // profit
                        requestFutureByType(profitTypeCode);
                        break;
                    case 2:
                        // inventory
                        requestFutureByType(inventoryTypeCode);
                        break;
                    case 3:
                        // production
                        requestFutureByType(productionTypeCode);
                        break;
                    case 4:
                        // demand
                        requestFutureByType(demandTypeCode);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Deep and hot lists share one slot, and these two methods keep exactly one of them visible.
     */
    public final void showDeepList() {
        rvDeep.setVisibility(View.VISIBLE);
        rvHot.setVisibility(View.GONE);
    }

    public final void showHotList() {
        rvDeep.setVisibility(View.GONE);
        rvHot.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the rotating price banner as an endless loop. Each cycle waits 3000 ms, then slides the
     * current page up and out while the next page slides up from one item height below, over 1000
     * ms. The end callback starts the next cycle. The loop stops when the early returns below hit,
     * i.e. when the container is gone or empty, or when a newer loop replaces it.
     */
    public final void startFlipAnimation() {
        if (rlNewestDynamic == null) {
            return;
        }
        if (rlNewestDynamic.getChildCount() == 0) {
            return;
        }
        // Puts the outgoing page at 0 and every other page one item height down. A page left
        // shifted up by an earlier cycle therefore starts from below again.
        resetChildTranslations();
        // Indices are read before flipIndex is incremented. Example with three pages and flipIndex
        // 2: page 2 moves from 0 to minus one item height while page 0 moves from one item height
        // up to 0.
        ObjectAnimator animCurrentIndex = ObjectAnimator.ofFloat(rlNewestDynamic.getChildAt(getCurrentIndex()),
                "translationY", 0, -getItemHeight());
        ObjectAnimator animNextIndex = ObjectAnimator.ofFloat(rlNewestDynamic.getChildAt(getNextIndex()),
                "translationY", getItemHeight(), 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animCurrentIndex, animNextIndex);
        set.setDuration(1000);
        set.setStartDelay(3000);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Advancing the index here makes the page that slides in become the current page
                // of the next cycle.
                flipIndex++;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // showHotRollData clears flipAnimator before cancelling, and a cancelled Android
                // animator still reports its end. This identity check keeps a replaced loop from
                // restarting itself.
                if (animation == flipAnimator) {
                    startFlipAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        // Stored before start so the end check above can tell this set is the active loop.
        flipAnimator = set;
        set.start();
    }

    public final void resetChildTranslations() {
        int childCount = getDynamicCount();
        for (int i = 0; i < childCount; i++) {
            if (i == getCurrentIndex()) {
                rlNewestDynamic.getChildAt(getCurrentIndex()).setTranslationY(0);
            } else {
                // Uses 60 dp, the same value as getItemHeight, so hidden pages sit exactly one
                // page below the visible one.
                rlNewestDynamic.getChildAt(i).setTranslationY(PhoneInfoUtil.dp2px(60));
            }
        }
    }

    public final int getCurrentIndex() {
        // flipIndex keeps growing and is wrapped here by the current child count. Example:
        // flipIndex 7 with 3 pages gives page 1.
        return flipIndex % getDynamicCount();
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick(value = {R.id.ll_macroscopic, R.id.ll_price, R.id.ll_supply_demand, R.id.ll_arbitrage,
            R.id.ll_index, R.id.iv_currency, R.id.iv_invest, R.id.iv_house_property, R.id.iv_import_export,
            R.id.iv_electricity, R.id.iv_ship, R.id.tv_more_fast_news})
    public void onViewClicked(View view) {
        // Menu tiles open the two-level picker under a fixed first-level code and name. Icon tiles
        // skip the picker and open one fixed macro series directly, with its unit.
        switch (view.getId()) {
            case R.id.ll_macroscopic:
                openPriceCategory("05", "宏观");
                break;
            case R.id.ll_price:
                openPriceCategory("01", "价格");
                break;
            case R.id.ll_supply_demand:
                openPriceCategory("03", "供需");
                break;
            case R.id.ll_arbitrage:
                openPriceCategory("02", "套利");
                break;
            case R.id.ll_index:
                openPriceCategory("04", "指数");
                break;
            case R.id.iv_currency:
                openPriceDetail("05", "宏观", "03", "货币", "0301","M2","万亿");
                break;
            case R.id.iv_invest:
                openPriceDetail("05", "宏观", "02", "投资", "0201", "固定资产投资","亿元");
                break;
            case R.id.iv_house_property:
                openPriceDetail("05", "宏观", "01", "房地产", "0101","房地产开发投资","亿元");
                break;
            case R.id.iv_import_export:
                openPriceDetail("05", "宏观", "05", "进出口", "0501","进出口总值-人民币","亿元");
                break;
            case R.id.iv_electricity:
                openPriceDetail("05", "宏观", "04", "电力", "0401","全国发电量","亿千瓦时");
                break;
            case R.id.iv_ship:
                openPriceDetail("05", "宏观", "06", "船舶", "0601","中国手持船舶订单","万载重吨");
            break;
            case R.id.tv_more_fast_news:
                // The full fast-news screen needs permission code 6 in the user permission list.
                // Otherwise, including before that reply arrives, the membership dialog opens.
                if (userPermission != null && userPermission.getData().contains(6)) {
                    openActivity(ZFastNewsActivity.class);
                } else {
                    new MyOpenVipDialog(mContext).show();
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // The permission request is sent only when logged in. Its reply chains the banner request
        // and, if permitted, the fast-news request in onDataSuccess.
        if (Tools.isLoggedIn(mContext)) {
            // 权限
            BaseRequestData reUserPermission = new BaseRequestData();
            NetUtils.postJsonSilent(this, mContext,
                    QueryUserPermissionData.class, reUserPermission,"queryUserRPermissionService");
        }
        // hot roll
        requestHotRoll();

        // deep
        if (hasDeepPermission) {
            requestDeepData();
        }
        // category
        requestFutureByType(costTypeCode);
    }

    @Override
    public void onDataSuccess(BaseData baseData, String requestType) {
        super.onDataSuccess(baseData, requestType);
        // Dispatches on the same request name that each post passed to NetUtils and casts to the
        // response class given there. A mismatch between the two would fail the cast.
        switch (requestType) {
            // deep
            case "getDeepMessageService":
                DeepData deepData = (DeepData) baseData;
                showDeepData(deepData);
                break;
            case "getHotAndRollDataService":
                HotRollData hotRollData = (HotRollData) baseData;
                showHotRollData(hotRollData);
                break;
            case "queryFutureByTypeService":
                FutureTypeData futureData = (FutureTypeData) baseData;
                showCategoryData(futureData);
                break;
            case "queryZGMessageService":
                FindFastNewsListData fastNewsData = (FindFastNewsListData) baseData;
                List<FindFastNewsListData.DataBean.ListBean> list = fastNewsData.getData().getList();
                fastNewsAdapter.setNewData(list);
                break;
            case "queryUserRPermissionService"://查询用户角色权限
                userPermission = (QueryUserPermissionData) baseData;
                // btn banner
                NetUtils.postJsonSilent(this, mContext,
                        BannerData.class, new BaseRequestData(),"queryFoundBannerService");
                // Permission code 6 switches between the fast-news list and its placeholder, and
                // only the list case requests news.
                if (userPermission != null && userPermission.getData().contains(6)) { // 6 快讯
                    rvFastNews.setVisibility(View.VISIBLE);
                    rlNoFastNews.setVisibility(View.GONE);
                    // 快讯 Data
                    requestFastNews();
                } else {
                    rvFastNews.setVisibility(View.GONE);
                    rlNoFastNews.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public final void showDeepData(DeepData deepData) {
        // An empty or missing list returns before setNewData, so the earlier deep items stay
        // shown.
        if (Tools.isListEmpty(deepData.getData())) {
            return;
        }
        deepAdapter.setNewData(deepData.getData());
    }

    public final void showHotRollData(HotRollData rollData) {
        // The old loop is removed from flipAnimator before cancel, so its end callback does not
        // start another cycle on the views removed next.
        if (flipAnimator != null) {
            AnimatorSet oldAnimator = flipAnimator;
            flipAnimator = null;
            oldAnimator.cancel();
        }
        rlNewestDynamic.removeAllViews();
        // 热点
        List<HotRollData.DataEntity.HostListEntity> hostList = rollData.getData().getHostList();
        // An empty hot list leaves the previous hot items in the adapter.
        if (!Tools.isListEmpty(hostList)) {
            hotAdapter.setNewData(hostList);
        }

        // 轮播
        List<HotRollData.DataEntity.PriceListEntity> priceList = rollData.getData().getPriceList();
        // With no prices the banner stays empty. The old loop is already cancelled, so nothing
        // rotates.
        if (Tools.isListEmpty(priceList)) {
            return;
        }
        // 一屏三条
        PriceChangeLayout itemView;
        // Three prices go on each page. Example: 8 prices give 2 full pages (prices 0–2 and 3–5),
        // then a partial page below holds prices 6 and 7 with a null third slot.
        int itemCounts = priceList.size()/3;
        for (int i=0;i<itemCounts;i++) {
            itemView = new PriceChangeLayout(mContext, priceList.get(i*3),
                    priceList.get(i*3 +1), priceList.get(i*3 +2), i);
            rlNewestDynamic.addView(itemView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getItemHeight()));
        }
        // 不够一屏， 另一轮播
        if (priceList.size() % 3 > 0) {
            PriceChangeLayout itemView1;
            if (priceList.size()%3 == 1) {
                itemView1 = new PriceChangeLayout(mContext, priceList.get(itemCounts*3),
                        null, null, itemCounts*3);
                rlNewestDynamic.addView(itemView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getItemHeight()));
            } else if (priceList.size()%3 == 2){
                itemView1 = new PriceChangeLayout(mContext, priceList.get(itemCounts*3),
                        priceList.get(itemCounts*3 +1), null, itemCounts*3);
                rlNewestDynamic.addView(itemView1, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getItemHeight()));
            }
        }
        // 判断轮播子 view 数大于 1，才轮播
        if (rlNewestDynamic.getChildCount() > 1) {
            startFlipAnimation();
        }
    }

    public final void showCategoryData(FutureTypeData futureData) {
        categoryAdapter.setNewData(futureData.getData());
    }

    public final void requestFastNews() {
        ReFIndFastNewsData reFIndHotData = new ReFIndFastNewsData();
        ReFIndFastNewsData.DataBean dataB = new ReFIndFastNewsData.DataBean();
        // Requests only the first five items, since this list is a preview.
        dataB.setPageNum(1);
        dataB.setPageSize(5);
        reFIndHotData.setData(dataB);
        NetUtils.postJsonSilent(this, mContext,FindFastNewsListData.class, reFIndHotData, "queryZGMessageService");
    }

    public final void requestHotRoll() {
        BaseRequestData rh = new BaseRequestData();
        NetUtils.postJsonSilent(this, mContext,HotRollData.class, rh, "getHotAndRollDataService");
    }

    public final void requestDeepData() {
        BaseRequestData rd = new BaseRequestData();
        NetUtils.postJsonSilent(this, mContext,
                DeepData.class, rd, "getDeepMessageService");
    }

    /**
     * 获取轮播的子 view 的总数
     * @return 子 view 数量
     */
    public final int getDynamicCount() {
        return rlNewestDynamic.getChildCount();
    }

    /**
     * 获取轮播下一个的 view 的索引
     * @return 索引
     */
    public final int getNextIndex() {
        // Example: flipIndex 2 with 3 pages gives 0, wrapping back to the first page.
        return (flipIndex + 1) % getDynamicCount();
    }

    public final int getItemHeight() {
        // Used both as each banner page's height and as the slide distance of the flip animation.
        return PhoneInfoUtil.dp2px(60);
    }

    /** ================================= category ============================================= */
    /**
     * 请求 成本 / 盈利 / 库存 / 产量 / 表需
     * @param typeCode 类型
     */
    public final void requestFutureByType(String typeCode) {
        ReFutureByTypeData reFutureByType = new ReFutureByTypeData();
        // The reply comes back through onDataSuccess under queryFutureByTypeService and replaces
        // the category list.
        reFutureByType.setData(new ReFutureByTypeData.DataBean(typeCode));
        NetUtils.postJsonSilent(this, mContext,
                FutureTypeData.class, reFutureByType, "queryFutureByTypeService");
    }

    /** ================================= price ================================================ */
    /**
     * 价格分类级联选择
     * @param categoryCode 一级分类编码
     * @param categoryName 一级分类名称
     */
    public final void openPriceCategory(String categoryCode, String categoryName) {
        if (!Tools.checkLogin(mContext)) {
            return;
        }

        // A stored data permission of 0 shows the price-map permission popup instead of the
        // picker.
        if (KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.data") == 0) {
            Tools.showPriceMapPermissionPopup(mContext);
            return;
        }

        // The first-level code and name come from this call. The picker callback supplies the
        // lower levels the user chose.
        PriceUtils.showTwoLevelPicker(mContext, categoryName, (categoryOne, categoryTwo, categoryThree) -> {
            onPriceCategoryLoaded(categoryCode, categoryName, categoryOne, categoryTwo, categoryThree);
        });
    }

    private void onPriceCategoryLoaded(String categoryCode,
                                       String categoryName,
                                       Object categoryOne,
                                       Object categoryTwo,
                                       Object categoryThree) {
        // The picker's first selection becomes the second level (code and name). Its second
        // selection becomes the third level, together with the unit. The casts expect the picker
        // to hand back these bean types.
        PriceThreeJsonData.ListOneBean one = (PriceThreeJsonData.ListOneBean) categoryOne;
        String twoCode = one.getCode();
        String twoName = one.getName();
        PriceThreeJsonData.ListOneBean.ListTwoBean two = (PriceThreeJsonData.ListOneBean.ListTwoBean) categoryTwo;
        String threeCode = two.getCode();
        String threeName = two.getName();
        String unit = two.getUnit();
        openPriceDetail(categoryCode, categoryName, twoCode, twoName, threeCode, threeName, unit);
    }

    public final void openPriceDetail(String categoryCode, String categoryName,
                                 String twoCode, String twoName,
                                 String threeCode, String threeName, String unit) {
        if (!Tools.checkLogin(mContext)) {
            return;
        }

        if (KvUtils.getInt(mContext, "com.fendevik.myzallsteel.permission.data") == 0) {
            Tools.showPriceMapPermissionPopup(mContext);
            return;
        }

        // Without supply permission, the three second-level names that match the hidden supply
        // tabs are refused with the same popup. This applies whether the call comes from hot
        // items, category items or the picker.
        if (!hasSupplyPermission) {
            if (twoName.equals("库存") || twoName.equals("产量") || twoName.equals("表需")) {
                Tools.showPriceMapPermissionPopup(mContext);
                return;
            }
        }

        PriceThreeBean priceThreeBean = new PriceThreeBean();
        priceThreeBean.setOneCode(categoryCode);
        priceThreeBean.setOneName(categoryName);
        priceThreeBean.setTwoCode(twoCode);
        priceThreeBean.setTwoName(twoName);
        priceThreeBean.setThreeName(threeName);
        priceThreeBean.setThreeCode(threeCode);
        priceThreeBean.setThreeUnit(unit);
        Bundle bundle = new Bundle();
        // The detail screen gets all three levels and the unit through one serializable bean
        // stored under the priceThreeBean key.
        bundle.putSerializable("priceThreeBean", priceThreeBean);
        openActivityWithBundle(PriceDetailActivity.class, bundle);
    }

    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String event) {
        // Reloads everything one second after a login event. This now includes the permission
        // request that loadData skips while logged out.
        new Handler().postDelayed(this::loadData, 1000);
    }

}
