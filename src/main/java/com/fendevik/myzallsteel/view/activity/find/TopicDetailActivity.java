/*
 * Shows one topic and its paged comments, with follow, like, favourite, comment and report
 * actions. loadData sends the detail request, and once that request finishes onRequestFinish
 * starts the comment query, so the comment list always follows a detail load. Every request is
 * tagged with a model string, and onDataSuccess dispatches on that tag to update the boolean flags
 * and the views. The page and count fields come from the base class: the server's response
 * overwrites them, and load-more reads them. Follow changes are also posted and received on
 * EventBus tags so that other screens stay in step.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.entity.TopicCommentListData;
import com.fendevik.myzallsteel.entity.TopicDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommentData;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReReportData;
import com.fendevik.myzallsteel.requestentity.ReTopicCollectData;
import com.fendevik.myzallsteel.requestentity.ReTopicCommentListData;
import com.fendevik.myzallsteel.requestentity.ReTopicDetailData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.adapter.TopicCommentListAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyCommentDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyReportDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyTopicMore;

import java.util.LinkedHashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_back)
    public Button titleBack;
    @BindView(R.id.iv_comment_report)
    public ImageView ivCommentReport;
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
    /**
     * Set from the "id" extra, or -1 when the extra is absent; every request on this screen is
     * keyed by it.
     */
    public Long topicId;
    //head view
    public View headerView;
    //head view
    public TextView headTitleView;
    public TextView headTitleText;
    public ImageView headAvatar;
    public TextView headNameText;
    public TextView focusButton;
    public TextView contentText;
    public ImageView picView;
    public ImageView praiseView;
    public TextView noCommentText;
    /**
     * Null until a detail response arrives; reportTopic does nothing while it is null.
     */
    public TopicDetailData.DataBean topicDetail;
    public MyCommentDialog commentDialog;
    /**
     * The dialog's EditText, captured on the first send so that a successful comment can clear it.
     */
    public EditText commentInput;
    public TopicCommentListAdapter commentAdapter;
    public boolean isFocused;
    public boolean isCollected;
    public boolean isPraised;
    /**
     * Boxed and null until bindTopicDetail runs, which is why openFansFocusDetail checks it for
     * null.
     */
    public Long creatorId;
    /**
     * Full image URL mapped to itself and passed to PhotoActivity. Because the URL is the key,
     * loading the same picture twice stores it once.
     */
    public LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();

    //滚动距离
    public int scrollY = 0;
    //标题高度
    public int titleHeight = PhoneInfoUtil.dp2px(44.0F);
    //滚动监听
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrollY is a running sum of the dy deltas, so it tracks the list's total offset as
            // long as no scroll event is missed.
            scrollY += dy;
            // The title fades in over one title height: 22dp scrolled out of 44dp gives 0.5 * 255
            // = 127. At 44dp or more the value is 255 or above, and setTitleAlpha caps it.
            int alpha = (int) ((scrollY * 1f / titleHeight) * 255);
            setTitleAlpha(alpha);
        }
    };

    //设置标题透明度
    public final void setTitleAlpha(int alpha) {
        // Only the top is clamped: a value above 255 becomes fully opaque.
        if (alpha >= 255) {
            alpha = 255;
        }
        layoutTitleText.setTextColor(Color.argb(alpha, 51, 51, 51));
    }

    //查询话题详情
    public final void queryTopicDetail() {
        ReTopicDetailData data = new ReTopicDetailData();
        data.setData(new ReTopicDetailData.DataBean(topicId));
        // The result comes back through onDataSuccess and onRequestFinish under the tag
        // "topicDetailService".
        NetUtils.postJson(this, context, TopicDetailData.class, data, "topicDetailService");
    }

    //显示评论弹框
    private void showCommentDialog() {
        commentDialog.show();
    }

    @Override
    public void readExtras(Bundle bundle) {
        // A missing id gives -1, which is still sent to the server as a topic id.
        topicId = bundle.getLong("id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The order matters: the adapter's header views must exist before bindTopicDetail writes
        // to them, and the title starts fully transparent to match a scroll offset of 0.
        applyStatusBar(this, true);
        initRefreshLayout();
        hideHeadLayout();
        initCommentDialog();
        initAdapter();
        layoutTitleText.setTextColor(Color.argb(0, 51, 51, 51));
        rvContent.addOnScrollListener(scrollListener);
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void loadData() {
        queryTopicDetail();
    }

    public final void initAdapter() {
        commentAdapter = new TopicCommentListAdapter(this);
        rvContent.setAdapter(commentAdapter);
        // The header has to be inflated before it is added, because addHeaderView takes the
        // headerView field, which is still null before this call.
        initHeaderView();
        commentAdapter.addHeaderView(headerView);
    }

    //初始化评论弹框
    public final void initCommentDialog() {
        commentDialog = new MyCommentDialog(this, true);
        // A send stores the dialog's EditText and then posts the text as a comment.
        commentDialog.setSendListener((s, editText) -> onCommentSubmit(s, editText));
    }

    //评论弹框发送回调
    private void onCommentSubmit(String s, EditText editText) {
        commentInput = editText;
        postComment(s);
    }

    public final void initHeaderView() {
        // The header is inflated against srlContent with attach set to false, so it takes that
        // parent's layout params but is attached only through the adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_topic_detail_head, srlContent, false);
        headTitleView = headerView.findViewById(R.id.tv_topic_title);
        headTitleText = headerView.findViewById(R.id.tv_comment_count);
        headAvatar = headerView.findViewById(R.id.iv_head);
        headNameText = headerView.findViewById(R.id.tv_name);
        focusButton = headerView.findViewById(R.id.tv_focus);
        contentText = headerView.findViewById(R.id.tv_content);
        picView = headerView.findViewById(R.id.iv_pic);
        praiseView = headerView.findViewById(R.id.iv_praise);
        noCommentText = headerView.findViewById(R.id.tv_no_comment);
        // This activity handles all five header clicks in onClick.
        focusButton.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        headAvatar.setOnClickListener(this);
        headNameText.setOnClickListener(this);
        picView.setOnClickListener(this);
    }

    //初始化加载框架
    public final void initRefreshLayout() {
        // Pull-to-refresh is turned off and the header has zero height, so this layout only pages
        // comments through load-more.
        srlContent.setEnableRefresh(false);
        srlContent.setHeaderHeight(0);
        srlContent.setOnLoadMoreListener(refreshLayout -> loadMoreComments(refreshLayout));
    }

    //加载更多评论
    private void loadMoreComments(RefreshLayout refreshLayout) {
        // For example, page 2 of count 3 moves to page 3 and queries again, while page 3 of 3
        // marks the list as having no more data.
        if (page < count) {
            page++;
            finishRefreshOrLoadMore(srlContent);
            queryComments();
        } else {
            finishRefreshOrNoMoreData(srlContent);
        }
    }

    /**
     * The posted creator id is not compared with this topic's creator, so any follow posted under
     * this tag turns the button to the followed state. This activity posts the same tag itself
     * after a follow succeeds.
     */
    @Subscriber(tag = "focusSuccess")
    public void focusSuccess(Long creatorId) {
        isFocused = true;
        refreshFocusState();
    }

    @Subscriber(tag = "cancelFocusSuccess")
    public void cancelFocusSuccess(Long creatorId) {
        isFocused = false;
        refreshFocusState();
    }

    //刷新关注状态
    public final void refreshFocusState() {
        // The followed state uses the outlined style with the tinted text colour, and the
        // unfollowed state uses the solid style with white text.
        focusButton.setText(isFocused ? "已关注" : "+关注");
        focusButton.setBackground(getResources().getDrawable(isFocused ? R.drawable.shape_4px_stroke_5e6982 : R.drawable.select_4px_solid_5e6982));
        focusButton.setTextColor(getResources().getColor(isFocused ? R.color.color5E6982 : R.color.colorWhite));
    }

    //话题点赞
    public final void likeTopic() {
        ReTopicCollectData data = new ReTopicCollectData();
        data.setData(new ReTopicCollectData.DataBean(topicId));
        // The toggles below send the same topic-id body and differ only in the service tag that
        // onDataSuccess switches on.
        NetUtils.postJsonList(this, context, BaseData.class, data, "likeTopicService");
    }

    //话题取消点赞
    public final void cancelLikeTopic() {
        ReTopicCollectData data = new ReTopicCollectData();
        data.setData(new ReTopicCollectData.DataBean(topicId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "delLikeTopicService");
    }

    //话题收藏
    public final void collectTopic() {
        ReTopicCollectData data = new ReTopicCollectData();
        data.setData(new ReTopicCollectData.DataBean(topicId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "saveCTopicService");
    }

    //话题取消收藏
    public final void cancelCollectTopic() {
        ReTopicCollectData data = new ReTopicCollectData();
        data.setData(new ReTopicCollectData.DataBean(topicId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "delCTopicService");
    }

    //刷新收藏状态
    public final void refreshCollectState() {
        tvCollect.setText(isCollected ? "已收藏" : "收藏");
        ivCollect.setImageDrawable(getResources().getDrawable(isCollected ? R.mipmap.collected_icon : R.mipmap.un_collect_ico));
    }

    //展示话题详情
    public final void bindTopicDetail(TopicDetailData.DataBean dataBean) {
        // All state flags are set from the server before any view is refreshed.
        creatorId = dataBean.getCreatorId();
        isCollected = dataBean.isCollection();
        isPraised = dataBean.isGood();
        isFocused = dataBean.isFocus();
        // The follow button stays hidden when the viewer is logged out or is the topic's own
        // creator, because nobody can follow themselves.
        if (Tools.isLoggedIn(context)) {
            focusButton.setVisibility(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid") == dataBean.getCreatorId() ? View.GONE : View.VISIBLE);
        } else {
            focusButton.setVisibility(View.GONE);
        }
        layoutTitleText.setText(dataBean.getTitile());
        headTitleView.setText(dataBean.getTitile());
        headTitleText.setText(String.format(getResources().getString(R.string.comment_count), dataBean.getCommentNum()));
        headNameText.setText(dataBean.getCreator());
        contentText.setText(dataBean.getContent());
        // The relative paths for the portrait and the picture are joined onto a fixed base URL. A
        // failed portrait load falls back to the default head icon.
        GlideLoader.loadCircleImageWithError(this, headAvatar, "http://files.example/" + dataBean.getCreatorPortrait(), R.mipmap.head_icon, R.mipmap.head_icon);
        // The picture view appears and becomes clickable only when the topic has an image, and
        // only then is that image added to imageMap.
        if (!TextUtils.isEmpty(dataBean.getLogoUrl())) {
            picView.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(this, picView, "http://files.example/" + dataBean.getLogoUrl());
            imageMap.put("http://files.example/" + dataBean.getLogoUrl(),
                    "http://files.example/" + dataBean.getLogoUrl());
        } else {
            picView.setVisibility(View.GONE);
        }
        praiseView.setImageDrawable(getResources().getDrawable(isPraised ? R.mipmap.praised_ico : R.mipmap.un_praise_ico));
        refreshCollectState();
        refreshFocusState();
    }

    //查询评论
    public final void queryComments() {
        ReTopicCommentListData data = new ReTopicCommentListData();
        ReTopicCommentListData.DataBean dataBean = new ReTopicCommentListData.DataBean();
        // The page sent is whatever the page field holds right now: loadMoreComments has just
        // incremented it, or a new intent or a new comment has reset it to 1.
        dataBean.setPageNum(page);
        dataBean.setPageSize(pageSize);
        dataBean.setTopicId(topicId);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, TopicCommentListData.class, data, "queryCommentService");
    }

    //提交评论
    public final void postComment(String content) {
        ReCommentData data = new ReCommentData();
        ReCommentData.DataBean dataBean = new ReCommentData.DataBean();
        // Type 1 is sent here, and the report code uses 1 for the topic as well. No id of a parent
        // comment is set.
        dataBean.setType(1);
        dataBean.setContent(content);
        dataBean.setTopicId(topicId);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, data, "saveComment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_focus://关注
                // Each action that changes state runs only after checkLogin. The picture viewer
                // below is open without login.
                checkLogin(context, () -> toggleFocus());
                break;
            case R.id.iv_praise://点赞
                checkLogin(context, () -> togglePraise());
                break;
            case R.id.iv_head://头像
            case R.id.tv_name://头像
                checkLogin(context, () -> openFansFocusDetail());
                break;
            case R.id.iv_pic://话题图片
                // imageMap is wrapped in SerializableMap so that it can travel as an Intent extra.
                Intent intent = new Intent(context, PhotoActivity.class);
                intent.putExtra("imageMap", new SerializableMap(imageMap));
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    //切换关注状态
    private void toggleFocus() {
        // Unfollowing asks for confirmation first, while following is sent at once.
        if (isFocused) {
            showCancelFocusConfirm();
        } else {
            saveFocus();
        }
    }

    //关注
    public final void saveFocus() {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(creatorId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "saveFocusService");
    }

    //取消关注
    public final void cancelFocus() {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(creatorId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "delFocusService");
    }

    //显示取消关注确认弹框
    public final void showCancelFocusConfirm() {
        MyConfirmDialog dialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                cancelFocus();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMessageText("确定不再关注？");
        dialog.show();
    }

    //切换点赞状态
    private void togglePraise() {
        // The choice of request follows the local flag, and the flag changes only after the server
        // answers with success.
        if (isPraised) {
            cancelLikeTopic();
        } else {
            likeTopic();
        }
    }

    //打开用户关注粉丝页面
    private void openFansFocusDetail() {
        // Tapping before the detail has loaded does nothing, because there is no creator to open
        // yet.
        if (creatorId == null) {
            return;
        }
        Intent intent = new Intent(context, FansFocusDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("id", creatorId);
        intent.putExtras(bundle);
        // Request code 100 is used, but no onActivityResult handler appears in this class.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calling setIntent means later calls to getIntent see the new topic. After that the
        // detail reload, and through onRequestFinish the comment reload from page 1, follow the
        // same path as the first load.
        setIntent(intent);
        topicId = getIntent().getLongExtra("id", -1);
        page = 1;
        //刷新数据
        queryTopicDetail();
    }

    @OnClick({R.id.title_back, R.id.iv_comment_report, R.id.tv_write_comment, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_comment_report:
                showMoreMenu();
                break;
            case R.id.tv_write_comment:
                checkLogin(context, () -> showCommentDialog());
                break;
            case R.id.ll_collect:
                checkLogin(context, () -> toggleCollect());
                break;
        }
    }

    public final void showMoreMenu() {
        MyTopicMore dialog = new MyTopicMore(context, this::showReportTopicDialog);
        dialog.show();
    }

    //切换收藏状态
    private void toggleCollect() {
        // The flag picks cancel or save, and the flag and icon update only in onDataSuccess.
        if (isCollected) {
            cancelCollectTopic();
        } else {
            collectTopic();
        }
    }

    private void showReportTopicDialog() {
        MyReportDialog dialog = new MyReportDialog(context, this::reportTopic);
        dialog.show();
    }

    private void reportTopic(String reason) {
        // A topic report needs the loaded detail for its content, creator and create time, so it
        // is skipped until the detail arrives.
        if (topicDetail == null) {
            return;
        }
        ReReportData data = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        dataEntity.setResourcesId(topicId);
        // Resource type 1 marks a topic. reportComment uses 2 for a comment.
        dataEntity.setResourcesType(1);
        dataEntity.setResourcesContent(topicDetail.getContent());
        dataEntity.setResourcesCreatorId(topicDetail.getCreatorId());
        dataEntity.setResourcesCreator(topicDetail.getCreator());
        dataEntity.setResourcesCreateTime(topicDetail.getCreateTime());
        dataEntity.setReportReason(reason);
        dataEntity.setReportState("");
        data.setData(dataEntity);
        // postJsonSilent is used here, unlike the other requests. Success still shows the toast in
        // onDataSuccess.
        NetUtils.postJsonSilent(this, context, BaseData.class, data, "reportService");
    }

    @Override
    public void onDataSuccess(BaseData data, String model) {
        super.onDataSuccess(data, model);
        switch (model) {
            case "topicDetailService":
                topicDetail = ((TopicDetailData) data).getData();
                if (topicDetail != null) {
                    bindTopicDetail(topicDetail);
                }
                break;
            case "queryCommentService":
                TopicCommentListData dataBean = (TopicCommentListData) data;
                // The page and the page count come from the server's response, not from the
                // request, so load-more depends on what the server reports.
                page = dataBean.getData().getPageNum();
                count = dataBean.getData().getPages();
                // Page 1 replaces the list. An empty first page shows the no-comment text and
                // turns off load-more, so an empty topic never pages.
                if (page == 1) {//加载的第一页
                    if (!Tools.isListEmpty(dataBean.getData().getList())) {//有效数据
                        commentAdapter.setNewData(dataBean.getData().getList());
                        noCommentText.setVisibility(View.GONE);
                        srlContent.setEnableLoadMore(true);
                    } else {//无数据
                        commentAdapter.setNewData(null);
                        noCommentText.setVisibility(View.VISIBLE);
                        srlContent.setEnableLoadMore(false);
                    }
                } else {//加载更多
                    // Later pages are appended. An empty later page only shows a toast and does
                    // not disable load-more.
                    if (!Tools.isListEmpty(dataBean.getData().getList())) {
                        commentAdapter.addData(dataBean.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }
                break;
            case "saveComment":
                // The toast uses the application context so that it can outlive the dialog being
                // dismissed.
                ToastUtil.showShortToast(MyApplication.getInstance().getApplicationContext(), "发布成功");
                commentDialog.dismiss();
                srlContent.setEnableLoadMore(true);
                commentInput.setText("");
                // After a new comment the list is reloaded from page 1, and load-more is turned
                // back on because the first comment may have just been added.
                page = 1;
                queryComments();
                break;
            case "saveFocusService":
                isFocused = true;
                refreshFocusState();
                // Broadcasting the creator id lets other screens showing the same creator update.
                // This activity's own subscriber receives the tag too.
                EventBus.getDefault().post(creatorId, "focusSuccess");
                break;
            case "delFocusService":
                isFocused = false;
                refreshFocusState();
                EventBus.getDefault().post(creatorId, "cancelFocusSuccess");
                break;
            case "saveCTopicService":
                isCollected = true;
                refreshCollectState();
                break;
            case "delCTopicService":
                isCollected = false;
                refreshCollectState();
                // Only un-favouriting posts "refreshTopicList", with an empty string payload, so
                // that a favourites list can drop the topic.
                EventBus.getDefault().post("", "refreshTopicList");
                break;
            case "likeTopicService":
                isPraised = true;
                praiseView.setImageDrawable(getResources().getDrawable(R.mipmap.praised_ico));
                break;
            case "delLikeTopicService":
                isPraised = false;
                praiseView.setImageDrawable(getResources().getDrawable(R.mipmap.un_praise_ico));
                break;
            case "reportService":
                ToastUtil.showShortToast(context, "举报成功!");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String model) {
        super.onRequestFinish(model);
        switch (model) {
            case "topicDetailService":
                // This runs when the detail request finishes, and it chains the first comment
                // query.
                queryComments();
                break;
            case "queryCommentService":
                // Ends the load-more spinner for every comment response.
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }

    /**
     * The comment adapter posts under this tag when a comment's menu is tapped. It then opens the
     * same more-menu as the topic, but one that leads to a comment report.
     */
    @Subscriber(tag = "TopicCommentListAdapterReport")
    public void topicCommentListAdapterReportReport(TopicCommentListData.DataBean.ListBean listBean) {
        MyTopicMore dialog = new MyTopicMore(context, () -> showCommentReportDialog(listBean));
        dialog.show();
    }

    private void showCommentReportDialog(TopicCommentListData.DataBean.ListBean listBean) {
        MyReportDialog dialog = new MyReportDialog(context, reason -> reportComment(listBean, reason));
        dialog.show();
    }

    private void reportComment(TopicCommentListData.DataBean.ListBean listBean, String reason) {
        ReReportData data = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        dataEntity.setResourcesId(listBean.getId());
        // Resource type 2 marks a comment. All resource fields come from the tapped list item, not
        // from topicDetail.
        dataEntity.setResourcesType(2);
        dataEntity.setResourcesContent(listBean.getContent());
        dataEntity.setResourcesCreatorId(listBean.getCreatorId());
        dataEntity.setResourcesCreator(listBean.getCreator());
        dataEntity.setResourcesCreateTime(listBean.getCreateTime());
        dataEntity.setReportReason(reason);
        dataEntity.setReportState("");
        data.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, BaseData.class, data, "reportService");
    }
}
