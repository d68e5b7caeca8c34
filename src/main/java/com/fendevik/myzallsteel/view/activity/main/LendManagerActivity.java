/*
 * Shows a company's credit limit in a list header and its loan and repayment records below, with a
 * status filter and a way to switch company. initListener wires pull-to-refresh, the list adapter,
 * the header and the filter labels, then asks for the record list; loadData asks for the credit
 * limit. Both requests go through NetUtils, and replies come back to onDataSuccess keyed by the
 * service name. The credit-limit reply overwrites companyId, which every later request sends.
 * Picking another company goes out to LendSelectCompanyActivity with request code 100, and the id
 * it returns reloads both parts.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.LendCreditLimitData;
import com.fendevik.myzallsteel.entity.LendRefundListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCreditLimitData;
import com.fendevik.myzallsteel.requestentity.ReLendRefundListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.LendListAdapter;
import com.fendevik.myzallsteel.view.ui.bar.CircleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:借还款管理
 */
public class LendManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public LendListAdapter listAdapter;
    /**
     * Filter labels in the order the picker lists them; onStatusFilterChanged turns the chosen
     * label back into a numeric code.
     */
    public List<String> statusList = new ArrayList<>();
    // 接口加载的参数
    public Long companyId;
    /**
     * Status code sent with the record-list request; null means no status filter.
     */
    public Integer appStatus;

    @Override
    public String getPageTitle() {
        return "借还款管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_manager;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void initListener() {
        // initAdapter must run before initHeader, because initHeader adds its view to listAdapter
        // and would otherwise hit a null adapter.
        initRefresh();
        initAdapter();
        initHeader();
        initStatusOptions();
        requestRefundList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the startActivityForResult call in onClick; when the extra is
        // missing, companyId becomes -1.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            companyId = data.getLongExtra("companyId", -1l);
            requestCreditLimit();
            requestRefundList();
        }
    }

    public final void initAdapter() {
        listAdapter = new LendListAdapter(context);
        rvContent.setAdapter(listAdapter);
        // The lambda hands the click to onRefundItemClick, which picks the action by the record's
        // status text.
        listAdapter.setOnItemClickListener((adapter, view, position) -> onRefundItemClick(adapter, view, position));
    }

    public final void initRefresh() {
        srlContent.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Pull-down only refreshes; paging is switched off because each request loads the whole
        // list.
        srlContent.setEnableLoadMore(false);
    }

    public final void initHeader() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lend_manager_head, rvContent,
                false);
        tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        inflater = (TextView) view.findViewById(R.id.tv_company_name);
        TextView tvChange = (TextView) view.findViewById(R.id.tv_change);
        RelativeLayout rlSysType = (RelativeLayout) view.findViewById(R.id.rl_sys_type);
        tvSysType = (TextView) view.findViewById(R.id.tv_sys_type);
        circleBar = (CircleBarView) view.findViewById(R.id.cbv_bar);
        tvTotalMoney = (TextView) view.findViewById(R.id.tv_total_money);
        tvSurplusMoney = (TextView) view.findViewById(R.id.tv_surplus_money);
        tvUseMoney = (TextView) view.findViewById(R.id.tv_use_money);
        tvChange.setOnClickListener(this);
        rlSysType.setOnClickListener(this);
        // Header views are kept in fields so that bindCreditLimit can fill them later; the change
        // link and the status row both use this activity's onClick.
        listAdapter.addHeaderView(view);
    }

    public final void initStatusOptions() {
        statusList.add("全部");
        statusList.add("审核中");
        statusList.add("还款中");
        statusList.add("已还款");
        statusList.add("已逾期");
        statusList.add("审核失败");
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {
        requestCreditLimit();
    }

    @Override
    public void onDataSuccess(BaseData t, String method) {
        // Replies are routed by the service name given in requestCreditLimit and
        // requestRefundList.
        switch (method) {
            case "getEloanCreditService":
                LendCreditLimitData limitData = (LendCreditLimitData) t;
                bindCreditLimit(limitData);
                break;
            case "eloanRecordsService":
                LendRefundListData listData = (LendRefundListData) t;
                // A non-empty list replaces the rows, and an empty list clears them; when the
                // reply has no data at all, the old rows stay.
                if (listData.getData() != null) {
                    List<LendRefundListData.DataBean> dataBeans = listData.getData();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        listAdapter.setNewData(dataBeans);
                    } else {
                        listAdapter.setNewData(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String method) {
        super.onRequestFinish(method);
        switch (method) {
            case "getEloanCreditService":
            case "eloanRecordsService":
                // Both services end the refresh spinner, so a pull that starts both requests stops
                // spinning as soon as either one finishes.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                Intent intent = new Intent(LendManagerActivity.this,
                        LendSelectCompanyActivity.class);
                intent.putExtra("companyId", companyId);
                // The reply comes back in onActivityResult under request code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_sys_type:
                // The picker writes the chosen label into tvSysType, and the callback then reads
                // it back from there.
                Tools.showStringPickerWithCallback(context, tvSysType, statusList,
                        () -> onStatusFilterChanged());
                break;
            default:
                break;
        }
    }

    private void onStatusFilterChanged() {
        String status = tvSysType.getText().toString();
        // The mapping is by label, for example "已还款" gives 3 and "全部" gives null. A label not
        // listed here leaves appStatus as it was, and the list still reloads.
        switch (status) {
            case "全部":
                appStatus = null;
                break;
            case "审核中":
                appStatus = 0;
                break;
            case "审核失败":
                appStatus = 2;
                break;
            case "已还款":
                appStatus = 3;
                break;
            case "还款中":
                appStatus = 4;
                break;
            case "已逾期":
                appStatus = 5;
                break;
            default:
                break;
        }
        requestRefundList();
    }

    public final void requestCreditLimit() {
        ReCreditLimitData requestData = new ReCreditLimitData();
        ReCreditLimitData.DataBean dataBean = new ReCreditLimitData.DataBean();
        // The company id goes out as memberId; before any reply or selection, it is null.
        dataBean.setMemberId(companyId);
        requestData.setData(dataBean);
        NetUtils.postJson(this, context, LendCreditLimitData.class, requestData,
                "getEloanCreditService");
    }

    public final void requestRefundList() {
        ReLendRefundListData requestData = new ReLendRefundListData();
        ReLendRefundListData.DataBean dataBean = new ReLendRefundListData.DataBean();
        // appStatus is sent as it stands, so null asks for every status.
        dataBean.setCompanyId(companyId);
        dataBean.setAppStatus(appStatus);
        requestData.setData(dataBean);
        NetUtils.postJsonList(this, context, LendRefundListData.class, requestData,
                "eloanRecordsService");
    }

    public TextView tvNotice; // 提示
    public TextView inflater; // 公司名称
    public TextView tvSysType; // 状态筛选
    public CircleBarView circleBar; // 比例条
    public TextView tvTotalMoney; // 总额度
    public TextView tvSurplusMoney; // 剩余额度
    public TextView tvUseMoney; //  已用额度

    // 公司名称，额度, id，等
    public final void bindCreditLimit(LendCreditLimitData limitData) {
        if (limitData.getData() != null) {
            LendCreditLimitData.DataBean dataBean = limitData.getData();
            tvNotice.setText(String.format(getString(R.string.lend_week_notice), dataBean.getCount()));
            inflater.setText(dataBean.getCompanyName());
            // Storing the company id from the reply means that later refreshes and filters ask for
            // this company.
            companyId = dataBean.getCompanyId();
            tvSurplusMoney.setText(dataBean.getUsableamt());
            tvUseMoney.setText(dataBean.getUsedamt());
            tvTotalMoney.setText(dataBean.getCreditAmt());
            // 设置比例条
            circleBar.setMaxNum(100f);
            float percent = Tools.calculatePercent(dataBean.getUsedamt(),
                    dataBean.getCreditAmt());
            circleBar.setProgressNum(percent, 2000);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets the inherited page counter to 1 and reloads both the header and the
        // list.
        page = 1;
        requestCreditLimit();
        requestRefundList();
    }

    private void onRefundItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LendRefundListData.DataBean> refundList = listAdapter.getData();
        LendRefundListData.DataBean dataBean = refundList.get(position);
        String status = dataBean.getAppStatus();
        // The switch compares the record's status text, not the numeric filter codes. Only the
        // three repayment states open the detail page; the review states show a toast, and any
        // other text does nothing.
        switch (status) {
            case "审核中":
                ToastUtil.showShortToast(context, "借款审核中");
                break;
            case "已还款":
            case "已逾期":
            case "还款中":
                // The whole record is passed as a Serializable extra under "dataBean".
                Bundle bundle = new Bundle();
                bundle.putSerializable("dataBean", dataBean);
                openActivityWithExtras(LendDetailActivity.class, bundle);
                break;
            case "审核失败":
                ToastUtil.showShortToast(context, "借款未通过审核");
                break;
            default:
                break;
        }
    }

}
