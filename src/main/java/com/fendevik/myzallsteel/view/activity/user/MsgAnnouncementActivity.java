/*
 * Pages through platform announcements with pull-to-refresh and load-more, and opens the detail
 * page for a tapped item. The inherited page, count and pageSize fields hold the paging state.
 * requestAnnouncements sends the current page, and each response overwrites page and count with
 * the server's pageNum and pages. Page 1 replaces the list, while later pages are appended.
 * onRequestFinish stops the refresh or load-more indicator for the queryNoticeService path.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MsgAnnouncementData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonPagesData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.adapter.MsgAnnouncementAdapter;

/**
 * 平台公告
 */
public class MsgAnnouncementActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    public MsgAnnouncementAdapter adapter;

    @Override
    public String getPageTitle() {
        return "平台公告";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_announcement;
    }

    @Override
    public void loadData() {
        requestAnnouncements();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        // The superclass handler runs first, and then this page's own case handles the
        // announcement list.
        super.onDataSuccess(baseData, url);
        switch (url) {
            case "queryNoticeService":
                MsgAnnouncementData model = (MsgAnnouncementData) baseData;
                // The server's paging values take over the local ones. For example, pages=3 and
                // pageNum=2 leave one more load-more allowed.
                count = model.getData().getPages();
                page = model.getData().getPageNum();
                if (page == 1) {
                    // A fresh first page clears any earlier no-more-data state so load-more works
                    // again.
                    srlContent.setNoMoreData(false);
                    if (!Tools.isListEmpty(model.getData().getList())) {
                        adapter.setNewData(model.getData().getList());
                        // A short first page means there is nothing more to load. With pageSize 10
                        // and 7 items, load-more is closed at once.
                        if (model.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears old rows and shows the empty placeholder
                        // view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(model.getData().getList())) {
                        adapter.addData(model.getData().getList());
                    } else {
                        // An empty later page keeps the rows already shown and only shows a toast.
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        switch (url) {
            case "queryNoticeService":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    /**
     * 请求公告列表
     */
    public final void requestAnnouncements() {
        ReCommonPagesData data = new ReCommonPagesData();
        ReCommonPagesData.DataBean bean = new ReCommonPagesData.DataBean();
        bean.setPageNum(page);
        bean.setPageSize(pageSize);
        data.setData(bean);

        NetUtils.postJson(MsgAnnouncementActivity.this, context, MsgAnnouncementData.class,
                data, "queryNoticeService");
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        adapter = new MsgAnnouncementAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            // The announcement id is passed to ZNewsDetailActivity as a long under the key "id".
            bundle.putLong("id",((MsgAnnouncementData.DataEntity.ListEntity) adapter.getData().get(position)).getId());
            openActivityWithExtras(ZNewsDetailActivity.class,bundle);
        });
    }

    /**
     * 初始化刷新控件
     */
    public final void initRefreshLayout() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response take the replace branch in onDataSuccess.
        page = 1;
        requestAnnouncements();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // It only asks for the next page while pages remain. With page 3 of count 3 it closes
        // load-more instead of sending a request.
        if (page < count) {
            page = page + 1;
            requestAnnouncements();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }
}
