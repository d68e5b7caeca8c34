/*
 * Shows a paged list of order notices that the user can pull to refresh, page through and tap to
 * open an order. requestNoticeList posts the current page and pageSize under the tag
 * "queryOrderMessageService". The reply comes back to onDataSuccess, which takes count and page
 * from the server and then replaces the adapter's list on page 1 or adds to it on later pages.
 * onRequestFinish then stops the refresh layout's indicator. A title-bar action places a support
 * call.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MsgNoticeData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonPagesData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZBuyerOrderDetailActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.fendevik.myzallsteel.view.adapter.MsgNoticeAdapter;

/**
 * 通知
 */
public class MsgNoticeActivity extends BaseActivity {

    @BindView(R.id.rv_content) public RecyclerView rvContent;
    @BindView(R.id.srl_content) public SmartRefreshLayout srlContent;

    /**
     * Null until setupAdapter runs; onDataSuccess and onNoticeItemClick both use it.
     */
    public MsgNoticeAdapter noticeAdapter;

    @Override public String getPageTitle() {
        return "通知";
    }

    @Override public int getLayoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override public void initView() {

    }

    @Override public void loadData() {
        requestNoticeList();
    }

    @Override public void initListener() {
        // The right title text places a call to the support number through Tools.callPhone.
        showRightTextWithListener("联系客服", v -> Tools.callPhone(context, "400-000-0000", "联系客服"));
        setupRefreshListeners();
        setupAdapter();
    }

    /**
     * Pull-to-refresh always restarts at page 1. Load-more asks for the next page only while page
     * is below count, the page total from the last response. Otherwise it ends paging without
     * sending a request. page steps back once the request is sent: only a reply moves it on, so a
     * failed load-more asks for the same page again.
     */
    public final void setupRefreshListeners() {
        srlContent.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestNoticeList();
        });
        srlContent.setOnLoadMoreListener(refreshLayout -> {
            if (page < count) {
                page++;
                requestNoticeList();
                page--;
            } else {
                finishRefreshOrNoMoreData(srlContent);
            }
        });
    }

    public final void setupAdapter() {
        noticeAdapter = new MsgNoticeAdapter(context);
        rvContent.setAdapter(noticeAdapter);
        noticeAdapter.setOnItemClickListener(this::onNoticeItemClick);
    }

    /**
     * Only notices whose isJump equals 1 open anything; the rest ignore taps. The order code and
     * the source id, sent as "orderId", go to a detail screen chosen by the stored role: a role of
     * 2 opens the seller order detail, and any other value opens the buyer one.
     */
    private void onNoticeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (noticeAdapter.getData().get(position).getIsJump().intValue() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("orderCode", noticeAdapter.getData().get(position).getOrderCode());
            bundle.putLong("orderId", noticeAdapter.getData().get(position).getSourceId());
            if (KvUtils.getInt(context, "com.fendevik.myzallsteel.role") != 2) {
                openActivityWithExtras(ZBuyerOrderDetailActivity.class, bundle);
            } else {
                openActivityWithExtras(ZSellerOrderDetailActivity.class, bundle);
            }
        }
    }

    @Override public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryOrderMessageService":
                MsgNoticeData msgNoticeData = (MsgNoticeData) data;
                // Both values come from the server, so page follows the reply's page number. With
                // pages = 3 and pageNum = 2, the next load-more asks for page 3.
                count = msgNoticeData.getData().getPages();
                page = msgNoticeData.getData().getPageNum();
                if (page == 1) {
                    // Clears any no-more-data state left from an earlier end of list, so load-more
                    // works again after a refresh.
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(msgNoticeData.getData().getList())) {
                        noticeAdapter.setNewData(msgNoticeData.getData().getList());
                        // A short first page means nothing follows: with a pageSize of 10, a first
                        // reply of 7 items marks the footer as finished at once.
                        if (msgNoticeData.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears the old rows before showing the empty view.
                        noticeAdapter.setNewData(null);
                        noticeAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    // An empty later page leaves the list as it is and only shows a "no more data"
                    // toast.
                    if (!Tools.isListEmpty(msgNoticeData.getData().getList())) {
                        noticeAdapter.addData(msgNoticeData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    @Override public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryOrderMessageService":
                // Stops whichever indicator, refresh or load-more, was running for the list
                // request.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * 获取通知数据
     */
    public final void requestNoticeList() {
        // The request carries whatever page holds at this moment, which is why the load-more
        // listener raises page before calling and lowers it after.
        ReCommonPagesData reCommonPagesData = new ReCommonPagesData();
        ReCommonPagesData.DataBean dataBean = new ReCommonPagesData.DataBean();
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        reCommonPagesData.setData(dataBean);
        NetUtils.postJson(this,context, MsgNoticeData.class,reCommonPagesData,"queryOrderMessageService");
    }
}
