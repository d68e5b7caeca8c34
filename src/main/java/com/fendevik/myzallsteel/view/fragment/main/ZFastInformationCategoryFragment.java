/*
 * Loads one category of news flashes page by page and shows them in a list grouped under sticky
 * date headers. requestNewsList posts a query tagged queryMsgService. On page 1, onDataSuccess
 * replaces the list; on later pages it appends. onRequestFinish then stops the refresh or
 * load-more animation. buildItems flattens each day into a header row followed by message rows,
 * and it uses msgList to avoid repeating a header when a new page continues the same day.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.ZFastInformationData;
import com.fendevik.myzallsteel.entity.ZFastNewsListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReZFastNewsListData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.adapter.ZFastInformationAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 快讯--分类
 */
public class ZFastInformationCategoryFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    /**
     * Holds the raw day groups received since the last refresh. buildItems reads only its last
     * date.
     */
    private List<ZFastNewsListData.DataBean.MsgDTOListBean> msgList = new ArrayList<>();
    /**
     * Boxed so that null can mean "not yet set", which lets requestNewsList fall back to the
     * fragment arguments.
     */
    private Integer type;
    private  ZFastInformationAdapter adapter;

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            // 获取列表
            case "queryMsgService":
                ZFastNewsListData zFastNewsListData = (ZFastNewsListData) data;
                // pageIndex and totalCount come from the response's page number and page count, so
                // onLoadMore compares against what the server reports.
                totalCount = zFastNewsListData.getData().getPages();
                pageIndex = zFastNewsListData.getData().getPageNum();
                // Page 1 replaces the list and shows the empty view when nothing came back. Later
                // pages append, and an empty later page only shows a toast.
                if (pageIndex == 1) {
                    if (!Tools.isListEmpty(zFastNewsListData.getData().getMsgDTOList())) {
                        adapter.setNewData(buildItems(zFastNewsListData.getData().getMsgDTOList()));
                    } else {
                        adapter.setNewData(null);
                        adapter.setEmptyView(Tools.getEmptyView(mContext));
                    }
                } else {
                    if (!Tools.isListEmpty(zFastNewsListData.getData().getMsgDTOList())) {
                        adapter.addData(buildItems(zFastNewsListData.getData().getMsgDTOList()));
                    } else {
                        ToastUtil.showShortToast(mContext, "暂无更多数据");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        switch (tag) {
            case "queryMsgService":
                // Runs after every queryMsgService request, so the refresh header or load-more
                // footer does not stay spinning.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_z_fast_information_category;
    }

    @Override
    public void initAdapter() {
        requestNewsList();
    }

    @Override
    public void initViews() {
        initRecyclerView();
       initRefreshListeners();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListeners() {
    }
    protected  void initRefreshListeners() {
        srlContent.setOnRefreshListener(this::onRefresh);
        srlContent.setOnLoadMoreListener(this::onLoadMore);

    }


    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        this.pageIndex = 1;
        // Clearing msgList keeps buildItems from comparing the new first day with a day from the
        // old list.
        msgList.clear();
        requestNewsList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with totalCount 3 and pageIndex 3, no request is sent and the footer switches
        // to "no more data".
        if (this.pageIndex < this.totalCount) {
            this.pageIndex += 1;
            requestNewsList();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }
    public static ZFastInformationCategoryFragment newInstance(int type) {
        ZFastInformationCategoryFragment fragment = new ZFastInformationCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void requestNewsList() {
        ReZFastNewsListData reZFastNewsListData = new ReZFastNewsListData();
        ReZFastNewsListData.DataBean dataBean = new ReZFastNewsListData.DataBean();
        // A recreated fragment has a null type field, so the type is read back from the arguments
        // that newInstance saved.
        if (type == null && getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getInt("type");
        }
        // Type 0, the first tab, leaves the filter unset, so that query is not narrowed to one
        // type.
        if (type != null && type != 0) {
            dataBean.setType(type);
        }
        dataBean.setStatus(1);
        dataBean.setPageNum(pageIndex);
        dataBean.setPageSize(pageSize);
        reZFastNewsListData.setData(dataBean);
        NetUtils.postJson(this,mContext,ZFastNewsListData.class,reZFastNewsListData,"queryMsgService");
    }

    private void initRecyclerView(){
        // 1: 日期标题类型，作为吸顶头部
        rvContent.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).enableDivider(false).disableHeaderClick(false).setClickIds(null).create());
        adapter = new ZFastInformationAdapter(null);
        rvContent.setAdapter(adapter);
       rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * Example: msgList is empty and the page holds day D with three messages and day E with two.
     * The result is header D, three rows with the first marked first, header E, then two rows with
     * the first marked first: seven items in all. If the previous page had ended on day D, header
     * D is left out and none of D's rows is marked first.
     */
    private List<ZFastInformationData> buildItems(List<ZFastNewsListData.DataBean.MsgDTOListBean> msgDTOList) {
        List<ZFastInformationData> list = new ArrayList<>();
        ZFastInformationData itemTime;
        boolean isSameDay = false;
        // msgDTOList.get(0) relies on a non-empty list, which onDataSuccess checks before calling.
        if (msgList.size() > 0
                && msgList.get(msgList.size() - 1).getDate().equals(msgDTOList.get(0).getDate())) {
            isSameDay = true;
        }
        for (ZFastNewsListData.DataBean.MsgDTOListBean msgDTOListBean: msgDTOList) {
            if (!isSameDay) {
                itemTime = new ZFastInformationData(1);
                itemTime.setDate(msgDTOListBean.getDate());
                list.add(itemTime);
            }
            List<ZFastNewsListData.DataBean.MsgDTOListBean.ListBean> listBeans = msgDTOListBean.getList();
            for (int i = 0; i < listBeans.size(); i++) {
                ZFastInformationData item = new ZFastInformationData(2);
                item.setContent(listBeans.get(i).getContent());
                item.setCreateTime(listBeans.get(i).getCreateTime());
                item.setTitle(listBeans.get(i).getTitle());
                item.setOriginalUrl(listBeans.get(i).getOriginalUrl());
                item.setOriginalTitle(listBeans.get(i).getOriginalTitle());
                item.setType(listBeans.get(i).getType());
                if (listBeans.get(i).getTopicFiles() != null && listBeans.get(i).getTopicFiles().size() > 0) {
                    // Each image is copied into a new bean that carries only its URL.
                    List<FindFastNewsListData.DataBean.TopicFilesBean> bigImageList = new ArrayList<>();
                    bigImageList.clear();
                    for (FindFastNewsListData.DataBean.TopicFilesBean topicFilesBean: listBeans.get(i).getTopicFiles()) {
                        FindFastNewsListData.DataBean.TopicFilesBean bean = new FindFastNewsListData.DataBean.TopicFilesBean();
                        bean.setUrl(topicFilesBean.getUrl());
                        bigImageList.add(bean);
                    }
                    item.setTopicFiles(bigImageList);
                }
                if (i == 0 && !isSameDay) {
                    item.setFirst(true);
                }
                list.add(item);
            }
            // Only the first group of a page can continue the previous day, so every later group
            // gets its own header.
            isSameDay = false;
        }
        // Recorded after building, so the next page compares against the last day of this one.
        msgList.addAll(msgDTOList);
        return list;
    }
}
