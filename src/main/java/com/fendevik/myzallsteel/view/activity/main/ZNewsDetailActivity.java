/*
 * Shows one news article and its comments. The article id comes from the launch extras and the
 * article is fetched first. Only after that request finishes are comments fetched, page by page,
 * into a RecyclerView whose header holds the title, the time and source line, the HTML body web
 * view, the praise icon and the empty-comments text. Each network call passes an action name, and
 * onDataSuccess and onRequestFinish switch on that same name, so responses rather than return
 * values drive every state change. Praise, collect and comment actions pass a login check first,
 * reports go through dialogs, and the toolbar title fades in as the list scrolls.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicCommentListData;
import com.fendevik.myzallsteel.entity.ZNewsDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReNewsCollectData;
import com.fendevik.myzallsteel.requestentity.ReNewsCommentData;
import com.fendevik.myzallsteel.requestentity.ReNewsCommentListData;
import com.fendevik.myzallsteel.requestentity.ReNewsPraiseData;
import com.fendevik.myzallsteel.requestentity.ReReportData;
import com.fendevik.myzallsteel.requestentity.ReTopicDetailData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.adapter.NewsCommentListAdapter;
import com.fendevik.myzallsteel.view.ui.custom.NoScrollWebView;
import com.fendevik.myzallsteel.view.ui.dialog.MyCommentDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyMoreDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyReportDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

import me.jessyan.autosize.internal.CancelAdapt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 新闻资讯详情界面
 */
public class ZNewsDetailActivity extends BaseActivity implements MyShareDialog.ClickShareListener, View.OnClickListener, CancelAdapt {
    @BindView(R.id.layout_title_text)
    public TextView layoutTitleText;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.tv_write_comment)
    public TextView tvWriteComment;
    @BindView(R.id.rl_write_comment)
    public RelativeLayout rlWriteComment;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.tv_collect)
    public TextView tvCollect;
    @BindView(R.id.ll_collect)
    public LinearLayout llCollect;
    public TextView timeSourceText;
    public NoScrollWebView webView;
    public ImageView praiseIcon;
    public TextView noCommentText;
    public NewsCommentListAdapter commentAdapter;
    public MyCommentDialog commentDialog;
    /**
     * 1 means not praised and 2 means praised, as set in bindArticle; the value is sent as the
     * like request type and is flipped only when that request succeeds.
     */
    public int praiseState;
    public Long articleId;
    public Long channelId;
    /**
     * Mirrors the server's collection flag; toggleCollect reads it to choose add or cancel, and
     * only the success responses change it.
     */
    public boolean collected;
    public View headerView;
    public TextView headTitleText;
    @BindView(R.id.progress_Bar)
    public ProgressBar progressBar;
    /**
     * Null until the article response is bound; the share dialog and article reports read the
     * title, editor and publish time from it.
     */
    public ZNewsDetailData.DataBean articleData;
    /**
     * Running sum of vertical scroll deltas in pixels, from which the title alpha is derived;
     * nothing here resets it.
     */
    public int scrollOffset = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_z_news_detail;
    }

    @Override
    public void readExtras(Bundle bundle) {
        // Falls back to -1 when no id extra was passed, and that value is then sent in every
        // request.
        articleId = bundle.getLong("id", -1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        loadArticle();
    }

    @Override
    public void initListener() {
        BaseActivity.applyStatusBar(this, true);
        initRefresh();
        hideHeadLayout();
        initCommentDialog();
        // Builds the adapter and inflates the header, which creates the header views that
        // bindArticle and the response handlers write to.
        initCommentList();
        // The toolbar title starts fully transparent; the scroll listener raises its alpha so it
        // appears gradually as the list scrolls.
        layoutTitleText.setTextColor(Color.argb(0, 51, 51, 51));
        rvContent.addOnScrollListener(scrollListener);
    }

    /**
     * 初始化刷新加载的控件
     */
    public final void initRefresh() {
        // Pull-to-refresh is switched off and its header collapsed, so the layout only offers
        // load-more paging for the comments.
        srlContent.setEnableRefresh(false);
        srlContent.setHeaderHeight(0f);
        srlContent.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    //标题完全显示所需的滚动距离
    public int titleHeight = PhoneInfoUtil.dp2px(44);

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //滚动累计加入
            scrollOffset += dy;
            // Maps accumulated scroll linearly onto alpha. For example, if titleHeight were 132
            // px, an offset of 66 gives 66/132*255 = 127, about half opacity; past 132 px the
            // result exceeds 255 and setTitleAlpha caps it.
            int alpha = (int) (scrollOffset * 1.0f / titleHeight * 255);
            setTitleAlpha(alpha);
        }
    };

    public final void setTitleAlpha(int alpha) {
        // Only the upper bound is capped, because the ratio keeps growing once the scroll passes
        // titleHeight.
        if (alpha >= 255) {
            alpha = 255;
        }
        layoutTitleText.setTextColor(Color.argb(alpha, 51, 51, 51));
    }

    /**
     * 初始化评论列表
     * 1.初始化adapter
     * 2.设置header
     */
    public final void initCommentList() {
        commentAdapter = new NewsCommentListAdapter(this);
        rvContent.setAdapter(commentAdapter);
        initHeaderView();
        // The header goes in after the adapter is set, so the article block sits above every
        // comment row.
        commentAdapter.addHeaderView(headerView);
    }


    public final void initCommentDialog() {
        commentDialog = new MyCommentDialog(this, false);
        // The dialog hands back the typed text; it stays open until the save succeeds, when
        // onDataSuccess dismisses it.
        commentDialog.setSendListener((content, editText) -> {
            sendComment(content);
        });
    }

    /**
     * Posts a type 1 comment for this article; channelId is the value bindArticle stored from the
     * article response.
     */
    public final void sendComment(String msg) {
        ReNewsCommentData data = new ReNewsCommentData();
        ReNewsCommentData.DataBean dataBean = new ReNewsCommentData.DataBean();
        dataBean.setType(1);
        dataBean.setContent(msg);
        dataBean.setArticleId(articleId);
        dataBean.setChannelId(channelId);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, data, "saveArticleCommentService");
    }

    /**
     * 加载评论
     */
    public final void loadComments() {
        // Requests whatever page currently holds, with pageSize items. Callers set page first:
        // onLoadMore increments it and a successful comment post resets it to 1. The response then
        // overwrites page and count with the server's values.
        ReNewsCommentListData data = new ReNewsCommentListData();
        ReNewsCommentListData.DataBean bean = new ReNewsCommentListData.DataBean();
        bean.setPageNum(page);
        bean.setPageSize(pageSize);
        bean.setArticleId(articleId);
        data.setData(bean);
        NetUtils.postJsonList(this, context, TopicCommentListData.class, data, "queryArticleCommentService");
    }

    /**
     * 初始化header布局的工作
     * 1.初始化控件
     * 2.设置webView的代码
     */
    public final void initHeaderView() {
        // Inflated against rvContent without attaching it, so it gets RecyclerView layout params
        // while the adapter adds it as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_z_news_detail_head, rvContent, false);
        headTitleText = headerView.findViewById(R.id.tv_topic_title);
        timeSourceText = headerView.findViewById(R.id.tv_time_come_from);
        webView = headerView.findViewById(R.id.webView);
        praiseIcon = headerView.findViewById(R.id.iv_praise);
        noCommentText = headerView.findViewById(R.id.tv_no_comment);
        praiseIcon.setOnClickListener(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Each link the article body tries to open is handed to PublicWebActivity in the
                // url extra; returning true stops the embedded view from navigating itself.
                Bundle bundle = new Bundle();
                bundle.putString("url", s);
                openActivityWithExtras(PublicWebActivity.class, bundle);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // progressBar is nulled when the bindings are cleared, and progress callbacks can
                // still arrive after that. At 100 the bar is hidden but keeps its space.
                if (progressBar != null) {
                    if (i == 100) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(i);
                    }
                }
            }
        });
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Praise runs only once checkLogin lets the callback through, and it sends the state the
        // article is in now.
        if (view.getId() == R.id.iv_praise) {
            checkLogin(context, () -> {
                givePraise(praiseState);
            });
        }
    }

    /**
     * Sends the current state rather than the target one: 1 from an unpraised article, 2 from a
     * praised one. The icon swaps only after giveLikeService succeeds.
     */
    public final void givePraise(int state) {
        ReNewsPraiseData data = new ReNewsPraiseData();
        ReNewsPraiseData.DataBean dataBean = new ReNewsPraiseData.DataBean();
        dataBean.setArticleId(articleId);
        dataBean.setType(state);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, data, "giveLikeService");
    }

    /**
     * 加载文章
     */
    public final void loadArticle() {
        ReTopicDetailData data = new ReTopicDetailData();
        data.setData(new ReTopicDetailData.DataBean(articleId));
        // Unlike the other requests this uses postJson; its finish event is what triggers the
        // first comment load.
        NetUtils.postJson(this, context, ZNewsDetailData.class, data, "articleDetailService");
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onShareWechat() {

    }

    @Override
    public void onShareMoments() {

    }

    @OnClick({R.id.iv_share, R.id.ll_collect, R.id.title_back, R.id.tv_write_comment})
    public void onViewClicked(View view) {
        // Handles the four views wired by the binding class. Collect and write-comment are gated
        // by checkLogin, and share does nothing until the article has been bound.
        switch (view.getId()) {
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.ll_collect:
                checkLogin(context, () -> {
                    toggleCollect();
                });
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_write_comment:
                checkLogin(context, () -> {
                    showCommentDialog();
                });
                break;
        }
    }

    /**
     * 显示评论dialog
     */
    private void showCommentDialog() {
        commentDialog.show();
    }

    private void toggleCollect() {
        // Chooses add or cancel from the last confirmed state; the flag itself changes only in the
        // matching success case.
        if (collected) {
            cancelCollect();
        } else {
            addCollect();
        }
    }

    /**
     * 取消收藏
     */
    public final void cancelCollect() {
        ReNewsCollectData data = new ReNewsCollectData();
        data.setData(new ReNewsCollectData.DataBean(articleId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "dCollectionService");
    }

    /**
     * 添加收藏
     */
    public final void addCollect() {
        ReNewsCollectData data = new ReNewsCollectData();
        data.setData(new ReNewsCollectData.DataBean(articleId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "aCollectionService");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pages are 1-based against the server's total. With page 2 and count 3, page becomes 3
        // and is requested; on the next pull 3 < 3 fails and the layout is told there is no more
        // data.
        if (page < count) {
            page++;
            // Ends the load-more animation before the next page is requested; onRequestFinish ends
            // it again when that request completes.
            finishRefreshOrLoadMore(srlContent);
            loadComments();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String action) {
        super.onDataSuccess(data, action);
        switch (action) {
            case "articleDetailService":
                ZNewsDetailData zNewsDetailData = (ZNewsDetailData) data;
                ZNewsDetailData.DataBean dataBean = zNewsDetailData.getData();
                if (dataBean != null) {
                    bindArticle(dataBean);
                }
                break;
            case "queryArticleCommentService":
                TopicCommentListData tclData = (TopicCommentListData) data;
                // Page and total page count come from the response, so paging follows what the
                // server actually returned.
                page = tclData.getData().getPageNum();
                count = tclData.getData().getPages();
                // A first page replaces the whole list. This covers both the initial load and the
                // reload after posting a comment, so the new comment appears without duplicates.
                if (page == 1) {
                    if (Tools.isListEmpty(tclData.getData().getList())) {
                        commentAdapter.setNewData(null);
                        noCommentText.setVisibility(View.VISIBLE);
                        // With no comments at all, load-more is turned off and only the header
                        // with the empty text remains.
                        srlContent.setEnableLoadMore(false);
                    } else {
                        commentAdapter.setNewData(tclData.getData().getList());
                        noCommentText.setVisibility(View.GONE);
                        srlContent.setEnableLoadMore(true);
                    }
                } else {
                    // An empty later page leaves the list as it is and only shows a toast.
                    if (Tools.isListEmpty(tclData.getData().getList())) {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    } else {
                        commentAdapter.addData(tclData.getData().getList());
                    }
                }
                break;
            case "aCollectionService":
                collected = true;
                refreshCollectState();
                break;
            case "dCollectionService":
                collected = false;
                refreshCollectState();
                // Only cancelling broadcasts this tag, so subscribers listening for it can drop
                // the article from a collection list.
                EventBus.getDefault().post("", "refreshCollectNews");
                break;
            case "saveArticleCommentService":
                ToastUtil.showShortToast(MyApplication.getInstance().getApplicationContext(), "发布成功");
                commentDialog.dismiss();
                // Load-more is re-enabled because the first comment may have just been posted
                // after an empty list had disabled it.
                srlContent.setEnableLoadMore(true);
                page = 1;
                loadComments();
                break;
            case "giveLikeService":
                // Flips between the two praise states and swaps the icon to match, mirroring the
                // request just confirmed.
                if (praiseState == 1) {
                    praiseState = 2;
                    praiseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.praised_ico));
                } else {
                    praiseState = 1;
                    praiseIcon.setImageDrawable(getResources().getDrawable(R.mipmap.un_praise_ico));
                }
                break;
            case "reportService":
                ToastUtil.showShortToast(context, "举报成功!");
                break;
        }
    }

    @Override
    public void onRequestFinish(String action) {
        super.onRequestFinish(action);
        switch (action) {
            case "articleDetailService":
                // Comments are chained here, after the article request finishes, instead of being
                // started from loadData alongside it.
                loadComments();
                break;
            case "queryArticleCommentService":
                // Ends the load-more animation once each comment request completes.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }


    /**
     * Stores the article and derives praiseState (2 if liked, else 1) and collected, then fills
     * both title views, the time line, the web body and both icons.
     */
    public final void bindArticle(ZNewsDetailData.DataBean data) {
        this.articleData = data;
        channelId = data.getChannelId();
        praiseState = data.isGood() ? 2 : 1;
        collected = data.isCollection();
        layoutTitleText.setText(data.getTitle());
        headTitleText.setText(data.getTitle());
        // publishTime is in milliseconds and the formatter takes seconds, e.g. 90000 ms becomes 90
        // s before formatting.
        timeSourceText.setText("时间：" + DateUtils.formatFullDateTimeFromSeconds(data.getPublishTime() / 1000) + "     来源：" + data.getSource());
        // The HTML body is loaded with no base URL, so every link tap goes through the
        // WebViewClient set in initHeaderView.
        webView.loadDataWithBaseURL(null, data.getArticleContentDTO().getContent(), "text/html", "UTF_8", null);
        praiseIcon.setImageDrawable(praiseState == 2 ? getResources().getDrawable(R.mipmap.praised_ico) : getResources().getDrawable(R.mipmap.un_praise_ico));
        refreshCollectState();
    }

    /**
     * 刷新收藏的按钮
     */
    public final void refreshCollectState() {
        // Text and icon both follow collected, so they always change together.
        tvCollect.setText(collected ? "已收藏" : "收藏");
        ivCollect.setImageDrawable(collected ? getResources().getDrawable(R.mipmap.collected_icon) : getResources().getDrawable(R.mipmap.un_collect_ico));
    }

    @Override
    public void onReport() {
        // Opens a report dialog; the reason it returns is submitted for this article.
        new MyReportDialog(context, content -> {
            reportArticle(content);
        }).show();
    }

    /**
     * Reports the article as resource type 3, filling its content, creator and creation time from
     * articleData. It is sent silently, and success shows the same toast as comment reports.
     */
    private void reportArticle(String content) {
        ReReportData data = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        dataEntity.setResourcesId(articleId);
        dataEntity.setResourcesType(3);
        dataEntity.setResourcesContent(articleData.getTitle());
        dataEntity.setResourcesCreatorId(articleData.getEditorId());
        dataEntity.setResourcesCreator(articleData.getEditorName());
        dataEntity.setResourcesCreateTime(articleData.getPublishTime());
        dataEntity.setReportReason(content);
        dataEntity.setReportState("");
        data.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, BaseData.class, data, "reportService");
    }


    /**
     * 显示分享对话框
     */
    public final void showShareDialog() {
        // Skipped until bindArticle has stored the article, because the share title comes from it.
        if (articleData != null) {
            MyShareDialog myShareDialog = new MyShareDialog(context,"default",true);
            myShareDialog.setShareTitle(articleData.getTitle());
            myShareDialog.setShareText("捕捉黑色领域行情。");
            // The share link is built only from articleId.
            myShareDialog.setShareUrl("https://mobile.newsapp.example/#/article?id=" + articleId);
            myShareDialog.setShareListener(this);
            myShareDialog.show();
        }
    }

    /**
     * Receives a comment list item posted under this tag and opens the more-options dialog;
     * choosing report there leads to the report dialog.
     */
    @Subscriber(tag = "NewsCommentListAdapterReport")
    public void newsCommentListAdapterReport(TopicCommentListData.DataBean.ListBean listBean) {
        new MyMoreDialog(context, () -> {
            showCommentReportDialog(listBean);
        }).show();
    }

    private void showCommentReportDialog(TopicCommentListData.DataBean.ListBean listBean) {
        new MyReportDialog(context, content -> {
            reportComment(listBean, content);
        }).show();
    }

    /**
     * Same report request as reportArticle but as resource type 4, with the id, content, creator
     * and creation time taken from the comment item.
     */
    private void reportComment(TopicCommentListData.DataBean.ListBean bean, String content) {
        ReReportData data = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        dataEntity.setResourcesId(bean.getId());
        dataEntity.setResourcesType(4);
        dataEntity.setResourcesContent(bean.getContent());
        dataEntity.setResourcesCreatorId(bean.getCreatorId());
        dataEntity.setResourcesCreator(bean.getCreator());
        dataEntity.setResourcesCreateTime(bean.getCreateTime());
        dataEntity.setReportReason(content);
        dataEntity.setReportState("");
        data.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, BaseData.class, data, "reportService");
    }

}
