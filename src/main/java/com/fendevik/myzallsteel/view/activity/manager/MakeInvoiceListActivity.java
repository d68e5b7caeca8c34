/*
 * Lists the user's invoices page by page, with pull-to-refresh, load-more and an optional date
 * range filter. Every load goes through requestInvoiceList, which posts page, pageSize and any
 * chosen range. onDataSuccess then replaces the list for page 1 or appends for later pages, and
 * onRequestFinish stops the refresh indicator. The page, count and pageSize fields come from
 * BaseActivity and are shared by refresh, load-more and the filter. Tapping a row opens
 * MakeInvoiceDetailActivity with the invoice id under the "id" extra.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MakeInvoiceListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReMakeInvoiceListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.MakeInvoiceListAdapter;

import java.util.Date;
import java.util.Objects;

/**
 * 我的发票
 */
public class MakeInvoiceListActivity extends BaseActivity {

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public MakeInvoiceListAdapter adapter;
    /**
     * Start and end date text captured by applyFilter. requestInvoiceList reads these fields
     * rather than the text views, so a refresh keeps the last applied range.
     */
    public String startTime;
    public String endTime;

    @Override
    public String getPageTitle() {
        return "我的发票";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_invoice_list;
    }

    @Override
    public void loadData() {
        requestInvoiceList();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        initAdapter();
        // The adapter must exist before the listeners are set, because the item-click listener is
        // attached to it.
        bindRefreshListeners();
    }

    /**
     * 绑定刷新
     */
    public final void bindRefreshListeners() {
        srlContent.setOnRefreshListener(this::reloadFirstPage);
        srlContent.setOnLoadMoreListener(this::loadNextPage);
    }

    /**
     * 刷新数据
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // Resets to the first page; the current filter range stays in effect.
        page = 1;
        requestInvoiceList();
    }

    /**
     * 加载更多
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // count holds the server's total page count. With count 3 and page 2, load-more asks for
        // page 3; at page 3 it requests nothing and only ends the load-more state.
        if(page<count) {
            page++;
            requestInvoiceList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        adapter = new MakeInvoiceListAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::openInvoiceDetail);
    }

    /**
     * 打开详情
     */
    private void openInvoiceDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads the row from the activity's adapter field, not from the lambda parameter of the
        // same name; the id is what MakeInvoiceDetailActivity reads as "id".
        bundle.putLong("id",this.adapter.getData().get(position).getId());
        openActivityWithExtras(MakeInvoiceDetailActivity.class,bundle);
    }

    @OnClick({R.id.btn_search, R.id.tv_end_time, R.id.tv_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Picking a date runs applyFilter at once, so after picking one side the user is
                // prompted for the other until both are set.
                Tools.showDatePickerFrom2018(context,tvStartTime, this::applyFilter);
                break;
            case R.id.tv_end_time:
                Tools.showDatePickerFrom2018(context,tvEndTime,this::applyFilter);
                break;
            case R.id.btn_search:
                applyFilter();
                break;
        }
    }

    /**
     * 应用筛选条件
     */
    public final void applyFilter() {
        startTime = tvStartTime.getText().toString();
        endTime = tvEndTime.getText().toString();

        // A range with exactly one side filled is rejected with a prompt; when both sides are
        // empty, no date filter is applied.
        if(!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
            ToastUtil.showShortToast(context,"请选择结束时间");
            return;
        }

        if(TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            ToastUtil.showShortToast(context,"请选择开始时间");
            return;
        }

        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Date date1 = Objects.requireNonNull(DateUtils.parseDateWithFormat(startTime,DateUtils.ymdformat));
            Date date2 = DateUtils.parseDateWithFormat(endTime,DateUtils.ymdformat);
            // A start later than the end is refused; equal dates pass this check.
            if(date1.getTime() > date2.getTime()){
                ToastUtil.showShortToast(context,"请选择正确的时间");
                return;
            }
        }
        // A valid filter restarts from page 1, so the list is replaced rather than appended to.
        page = 1;
        requestInvoiceList();
    }

    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        super.onDataSuccess(data, requestTag);
        switch (requestTag){
            case "queryInvoiceService":
                MakeInvoiceListData listData = (MakeInvoiceListData) data;
                // page is taken from the server's pageNum, so local state follows the page that
                // was actually returned.
                count = listData.getData().getPages();
                page = listData.getData().getPageNum();
                // Page 1 re-enables load-more, then disables it again if the page came back
                // shorter than pageSize, since a short page means there is nothing further.
                if(page == 1){
                    srlContent.setNoMoreData(false);
                    if(!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.setNewData(listData.getData().getList());
                        if(listData.getData().getList().size()<pageSize){
                            srlContent.setNoMoreData(true);
                        }
                    } else {
                        // An empty first page clears the list and shows the empty placeholder.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if(!Tools.isListEmpty(listData.getData().getList())) {
                        adapter.addData(listData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context,"暂无更多数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {
        switch (requestTag){
            case "queryInvoiceService":
                // Ends whichever of refresh or load-more is running for this request.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * 获取发票列表
     */
    public final void requestInvoiceList() {
        ReMakeInvoiceListData requestData = new ReMakeInvoiceListData();
        ReMakeInvoiceListData.DataBean dataBean = new ReMakeInvoiceListData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        //开始时间
        if(!TextUtils.isEmpty(startTime)) {
            // The start bound is the start date's parsed time in milliseconds.
            dataBean.setStartTime(DateUtils.parseDate(startTime).getTime());
        }
        //结束时间
        if(!TextUtils.isEmpty(endTime)){
            // Appending 23:59:59 makes the end bound the last second of the chosen day, so
            // invoices from that whole day are included.
            Date date = Objects.requireNonNull(DateUtils.parseDateWithFormat(endTime + " 23:59:59",DateUtils.fullDateTimeFormat));
            dataBean.setEndTime(date.getTime());
        }
        requestData.setData(dataBean);
        NetUtils.postJsonList(this,context, MakeInvoiceListData.class,requestData,"queryInvoiceService");
    }
}
