/*
 * Shows a paged list of invoices for one order, whose id arrives through the arguments built in
 * newInstance. initAdapter reads that id, wires the adapter and the refresh and load-more
 * listeners, then fetches the first page. Every fetch goes through loadInvoices, and the reply
 * comes back to onDataSuccess under the "queryInvoiceService" request code, which fills or extends
 * the adapter. The paging counters pageIndex, pageSize and totalCount come from BaseFragment and
 * are shared by the listeners, the request builder and the reply handler.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MakeInvoiceListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReMakeInvoiceListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.MakeInvoiceDetailActivity;
import com.fendevik.myzallsteel.view.adapter.MakeInvoiceListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class DetailInvoiceInfoFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public Long orderId;
    public MakeInvoiceListAdapter invoiceAdapter;

    public static DetailInvoiceInfoFragment newInstance(long orderId) {
        DetailInvoiceInfoFragment fragment = new DetailInvoiceInfoFragment();
        Bundle b = new Bundle();
        b.putLong("orderId", orderId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initAdapter() {
        // getArguments() returns null unless arguments were set, so this relies on the fragment
        // being made through newInstance; a missing key would read as 0.
        Bundle arg = getArguments();
        orderId = arg.getLong("orderId");
        setupInvoiceAdapter();
        setupRefreshListeners();

        loadInvoices();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    public final void setupInvoiceAdapter() {
        invoiceAdapter = new MakeInvoiceListAdapter(mContext);
        rvContent.setAdapter(invoiceAdapter);
        // Tapping a row opens the invoice detail screen and passes that row's id under the key
        // "id".
        invoiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle arg = new Bundle();
            arg.putLong("id", invoiceAdapter.getData().get(position).getId());
            openActivityWithBundle(MakeInvoiceDetailActivity.class, arg);
        });
    }

    public final void setupRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadInvoices();
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            // totalCount holds the page count from the last reply, so with 3 pages and pageIndex 2
            // this loads page 3, while at page 3 it only marks that there is no more data.
            if (pageIndex < totalCount) {
                pageIndex++;
                loadInvoices();
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }

    public final void loadInvoices() {
        ReMakeInvoiceListData mReq = new ReMakeInvoiceListData();
        ReMakeInvoiceListData.DataBean mData = new ReMakeInvoiceListData.DataBean();
        mData.setPageNum(pageIndex);
        mData.setPageSize(pageSize);
        mData.setOrderId(orderId);
        mReq.setData(mData);
        NetUtils.postJsonList(this, mContext, MakeInvoiceListData.class, mReq, "queryInvoiceService");
    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        super.onDataSuccess(data, requestCode);
        switch (requestCode) {
            case "queryInvoiceService":
                MakeInvoiceListData resp = (MakeInvoiceListData) data;
                // totalCount receives the number of pages, not rows, and pageIndex is re-synced to
                // the page the server says it returned.
                totalCount = resp.getData().getPages();
                pageIndex = resp.getData().getPageNum();
                // The first page replaces the list: the no-more-data flag is cleared, then set
                // again when the page holds fewer than pageSize rows, for example 7 rows with a
                // pageSize of 10.
                if (pageIndex == 1) {
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(resp.getData().getList())) {
                        invoiceAdapter.setNewData(resp.getData().getList());
                        if (resp.getData().getList().size() < pageSize) {
                            srlContent.setNoMoreData(true);
                        }
                    } else {
                        // The data is cleared before the empty view is set, so the placeholder
                        // text shows in place of stale rows.
                        invoiceAdapter.setNewData(null);
                        invoiceAdapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "暂无此订单的发票信息"));
                    }
                } else {
                    if (!Tools.isListEmpty(resp.getData().getList())) {
                        invoiceAdapter.addData(resp.getData().getList());
                    } else {
                        // A later page that comes back empty keeps the rows already shown and only
                        // shows a short toast.
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestCode) {
        // Ends the refresh or load-more animation for the invoice request; other request codes are
        // left alone.
        switch (requestCode) {
            case "queryInvoiceService":
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }
}
