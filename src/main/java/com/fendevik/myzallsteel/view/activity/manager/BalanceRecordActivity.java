/*
 * Lists account balance log entries page by page with pull-to-refresh and load-more, filtered by
 * an optional business type and month. initListener wires refresh and the adapter and loads the
 * business type list silently, and loadData fetches the first log page. requestAccountLog builds
 * every query from the inherited page and pageSize plus the current filter views. onDataSuccess
 * then uses the server's page number to replace or append rows. The inherited page and count are
 * shared by the refresh, load-more and search paths.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AcountLogData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.QueryBuzTypeData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReAcountLogData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.BalanceRecordAdapter;

import java.util.Date;
import java.util.List;

/**
 * Class: BalanceRecordActivity  余额记录页面
 */
public class BalanceRecordActivity extends BaseActivity {

    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    @BindView(R.id.tv_sys_type)
    public TextView tvSysType;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.btn_search)
    public Button btnSearch;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.rl_sys_type)
    public RelativeLayout rlSysType;

    @BindView(R.id.rl_time)
    public RelativeLayout rlTime;

    /*系统类型的选择*/
    public List<QueryBuzTypeData.DataEntity> buzTypes;

    public BalanceRecordAdapter adapter;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setupRefresh();
        adapter = new BalanceRecordAdapter(context);
        rvContent.setAdapter(adapter);

        BaseRequestData requestData=new BaseRequestData();
        NetUtils.postJsonSilent(this, context, QueryBuzTypeData.class, requestData, "queryBuzTypeService");

    }

    @Override
    public void loadData() {
        requestAccountLog();
    }

    @Override
    public String getPageTitle() {
        return "余额记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_record;
    }


    @OnClick({R.id.rl_sys_type,
            R.id.rl_time,
            R.id.btn_search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // Search restarts from the first page so new filters replace the list rather than
                // append to it.
                page = 1;
                requestAccountLog();
                break;
            case R.id.rl_sys_type:
                // The picker opens only after queryBuzTypeService has filled buzTypes; before
                // that, or when the list is empty, the tap does nothing.
                if (!Tools.isListEmpty(buzTypes)) {
                    Tools.showBusinessTypePicker(context, tvSysType, buzTypes);
                }
                break;
            case R.id.rl_time:
                Tools.showMonthPicker(context, tvTime);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData successData, String url) {
        super.onDataSuccess(successData, url);
        switch (url) {
            case "queryAccountLogService":
                AcountLogData acountLogData = (AcountLogData) successData;
                // count holds the total number of pages and page is taken from the reply, so later
                // load-more steps count from what the server actually returned.
                count = acountLogData.getData().getPages();
                page = acountLogData.getData().getPageNum();
                // The first page replaces the list, and setNoMoreData(false) re-enables load-more
                // that an earlier last page had turned off.
                if (page == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(acountLogData.getData().getList())) {
                        adapter.setNewData(acountLogData.getData().getList());
                        // A short first page, with fewer rows than pageSize, means there is
                        // nothing more to load.
                        if (acountLogData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // With no rows, the list is cleared and the empty view is shown.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // Later pages append their rows; an empty later page only shows a toast.
                    if (!Tools.isListEmpty(acountLogData.getData().getList())) {
                        adapter.addData(acountLogData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "queryBuzTypeService":
                QueryBuzTypeData queryBuzTypeData = (QueryBuzTypeData) successData;
                buzTypes = queryBuzTypeData.getData();
                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryAccountLogService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    public final void requestAccountLog() {
        ReAcountLogData reAcountLogData = new ReAcountLogData();
        ReAcountLogData.DataEntity dataEntity = new ReAcountLogData.DataEntity();
        dataEntity.setPageNum(page);
        dataEntity.setPageSize(pageSize);
        // The business type id is read from the tag on tvSysType and must be numeric text,
        // otherwise Integer.parseInt throws NumberFormatException.
        if (tvSysType.getTag() != null) {//选择 系统类型
            dataEntity.setBuzTypeId(Integer.parseInt(tvSysType.getTag().toString()));
        }

        // The month text has "-01 00:00:00" appended so parseFullDateTime reads the first moment
        // of that month. getEndOfMonth gives the closing bound, and both bounds are sent as epoch
        // milliseconds.
        if (!TextUtils.isEmpty(tvTime.getText().toString())) {//选择 年月
            String monthText = tvTime.getText().toString();
            String startText = monthText + "-01 00:00:00";
            Date startDate = DateUtils.parseFullDateTime(startText);

            Date endDate = DateUtils.getEndOfMonth(startDate);

            dataEntity.setStartLogTime(startDate.getTime());
            dataEntity.setEndLogTime(endDate.getTime());
        }
        reAcountLogData.setData(dataEntity);
        NetUtils.postJsonList(this, context, AcountLogData.class, reAcountLogData, "queryAccountLogService");
    }

    public final void setupRefresh() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Pull-to-refresh always restarts at page 1 with whatever filters are currently shown.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestAccountLog();
    }

    /**
     * The next page is requested only while page is below count; for example, at page 3 of 3 no
     * request is sent and the list is marked as having no more data.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (page < count) {
            page += 1;
            requestAccountLog();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }
}
