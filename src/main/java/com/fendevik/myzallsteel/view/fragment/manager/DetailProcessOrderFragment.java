/*
 * Shows the processing work orders of one order as a single, unpaged list. Pull-to-refresh and
 * load-more are both switched off, so the only reload paths are loadData and the
 * "refreshProcessOrder" EventBus event. Each reload sends one request, and onDataSuccess replaces
 * the adapter's whole contents.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ProcessOrderListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReOrderDetailData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.manager.ProcessOrderActivity;
import com.fendevik.myzallsteel.view.adapter.ProcessOrderListAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.io.Serializable;

import org.simple.eventbus.Subscriber;

public class DetailProcessOrderFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    /**
     * Null until initAdapter reads the arguments, so loadProcessOrders relies on initAdapter
     * having run before it.
     */
    public Long orderId;
    public ProcessOrderListAdapter adapter;

    public static DetailProcessOrderFragment newInstance(long orderId) {
        DetailProcessOrderFragment fragment = new DetailProcessOrderFragment();
        Bundle b = new Bundle();
        b.putLong("orderId", orderId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initViews() {
        // Both views must already be bound here, because the refresh layout is configured and the
        // adapter attached straight away.
        setupRefreshLayout();
        setupProcessAdapter();
    }

    @Override
    public void initAdapter() {
        Bundle arg = getArguments();
        orderId = arg.getLong("orderId");
    }

    @Override
    public void loadData() {

        loadProcessOrders();
    }

    @Override
    public void initListeners() {

    }

    public final void setupProcessAdapter() {
        adapter = new ProcessOrderListAdapter(mContext);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, i) -> {
            Bundle arg = new Bundle();
            // The whole item is passed rather than an id. The cast throws ClassCastException at
            // tap time if the adapter's item type does not implement Serializable.
            arg.putSerializable("data", (Serializable) adapter.getData().get(i));
            openActivityWithBundle(ProcessOrderActivity.class, arg);
        });
    }

    public final void setupRefreshLayout() {
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
    }

    public final void loadProcessOrders() {
        ReOrderDetailData mReq = new ReOrderDetailData();
        ReOrderDetailData.DataBean mData = new ReOrderDetailData.DataBean();
        mData.setOrderId(orderId);
        mReq.setData(mData);
        NetUtils.postJsonList(this, mContext, ProcessOrderListData.class, mReq, "getWorkOrderWarehouseService");
    }

    @Override
    public void onDataSuccess(BaseData data, String requestCode) {
        super.onDataSuccess(data, requestCode);
        switch (requestCode) {
            case "getWorkOrderWarehouseService":
                ProcessOrderListData resp = (ProcessOrderListData) data;
                // A null or empty list clears the rows and shows the "no processing order"
                // placeholder; otherwise the list is replaced whole, since there is no paging.
                if (!Tools.isListEmpty(resp.getData())) {
                    adapter.setNewData(resp.getData());
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(Tools.getEmptyViewWithText(mContext, "暂无加工单信息"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Subscriber(tag = "refreshProcessOrder")
    public void refreshProcessOrder(String str) {
        // Any post under this tag reloads the list for the same order id, with the same
        // replace-all handling.
        loadProcessOrders();
    }
}
