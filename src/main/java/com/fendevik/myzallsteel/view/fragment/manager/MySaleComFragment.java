/*
 * Shows a ranking contest screen for either purchases (type 1) or sales (type 2): weight and
 * amount totals, a rank and beat-percentage line, two weight bars comparing the user with a rival,
 * and a paged ranking list. initViews reads the type from the arguments and labels the screen. It
 * also uses the stored member or merchant flag to choose between the bind prompt and the content.
 * For a bound user, loadData posts the contest request and the first ranking page through
 * NetUtils. Replies come back to onDataSuccess keyed by service name, and onRequestFinish ends the
 * refresh layout's loading state.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CompeteData;
import com.fendevik.myzallsteel.entity.QueryRankData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQueryCompeteData;
import com.fendevik.myzallsteel.requestentity.ReQueryRankData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.fendevik.myzallsteel.view.adapter.SaleRankAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.chart.BarChartManager;
import com.fendevik.myzallsteel.view.ui.custom.PowerCompareView;

public class MySaleComFragment extends BaseFragment {

    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.weight_title_tv)
    public TextView weightTitleTv;
    @BindView(R.id.weight_count_tv)
    public TextView weightCountTv;
    @BindView(R.id.buy_money_title_tv)
    public TextView buyMoneyTitleTv;
    @BindView(R.id.buy_money_count_tv)
    public TextView buyMoneyCountTv;
    @BindView(R.id.bar_chart_weight)
    public BarChart barChartWeight;
    @BindView(R.id.bar_chart_price)
    public BarChart barChartPrice;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.rv_rank)
    public RecyclerView rvRank;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_go_bind)
    public TextView tvGoBind;   //去绑定
    @BindView(R.id.ll_no_bind)
    public LinearLayout llNoBind;
    @BindView(R.id.tv_beat_percent)
    public TextView tvBeatPercent;
    @BindView(R.id.pcv_my_sales_weight)
    public PowerCompareView pcvMySalesWeight;
    @BindView(R.id.pcv_rival)
    public PowerCompareView pcvRival;

    public boolean isMerchant; //是否是商家
    public boolean isMember;   //是否是会员
    /**
     * Set from the "type" argument in initViews. The value 1 selects the purchase texts and the
     * member check; any other value selects the sales texts, and only 2 also applies the merchant
     * check.
     */
    public int type = 1;         //记录采购或者销售
    public SaleRankAdapter rankAdapter;
    public BarChartManager weightChartManager;
    public BarChartManager priceChartManager;
    //图表的色彩数组
    public SparseArray<Pair<String, String>> chartColors = new SparseArray<>(2);

    /**
     * Requests the next ranking page while pageIndex is below the total page count. For example,
     * with pageIndex 2 and totalCount 3 it asks for page 3; a later call with both at 3 only marks
     * the list as having no more data.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (pageIndex < totalCount) { //小于总页数，当然加载下一页
            pageIndex++;
            requestRankData();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * Stores the tag and the type in the arguments; initViews reads "type" back from them.
     */
    public static MySaleComFragment newInstance(String tag, int type) {
        MySaleComFragment fragment = new MySaleComFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(tag);
        bundle.putString("", tag);
        bundle.putInt("type", type);  //type 1表示采购, 2表示销售
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only tv_go_bind is wired to this handler, so the switch has a single case, which opens the
     * identity selection screen.
     */
    @OnClick(R.id.tv_go_bind)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_bind:  //去绑定
                openActivity(SelectIdentityActivity.class);
                break;
        }
    }

    /**
     * Asks for one ranking page of five rows for the current type at pageIndex; the reply reaches
     * onDataSuccess under "queryRankingService".
     */
    public final void requestRankData() {
        ReQueryRankData reQueryRankData = new ReQueryRankData();
        ReQueryRankData.DataEntity dataEntity = new ReQueryRankData.DataEntity();
        dataEntity.setType(type);
        dataEntity.setPageNum(pageIndex);
        dataEntity.setPageSize(5);
        reQueryRankData.setData(dataEntity);
        NetUtils.postJsonList(this, mContext, QueryRankData.class, reQueryRankData, "queryRankingService");
    }


    @Override
    public void initViews() {
        //得到当前的类型
        type = getArguments().getInt("type");
        if (type == 1) {
            weightTitleTv.setText("累计采购重量");
            buyMoneyTitleTv.setText("累计采购金额");
            tvRank.setText("实时采购排名");
            pcvMySalesWeight.setRightText("我的采购重量");
        } else {
            weightTitleTv.setText("累计销售重量");
            buyMoneyTitleTv.setText("累计销售金额");
            tvRank.setText("实时销售排名");
            pcvMySalesWeight.setRightText("我的销售重量");
        }
        //判断用户身份
        isMember = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismember", false);
        isMerchant = KvUtils.getBoolean(mContext, "com.fendevik.myzallsteel.ismerchant", false);

        // Purchases need the stored member flag and sales need the merchant flag. When the
        // matching flag is false, the bind prompt replaces the content.
        if (type == 1) {
            if (!isMember) {
                llNoBind.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } else {
                llNoBind.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        }

        if (type == 2) {
            if (!isMerchant) {
                llNoBind.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } else {
                llNoBind.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        }
        //初始化颜色
        initChartColors();
        //初始化自定义图表 管理器
        weightChartManager = new BarChartManager(barChartWeight, chartColors);
        priceChartManager = new BarChartManager(barChartPrice, chartColors);
        //初始化下拉刷新
        initRefreshLayout();
        // The ranking list is vertical and its adapter starts empty; rows arrive only through
        // onDataSuccess.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRank.setLayoutManager(manager);
        rankAdapter = new SaleRankAdapter(mContext);
        rvRank.setAdapter(rankAdapter);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Requests go out only when the flag matching the type is set: the contest figures and the
     * first ranking page are sent together and come back separately. Otherwise onRequestSuccess is
     * called directly and nothing is sent.
     */
    @Override
    public void loadData() {
        //排位赛  1采购2销售 判断身份
        if ((type == 1 && isMember) || (type == 2 && isMerchant)) {
            //请求排位赛数据
            ReQueryCompeteData reQueryCompeteData = new ReQueryCompeteData();
            ReQueryCompeteData.DataEntity dataEntity = new ReQueryCompeteData.DataEntity();
            dataEntity.setType(type);
            reQueryCompeteData.setData(dataEntity);
            NetUtils.postJson(this, mContext, CompeteData.class, reQueryCompeteData, "competitivenessService");
            //请求排名榜
            requestRankData();
        } else {
            onRequestSuccess();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_sale_com;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    /**
     * Only the ranking request ends the refresh or load-more state; the contest request has no
     * case here.
     */
    @Override
    public void onRequestFinish(String sign) {
        switch (sign) {
            case "queryRankingService":   //排名榜请求结束
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData entity, String sign) {
        switch (sign) {
            case "competitivenessService": //排位赛数据
                CompeteData competeData = (CompeteData) entity;
                showCompeteData(competeData);
                break;
            case "queryRankingService":  //排名榜
                QueryRankData rankData = (QueryRankData) entity;
                // The server's page count and page number overwrite the local paging state, so
                // loadMore compares against what the last reply reported.
                totalCount = rankData.getData().getPages();
                pageIndex = rankData.getData().getPageNum();

                // Page 1 replaces the adapter's rows, or clears them and shows the empty view.
                // Later pages append, and an empty later page only shows a toast.
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(rankData.getData().getList())) {
                        rankAdapter.setNewData(rankData.getData().getList());
                    } else {
                        rankAdapter.setNewData(null);
                        rankAdapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    if (!Tools.isListEmpty(rankData.getData().getList())) {
                        rankAdapter.addData(rankData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }

                break;
        }
    }


    /**
     * Each pair holds the same color string twice.
     */
    public final void initChartColors() {
        //图表颜色
        chartColors.put(0, new Pair<>("#5AA5F4", "#5AA5F4"));
        chartColors.put(1, new Pair<>("#FF8B57", "#FF8B57"));
    }

    /**
     * Pull-to-refresh and load-more both start switched off, and load-more stays off on a list
     * shorter than the screen; the load-more listener is still set to loadMore.
     */
    public final void initRefreshLayout() {
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnLoadMoreListener(this::loadMore);
    }

    /**
     * description: 排位赛图表数据
     */
    public final void showCompeteData(CompeteData competeData) {
        // Does nothing when the reply carries no data; the totals are shown as received.
        if (competeData.getData() != null) {
            //设置总重量和总金额
            weightCountTv.setText(competeData.getData().getTotalWeight() + "");
            buyMoneyCountTv.setText(competeData.getData().getTotalAmt() + "");

            //设置文字
            String rankStr = competeData.getData().getRanking();
            // The rank and the beat percentage are each drawn in the colorFF3F3F resource, bold
            // and 1.2 times normal size, between plain text pieces. Because the pieces are
            // appended in order, the text reads the rank, then a line break, then the beaten
            // share.
            SpannableString rankSpan = new SpannableString(rankStr);
            rankSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorFF3F3F)), 0
                    , rankStr.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rankSpan.setSpan(new StyleSpan(Typeface.BOLD), 0
                    , rankStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rankSpan.setSpan(new RelativeSizeSpan(1.2f), 0, rankStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBeatPercent.append(new SpannableString("当前排名第"));
            tvBeatPercent.append(rankSpan);
            tvBeatPercent.append(new SpannableString("位\n"));


            String beatStr = competeData.getData().getBeatOpponent() + "%";
            SpannableString beatSpan = new SpannableString(beatStr);
            beatSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorFF3F3F)), 0
                    , beatStr.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beatSpan.setSpan(new StyleSpan(Typeface.BOLD), 0
                    , beatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beatSpan.setSpan(new RelativeSizeSpan(1.2f), 0, beatStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvBeatPercent.append(new SpannableString("击败了"));
            tvBeatPercent.append(beatSpan);
            tvBeatPercent.append(new SpannableString("的平台用户"));


            // Both weights are parsed from strings and summed, so each bar shows its part of the
            // combined total. For example, 30 and 10 tonnes give 40, drawn as 30 of 40 and 10 of
            // 40.
            float myWeight = Float.parseFloat(competeData.getData().getTotalWeight());
            float rivalWeight = Float.parseFloat(competeData.getData().getRivalWeight());
            float totalWeight = myWeight + rivalWeight;
            pcvMySalesWeight.setData(myWeight, totalWeight, "吨");
            pcvRival.setData(rivalWeight, totalWeight, "吨");
        }


    }

}
