/*
 * Lists steel items page by page, with pull-to-refresh, load-more, and a search bar that opens
 * ZSearchActivity. loadData sends the first request, and initListener wires the refresh layout and
 * the adapter, with the activity itself acting as the refresh and load-more listener. The
 * inherited page and count fields are shared by these callbacks: each trigger sets page,
 * requestSteelItems sends it, and onDataSuccess rewrites both from the reply before replacing or
 * appending the list.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SteelItemData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQuerySteelItemData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.FindGoodsHomeAdapter;

/**
 * 找货首页
 */
public class ZFindGoodsHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.search_rl)
    public RelativeLayout searchRl;

    public FindGoodsHomeAdapter goodsAdapter;

    @Override
    public String getPageTitle() {
        return "卓找货";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_find_goods;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        requestSteelItems();
    }

    @Override
    public void initListener() {
        srlContent.setOnRefreshListener(this);
        srlContent.setOnLoadMoreListener(this);
        // Load-more stays off while the items do not fill the screen, so a short first page does
        // not trigger a second request by itself.
        srlContent.setEnableLoadMoreWhenContentNotFull(false);
        goodsAdapter = new FindGoodsHomeAdapter(context);
        // Draws a divider line between the vertically stacked rows.
        rvContent.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(goodsAdapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with count 4 and page 2, page becomes 3 and is requested. At page 4 nothing
        // is sent, and the footer shows that there is no more data.
        if (this.page < count) {
            this.page += 1;
            requestSteelItems();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page, and onDataSuccess then replaces the
        // whole list.
        this.page = 1;
        requestSteelItems();
    }

    @OnClick({R.id.search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_rl://搜索货源
                openActivity(ZSearchActivity.class);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        switch (tag) {
            case "querySteelItemService":
                SteelItemData getBankData = (SteelItemData) baseData;
                // Page and count come from the server reply, so later load-more calls compare
                // against the server's own page total.
                count = getBankData.getData().getPages();
                page = getBankData.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(getBankData.getData().getList())) {
                        goodsAdapter.setNewData(getBankData.getData().getList());
                    } else {
                        // Clearing the data first means the empty view is what appears when the
                        // first page comes back empty.
                        goodsAdapter.setNewData(null);
                        goodsAdapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(getBankData.getData().getList())) {
                        goodsAdapter.addData(getBankData.getData().getList());
                    } else {
                        // An empty later page leaves the list unchanged and only shows a short
                        // message.
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    /**
     * 请求钢材资源列表
     */
    public final void requestSteelItems() {
        ReQuerySteelItemData reData = new ReQuerySteelItemData();
        ReQuerySteelItemData.DataEntity data = new ReQuerySteelItemData.DataEntity();
        // Only paging values are sent, with no shop, sort or filter fields, unlike the shop detail
        // request.
        data.setPageNum(page);
        data.setPageSize(pageSize);
        reData.setData(data);
        NetUtils.postJsonSilent(this, context, SteelItemData.class, reData, "querySteelItemService");
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "querySteelItemService":
                // Stops the refresh or load-more indicator once the list request ends.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
