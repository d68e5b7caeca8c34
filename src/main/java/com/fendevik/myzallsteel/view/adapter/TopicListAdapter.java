/*
 * Binds topic list rows and drives their follow and report actions. Each bind sets name, relative
 * time, title and content (optionally keyword-highlighted), counts, avatar, optional picture and a
 * follow button whose visibility depends on login state, authorship and current follow state. The
 * report icon opens a menu that can either trigger cancel-follow through a caller-supplied
 * listener or open a report dialog whose reason is posted to the report service. The highlight
 * flag, fixed at construction, also switches which separator view is shown.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReReportData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.SpannableStringUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.dialog.MyReportDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyTopicMore;

public class TopicListAdapter extends BaseQuickAdapter<TopicListData.DataEntity.ListBean, BaseViewHolder> {
    /**
     * Chosen at construction; when true, title and content are highlighted and the list uses
     * view_line instead of view_top.
     */
    public boolean highlight = false;
    /**
     * Must be set through setKeyword before rows bind whenever highlight is true, since it is
     * passed straight into the highlighting call.
     */
    public String keyword;
    public Context context;
    /**
     * Must be set before the menu's cancel-follow option is used, because cancelFocus calls it
     * without a null check.
     */
    public CancelFocusListener cancelFocusListener;

    public void setCancelFocusListener(CancelFocusListener cancelFocusListener) {
        this.cancelFocusListener = cancelFocusListener;
    }

    public TopicListAdapter(Context context) {
        super(R.layout.item_topic_list);
        this.context = context;
    }

    public TopicListAdapter(Context context, boolean highlight) {
        super(R.layout.item_topic_list);
        this.context = context;
        this.highlight = highlight;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicListData.DataEntity.ListBean item) {
        helper.setText(R.id.tv_name, item.getCreator());
        helper.setText(R.id.tv_time, DateUtils.getRelativeTime(item.getCreateTime()));
        TextView tvContent = helper.getView(R.id.tv_content);
        if (highlight) {
            helper.setText(R.id.tv_title, SpannableStringUtil.highlightKeyword(context.getResources().getColor(R.color.colorBlue), item.getTitile(), keyword));
            helper.setText(R.id.tv_content, SpannableStringUtil.highlightKeyword(context.getResources().getColor(R.color.colorBlue), item.getContent(), keyword));
        } else {
            helper.setText(R.id.tv_title, item.getTitile());
            helper.setText(R.id.tv_content, item.getContent());
        }
        helper.setText(R.id.tv_support_count, item.getGoodsNum() + "赞同");
        helper.setText(R.id.tv_comment_count, item.getCommentNum() + "评论");
        GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head),
                "http://images.example/" + item.getCreatorPortrait(), R.mipmap.head_icon, R.mipmap.head_icon);
        // Both branches set min lines and picture visibility, so a recycled holder never keeps the
        // previous item's layout.
        if (TextUtils.isEmpty(item.getLogoUrl())) {
            helper.getView(R.id.iv_pic).setVisibility(View.GONE);
            tvContent.setMinLines(1);
        } else {
            tvContent.setMinLines(3);
            helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            GlideLoader.loadImageWithPlaceholder(context, (ImageView) helper.getView(R.id.iv_pic),
                    "http://images.example/" + item.getLogoUrl(), R.mipmap.place_holder);
        }
        //是否已关注 true--已关注 false--未关注
        boolean isFocus = item.isFocus();
        TextView tvFocus = helper.getView(R.id.tv_focus);
        // The follow button shows only for a logged-in user viewing someone else's topic not yet
        // followed; e.g. logged in, creator differs, isFocus false gives VISIBLE, while being
        // logged out or the topic's author hides it.
        if (Tools.isLoggedIn(context)) {
            if (KvUtils.getLong(context, "com.fendevik.myzallsteel.userid") == item.getCreatorId()) {
                tvFocus.setVisibility(View.GONE);
            }else {
                tvFocus.setVisibility(isFocus ? View.GONE : View.VISIBLE);
            }
        } else {
            tvFocus.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_focus);
        // isFocus is captured at bind time, so the menu reflects the follow state as of the last
        // bind of this row.
        helper.getView(R.id.iv_report).setOnClickListener(view -> {
            showMoreMenu(item.getId(), item.getContent(), item.getCreatorId(), item.getCreator(), item.getCreateTime(), isFocus);
        });
        if (highlight) {
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }
    }

    /**
     * The cancel-follow option is offered only when the topic is followed and its creator is not
     * the logged-in user, mirroring the follow-button rule in convert.
     */
    public final void showMoreMenu(long topicId, String topicContent, long topicCreateId, String topicCreateName, long topicCreateTime, boolean isFocus) {
        boolean showCancelFocus = isFocus;
        if (Tools.isLoggedIn(context) && KvUtils.getLong(context, "com.fendevik.myzallsteel.userid") == topicCreateId) {
            showCancelFocus = false;
        }
        MyTopicMore moreMenu = new MyTopicMore(context, showCancelFocus);
        moreMenu.setCancelFocusListener(() -> cancelFocus(topicCreateId));
        moreMenu.setReportListener(() -> showReportDialog(topicId, topicContent,topicCreateId, topicCreateName,topicCreateTime));
        moreMenu.show();
    }

    private void showReportDialog(long topicId, String topicContent, long topicCreateId, String topicCreateName, long topicCreateTime) {
        new MyReportDialog(context, reportMsg -> {
            reportTopic(topicId, topicContent, topicCreateId, topicCreateName,topicCreateTime, reportMsg);
        }).show();
    }

    /**
     * Builds a report payload with resource type 1, the topic's id, content, creator and time, the
     * user's reason and an empty state, then sends it with postJsonSilent to the report service;
     * the success toast is shown right after that call returns.
     */
    private void reportTopic(long topicId, String topicContent, long topicCreateId, String topicCreateName, long topicCreateTime, String reportMsg) {
        ReReportData reReportData = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        dataEntity.setResourcesId(topicId);
        dataEntity.setResourcesType(1);
        dataEntity.setResourcesContent(topicContent);
        dataEntity.setResourcesCreatorId(topicCreateId);
        dataEntity.setResourcesCreator(topicCreateName);
        dataEntity.setResourcesCreateTime(topicCreateTime);
        dataEntity.setReportReason(reportMsg);
        dataEntity.setReportState("");
        reReportData.setData(dataEntity);
        NetUtils.postJsonSilent(context, context, BaseData.class, reReportData, "reportService");
        ToastUtil.showShortToast(context, "举报成功");
    }

    /**
     * Delegates to the listener with the creator id; the adapter itself makes no network call for
     * unfollowing.
     */
    private void cancelFocus(long topicCreateId) {
        cancelFocusListener.onCancelFocus(topicCreateId);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public interface CancelFocusListener {
        void onCancelFocus(long topicCreateId);
    }
}
