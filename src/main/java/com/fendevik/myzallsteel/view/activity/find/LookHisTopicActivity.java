/*
 * Lists the topics created by one user, given by the "id" and "name" extras, in a paged list with
 * pull to refresh and load more. requestTopicList posts the current page under the tag
 * "queryTopicService". onDataSuccess takes the page count and page number from the reply, replaces
 * the list for page 1 and appends for later pages. onRequestFinish then closes the refresh or load
 * indicator. onNewIntent restarts from page 1 with the new extras, and tapping a row opens
 * TopicDetailActivity.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.PublishListAdapter;

/**
 * description 查看他的话题
 */
public class LookHisTopicActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    public PublishListAdapter adapter;
    /**
     * -1 when the "id" extra is missing.
     */
    public Long creatorId;
    public String name;

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_list;
    }

    @Override
    public void readExtras(Bundle extras) {
        name = extras.getString("name");
        creatorId = extras.getLong("id", -1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        setTitleText(name + "发表的话题");
        initRefreshListeners();
        initAdapter();
    }

    @Override
    public void loadData() {
        requestTopicList();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        creatorId = this.getIntent().getLongExtra("id", -1);
        name = this.getIntent().getStringExtra("name");
        // A new intent starts again from the first page.
        page = 1;
        requestTopicList();
    }

    @Override
    public void onDataSuccess(BaseData bd, String tag) {
        super.onDataSuccess(bd, tag);
        switch (tag) {
            case "queryTopicService":
                TopicListData topicList = (TopicListData) bd;
                // count holds the total page count, and onLoadMore compares page against it.
                count = topicList.getData().getPages();
                // page is taken from the reply, so it matches the page that was really returned.
                page = topicList.getData().getPageNum();
                if (page == 1) {
                    if (!Tools.isListEmpty(topicList.getData().getList())) {
                        adapter.setNewData(topicList.getData().getList());
                        // A first page shorter than pageSize means no more data, so loading more
                        // stops right away.
                        if (topicList.getData().getList().size() < pageSize) {
                            finishRefreshOrNoMoreData(srlContent);
                        }
                    } else {
                        // An empty first page clears old rows and shows the shared empty view.
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(context));
                    }
                } else {
                    if (!Tools.isListEmpty(topicList.getData().getList())) {
                        adapter.addData(topicList.getData().getList());
                    } else {
                        // An empty later page only shows a toast; the rows already shown stay.
                        ToastUtil.showToastRes(context, R.string.no_more_data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * description 话题列表
     */
    public final void requestTopicList() {
        ReTopicListData topicListData = new ReTopicListData();
        ReTopicListData.DataEntity data = new ReTopicListData.DataEntity();
        data.setType(1);
        data.setPageNum(page);
        data.setPageSize(pageSize);
        data.setCreatorId(creatorId);
        topicListData.setData(data);
        // The tag routes the reply to onDataSuccess and onRequestFinish.
        NetUtils.postJson(this, context, TopicListData.class, topicListData, "queryTopicService");
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryTopicService":
                // Runs once the request has finished, after onDataSuccess, and closes whichever
                // indicator is active.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    public final void initAdapter() {
        adapter = new PublishListAdapter(this);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, because the parameter of the same name shadows it.
        long id = this.adapter.getData().get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        openActivityWithExtras(TopicDetailActivity.class, bundle);
    }

    /**
     * description 初始化刷新事件
     */
    public final void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestTopicList();

    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with page 2 and count 3, page 3 is requested. With page 3 and count 3, loading
        // ends as no more data.
        if (page < count) {
            page += 1;
            requestTopicList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }
}
