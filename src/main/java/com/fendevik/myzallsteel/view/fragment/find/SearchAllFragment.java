/*
 * Runs a global search for one query string and shows three result groups (fast news, articles and
 * topics), each as rows inflated by hand into a LinearLayout. loadSearchResults posts the query
 * tagged "queryGlobalSearchService". onDataSuccess rebuilds each group from the reply, shows a
 * highlighted view-all count when a group has more than three hits, and shows the empty panel when
 * all three counts are zero. Focus, unfocus and report actions on topic rows post further tagged
 * requests. Successful focus changes, login and new-search events all re-run the same query so the
 * rows match current state.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindSearchAllData;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFindSearchAllData;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReReportData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.SpannableStringUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.find.TopicDetailActivity;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.ui.custom.ExpandableArrowTextView;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyReportDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyTopicMore;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SearchAllFragment extends BaseFragment {

    @BindView(R.id.ll_fast_news_content)
    public LinearLayout llFastNewsContent;
    @BindView(R.id.tv_fast_news_count)
    public TextView tvFastNewsCount;
    @BindView(R.id.ll_fast_news_more)
    public LinearLayout llFastNewsMore;
    @BindView(R.id.ll_fast_news)
    public LinearLayout llFastNews;
    @BindView(R.id.ll_news_content)
    public LinearLayout llNewsContent;
    @BindView(R.id.tv_news_count)
    public TextView tvNewsCount;
    @BindView(R.id.ll_news_more)
    public LinearLayout llNewsMore;
    @BindView(R.id.ll_news)
    public LinearLayout llNews;
    @BindView(R.id.ll_topic_content)
    public LinearLayout llTopicContent;
    @BindView(R.id.tv_topic_count)
    public TextView tvTopicCount;
    @BindView(R.id.ll_topic_more)
    public LinearLayout llTopicMore;
    @BindView(R.id.ll_topic)
    public LinearLayout llTopic;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    /**
     * Shown only when all three result counts in the reply are zero.
     */
    @BindView(R.id.ll_empty)
    public RelativeLayout llEmpty;
    /**
     * The query text, first taken from the "searchContent" argument and later replaced by the
     * "searchTopic" event; every request and keyword highlight reads it at the time of the call.
     */
    public String searchContent;
    public LayoutInflater inflater;
    /**
     * Created on the first share and then reused, with its content replaced before each show.
     */
    public MyShareDialog shareDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    public boolean shouldShowLoading() {
        return true;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        loadSearchResults();
    }

    /**
     * Builds a request whose only field is searchContent and posts it tagged
     * "queryGlobalSearchService". The reply reaches onDataSuccess under that tag, and
     * onRequestFinish ends the refresh. The same call serves the first load, pull-to-refresh,
     * focus changes, login and new queries.
     */
    public final void loadSearchResults() {
        ReFindSearchAllData reFindSearchAllData = new ReFindSearchAllData();
        ReFindSearchAllData.DataBean dataBean = new ReFindSearchAllData.DataBean();
        dataBean.setContent(searchContent);
        reFindSearchAllData.setData(dataBean);
        NetUtils.postJsonSilent(this, mContext, FindSearchAllData.class, reFindSearchAllData, "queryGlobalSearchService");
    }

    public final void initRefreshListener() {
        // Load-more is off, so the only gesture is pull-to-refresh, which re-sends the current
        // query.
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(SearchAllFragment.this::onRefreshSearch);
    }

    @Override
    public void initViews() {
        initRefreshListener();
        searchContent = getArguments().getString("searchContent");
        // One inflater is kept and used to build every result row in onDataSuccess.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "queryGlobalSearchService":
                FindSearchAllData findSearchAllData = (FindSearchAllData) data;
                FindSearchAllData.DataBean dataBeans = findSearchAllData.getData();
                FindSearchAllData.DataBean.MessageResultBean messageResult = dataBeans.getMessageResult();
                FindSearchAllData.DataBean.ArticleResultBean articleResult = dataBeans.getArticleResult();
                FindSearchAllData.DataBean.TopicResultBean topicResult = dataBeans.getTopicResult();

                // Fast news group: hidden when the count is zero. Otherwise the old rows are
                // removed and one row is inflated per list entry, so a repeated reply replaces the
                // rows instead of appending to them.
                if (messageResult.getCount() > 0) {
                    llFastNews.setVisibility(View.VISIBLE);
                    List<FindSearchAllData.DataBean.MessageResultBean.ListBeanXX> list = messageResult.getList();
                    llFastNewsContent.removeAllViews();
                    for (FindSearchAllData.DataBean.MessageResultBean.ListBeanXX listBeanXX : list) {
                        // With a null parent, the row root's XML layout params are not applied;
                        // addView then gives it the container's default params.
                        View view = inflater.inflate(R.layout.item_find_search_fast_news, null);
                        TextView tvTime = view.findViewById(R.id.tv_time);
                        ImageView ivShare = view.findViewById(R.id.iv_share);
                        ExpandableArrowTextView expandableArrowTextView = view.findViewById(R.id.expand_text_view);
                        TextView tvOriginalLink = view.findViewById(R.id.tv_original_link);

                        // The query is passed as the keyword so matching text in the row is
                        // colored blue; article titles and topic titles and content use the same
                        // call.
                        expandableArrowTextView.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorBlue), listBeanXX.getContent(), searchContent));
                        tvTime.setText(DateUtils.getRelativeTime(listBeanXX.getCreateTime()));
                        // The link text appears only when the item has an original URL. With a URL
                        // but no title, the layout's default text stays.
                        if (TextUtils.isEmpty(listBeanXX.getOriginalUrl())) {
                            tvOriginalLink.setVisibility(View.GONE);
                        } else {
                            tvOriginalLink.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(listBeanXX.getOriginalTitle()))
                                tvOriginalLink.setText("[原文链接]" + listBeanXX.getOriginalTitle());
                        }
                        // Each lambda captures its own listBeanXX, so every row's link and share
                        // buttons act on that row's item.
                        tvOriginalLink.setOnClickListener(v -> openFastNewsLink(listBeanXX, v));
                        ivShare.setOnClickListener(v -> shareFastNews(listBeanXX, v));
                        llFastNewsContent.addView(view);
                    }
                    // The view-all line appears only when the count is above 3, while the rows
                    // above are still built from the whole returned list. For a count of 12 the
                    // text is 查看全部12条结果, and the "12" is highlighted in colorFF3F3F.
                    if (messageResult.getCount() > 3) {
                        llFastNewsMore.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        builder.append("查看全部").append(messageResult.getCount()).append("条结果");
                        tvFastNewsCount.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorFF3F3F), builder.toString(), messageResult.getCount() + ""));
                        // The handler is static and only posts "findSearchFastNewsMore", so it
                        // keeps no reference to this fragment.
                        llFastNewsMore.setOnClickListener(SearchAllFragment::onFastNewsMoreClick);
                    } else {
                        llFastNewsMore.setVisibility(View.GONE);
                    }
                } else {
                    llFastNews.setVisibility(View.GONE);
                }

                // The article group follows the same clear, rebuild and over-three rules as fast
                // news.
                if (articleResult.getCount() > 0) {
                    llNews.setVisibility(View.VISIBLE);
                    List<FindSearchAllData.DataBean.ArticleResultBean.ListBean> dataList = articleResult.getList();
                    llNewsContent.removeAllViews();
                    for (FindSearchAllData.DataBean.ArticleResultBean.ListBean listBean : dataList) {
                        View view1 = inflater.inflate(R.layout.item_z_information, null);
                        ImageView ivPic = view1.findViewById(R.id.iv_pic);
                        TextView tvTitle = view1.findViewById(R.id.tv_title);
                        TextView tvPublish = view1.findViewById(R.id.tv_publish);
                        TextView tvTime = view1.findViewById(R.id.tv_time);
                        TextView tvScanCount = view1.findViewById(R.id.tv_scan_count);
                        tvTitle.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorBlue), listBean.getTitle(), searchContent));
                        tvTime.setText(DateUtils.getRelativeTime(listBean.getPublishTime()));
                        tvPublish.setText(listBean.getSource());
                        tvScanCount.setText(listBean.getReadNum() + "浏览");
                        // With no logo, the image is hidden and the title needs only one line.
                        // With a logo, the title keeps at least two lines beside the image, which
                        // loads from the fixed file host with a placeholder.
                        if (TextUtils.isEmpty(listBean.getAppLogo())) {
                            tvTitle.setMinLines(1);
                            ivPic.setVisibility(View.GONE);
                        } else {
                            tvTitle.setMinLines(2);
                            ivPic.setVisibility(View.VISIBLE);
                            GlideLoader.loadImageWithPlaceholder(mContext, ivPic, "http://mfs.example/" + listBean.getAppLogo(), R.mipmap.place_holder);
                        }
                        llNewsContent.addView(view1);
                        view1.setOnClickListener(v -> openArticle(listBean, v));
                    }
                    if (articleResult.getCount() > 3) {
                        llNewsMore.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        builder.append("查看全部").append(articleResult.getCount()).append("条结果");
                        tvNewsCount.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorFF3F3F), builder.toString(), articleResult.getCount() + ""));
                        llNewsMore.setOnClickListener(SearchAllFragment::onNewsMoreClick);
                    } else {
                        llNewsMore.setVisibility(View.GONE);
                    }
                } else {
                    llNews.setVisibility(View.GONE);
                }
                // The topic group follows the same pattern, with extra per-row controls for
                // reporting and focusing.
                if (topicResult.getCount() > 0) {

                    llTopic.setVisibility(View.VISIBLE);
                    List<FindSearchAllData.DataBean.TopicResultBean.ListBeanX> dataList = topicResult.getList();
                    llTopicContent.removeAllViews();
                    for (FindSearchAllData.DataBean.TopicResultBean.ListBeanX listBean : dataList) {
                        View view2 = inflater.inflate(R.layout.item_topic_list, null);
                        ImageView iv_head = view2.findViewById(R.id.iv_head);
                        TextView tv_name = view2.findViewById(R.id.tv_name);
                        TextView tv_time = view2.findViewById(R.id.tv_time);
                        ImageView iv_report = view2.findViewById(R.id.iv_report);
                        TextView tv_focus = view2.findViewById(R.id.tv_focus);
                        TextView tv_title = view2.findViewById(R.id.tv_title);
                        ImageView iv_pic = view2.findViewById(R.id.iv_pic);
                        TextView tv_content = view2.findViewById(R.id.tv_content);
                        TextView tv_support_count = view2.findViewById(R.id.tv_support_count);
                        TextView tv_comment_count = view2.findViewById(R.id.tv_comment_count);
                        View view_top = view2.findViewById(R.id.view_top);
                        View view_line = view2.findViewById(R.id.view_line);

                        view_top.setVisibility(View.GONE);
                        view_line.setVisibility(View.VISIBLE);
                        tv_name.setText(listBean.getCreator());
                        tv_time.setText(DateUtils.getRelativeTime(listBean.getCreateTime()));
                        tv_title.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorBlue), listBean.getTitile(), searchContent));
                        tv_content.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorBlue), listBean.getContent(), searchContent));

                        tv_support_count.setText(listBean.getGoodsNum() + "赞同");
                        tv_comment_count.setText(listBean.getCommentNum() + "评论");
                        // The avatar uses head_icon both as placeholder and as error image, so a
                        // missing portrait still shows the default head.
                        GlideLoader.loadCircleImageWithError(mContext, iv_head, "http://mfs.example/" + listBean.getCreatorPortrait(), R.mipmap.head_icon, R.mipmap.head_icon);
                        // Content keeps at least three lines next to a picture and one line
                        // without it.
                        if (TextUtils.isEmpty(listBean.getLogoUrl())) {
                            iv_pic.setVisibility(View.GONE);
                            tv_content.setMinLines(1);
                        } else {
                            tv_content.setMinLines(3);
                            iv_pic.setVisibility(View.VISIBLE);
                            GlideLoader.loadImageWithPlaceholder(mContext, iv_pic, "http://mfs.example/" + listBean.getLogoUrl(), R.mipmap.place_holder);
                        }
                        // The focus button shows only when the user is logged in, the stored user
                        // id differs from the creator id, and getFocus is false. Logged in as 7 on
                        // an unfocused topic by 9, it is visible; on a topic by 7 it is hidden.
                        if (Tools.isLoggedIn(mContext)) {
                            if (KvUtils.getLong(mContext, "com.fendevik.myzallsteel.userid") == listBean.getCreatorId()) {
                                tv_focus.setVisibility(View.GONE);
                            } else {
                                tv_focus.setVisibility(listBean.getFocus() ? View.GONE : View.VISIBLE);
                            }
                        } else {
                            tv_focus.setVisibility(View.GONE);
                        }
                        llTopicContent.addView(view2);
                        // The report icon opens the topic menu for this row, a tap elsewhere on
                        // the row opens its detail, and the focus button targets this row's
                        // creator.
                        iv_report.setOnClickListener(v -> onTopicMoreClick(listBean, v));
                        view2.setOnClickListener(v -> openTopicDetail(listBean, v));
                        tv_focus.setOnClickListener(v -> onTopicFocusClick(listBean, v));
                    }
                    if (topicResult.getCount() > 3) {
                        llTopicMore.setVisibility(View.VISIBLE);
                        StringBuilder builder = new StringBuilder();
                        builder.append("查看全部").append(topicResult.getCount()).append("条结果");
                        tvTopicCount.setText(SpannableStringUtil.highlightKeyword(SearchAllFragment.this.getResources().getColor(R.color.colorFF3F3F), builder.toString(), topicResult.getCount() + ""));
                        llTopicMore.setOnClickListener(SearchAllFragment::onTopicListMoreClick);
                    } else {
                        llTopicMore.setVisibility(View.GONE);
                    }
                } else {
                    llTopic.setVisibility(View.GONE);
                }

                //搜索结果总数控制
                if (messageResult.getCount() == 0 && dataBeans.getArticleResult().getCount() == 0 && dataBeans.getTopicResult().getCount() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
                break;
            // After a successful unfocus or focus, the search reloads so focus buttons match the
            // new state, and "refreshFocusTopic" is posted for other subscribers.
            case "delFocusService":
                loadSearchResults();
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
            case "saveFocusService":
                loadSearchResults();
                EventBus.getDefault().post("", "refreshFocusTopic");
                break;
            // A successful report only shows a toast and leaves the list as it is.
            case "reportService":
                ToastUtil.showShortToast(mContext, "举报成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        // Only the search request ends the refresh animation; focus and report requests finish
        // without touching it.
        switch (tag) {
            case "queryGlobalSearchService":
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    /**
     * Focus changes arriving under these tags re-run the search; the id passed in is not used.
     */
    @Subscriber(tag = "cancelFocusSuccess")
    public void cancelFocusSuccess(Long id) {
        loadSearchResults();
    }

    @Subscriber(tag = "focusSuccess")
    public void focusSuccess(Long id) {
        loadSearchResults();
    }

    /**
     * Replaces the query and reloads, reusing this fragment for the new search.
     */
    @Subscriber(tag = "searchTopic")
    public void searchTopic(String content) {
        searchContent = content;
        loadSearchResults();
    }

    /**
     * Reloads after login because focus-button visibility depends on login state and the stored
     * user id.
     */
    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String str) {
        loadSearchResults();
    }

    //打开快讯原文连接
    private void openFastNewsLink(FindSearchAllData.DataBean.MessageResultBean.ListBeanXX listBeanXX, View v) {
        // Passes the item's original URL under the key "url" and starts the web screen directly
        // from mContext.
        Bundle bundle1 = new Bundle();
        bundle1.putString("url", listBeanXX.getOriginalUrl());
        Intent intent1 = new Intent(mContext, PublicWebActivity.class);
        intent1.putExtras(bundle1);
        mContext.startActivity(intent1);
    }

    private void shareFastNews(FindSearchAllData.DataBean.MessageResultBean.ListBeanXX listBeanXX, View v) {
        ShareFastNewsData shareData = new ShareFastNewsData();
        // The share payload carries the creation time formatted as yyyy-MM-dd HH:mm:ss and the raw
        // content, not the highlighted text.
        shareData.setTime(DateUtils.formatTime(listBeanXX.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        shareData.setContent(listBeanXX.getContent());
        if (shareDialog == null) {
            shareDialog = new MyShareDialog(mContext, "fastNews");
        }
        shareDialog.setFastNewsData(shareData);
        shareDialog.show();
    }

    //进入资讯详情
    private void openArticle(FindSearchAllData.DataBean.ArticleResultBean.ListBean listBean, View v) {
        Bundle bundle1 = new Bundle();
        // The detail screen receives only the item id under the key "id"; openTopicDetail does the
        // same.
        bundle1.putLong("id", listBean.getId());
        openActivityWithBundle(ZNewsDetailActivity.class, bundle1);
    }

    //进入话题详情
    private void openTopicDetail(FindSearchAllData.DataBean.TopicResultBean.ListBeanX listBean, View v) {
        Bundle bundle1 = new Bundle();
        bundle1.putLong("id", listBean.getId());
        openActivityWithBundle(TopicDetailActivity.class, bundle1);
    }

    //快讯点击更多
    public static void onFastNewsMoreClick(View v) {
        EventBus.getDefault().post("", "findSearchFastNewsMore");
    }

    //点击更多资讯
    public static void onNewsMoreClick(View v) {
        EventBus.getDefault().post("", "findSearchNewsMore");
    }

    //话题更多
    private void onTopicMoreClick(FindSearchAllData.DataBean.TopicResultBean.ListBeanX listBeanX, View v) {
        // Passes the topic's fields on, so its content and creator details go into any report
        // filed from the menu.
        showTopicMoreMenu(listBeanX.getId(), listBeanX.getContent(), listBeanX.getCreatorId(), listBeanX.getCreator(), listBeanX.getCreateTime(), listBeanX.getFocus());
    }

    //点击关注话题作者
    private void onTopicFocusClick(FindSearchAllData.DataBean.TopicResultBean.ListBeanX listBeanX, View v) {
        // Focus is requested for the topic's creator id, not the topic id.
        requestSaveFocus(listBeanX.getCreatorId());
    }

    //点击更多话题
    public static void onTopicListMoreClick(View v) {
        EventBus.getDefault().post("", "findSearchTopicMore");
    }

    /**
     * 话题操作：自己发布的话题不提供取消关注
     */
    public final void showTopicMoreMenu(final long id, final String content, final long creatorId, final String creatorName, final long creatorTime, boolean isFocus) {

        // The topic counts as the user's own when the user is logged in and the stored user id
        // equals creatorId.
        if (Tools.isLoggedIn(mContext) && KvUtils.getLong(mContext, "com.fendevik.myzallsteel.userid") == creatorId) {
            isFocus = false;
        }

        final MyTopicMore more = new MyTopicMore(mContext, isFocus);
        // Cancelling focus targets creatorId and first goes through a confirm dialog before any
        // request is sent.
        more.setCancelFocusListener(() -> onCancelFocusConfirm(creatorId));
        more.setReportListener(new MyTopicMore.ClickReportListener() {


            // Builds the report with resource type fixed at 1, an empty report state and the
            // reason from the dialog. It posts the report tagged "reportService", so success ends
            // in the toast in onDataSuccess.
            private void sendReport(long id, String content, long creatorId, String creatorName, long creatorTime, String reportReason) {

                ReReportData data = new ReReportData();
                ReReportData.DataEntity entity = new ReReportData.DataEntity();
                entity.setResourcesId(id);
                entity.setResourcesType(1);
                entity.setResourcesContent(content);
                entity.setResourcesCreatorId(creatorId);
                entity.setResourcesCreator(creatorName);
                entity.setResourcesCreateTime(creatorTime);
                entity.setReportReason(reportReason);
                entity.setReportState("");
                data.setData(entity);

                NetUtils.postJsonSilent(SearchAllFragment.this, mContext, BaseData.class,
                        data, "reportService");

            }

            @Override
            public void onReport() {
                // The report is sent only after the dialog returns a reason; the topic fields come
                // from the enclosing showTopicMoreMenu call.
                MyReportDialog reportDialog = new MyReportDialog(mContext, reportReason
                        -> sendReport(id, content, creatorId, creatorName, creatorTime, reportReason));
                reportDialog.show();
            }
        });
        more.show();
    }

    private void onCancelFocusConfirm(long creatorId) {
        showCancelFocusDialog(creatorId);
    }

    /**
     * Builds the same request body as requestSaveFocus; only the tag differs, and that tag picks
     * the branch in onDataSuccess.
     */
    public final void requestCancelFocus(long id) {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(id));
        NetUtils.postJsonList(this, mContext, BaseData.class, data, "delFocusService");
    }

    public final void requestSaveFocus(long id) {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(id));
        NetUtils.postJsonList(this, mContext, BaseData.class, data, "saveFocusService");
    }

    public final void showCancelFocusDialog(Long userId) {
        // onCancel does nothing, so only confirming sends the unfocus request.
        MyConfirmDialog myConfirmDialog = new MyConfirmDialog(mContext, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                requestCancelFocus(userId);
            }
        });
        myConfirmDialog.setMessageText("确定不再关注？");
        myConfirmDialog.show();
    }

    /**
     * Pull-to-refresh re-runs the current query unchanged.
     */
    private void onRefreshSearch(RefreshLayout v) {
        loadSearchResults();
    }
}
