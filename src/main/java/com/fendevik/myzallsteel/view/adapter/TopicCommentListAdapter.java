/*
 * Binds each topic comment row with a circular avatar, the commenter's name and the comment text.
 * Tapping the header area runs an action to open the commenter's profile through SingleCall with a
 * login validation attached, and tapping the report icon posts the comment to EventBus under a
 * fixed tag. Whatever screen handles reporting must subscribe with that same tag string.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;
import com.fendevik.myzallsteel.entity.TopicCommentListData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.view.activity.find.FansFocusDetailActivity;

import org.simple.eventbus.EventBus;

public class TopicCommentListAdapter extends BaseQuickAdapter<TopicCommentListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;

    public TopicCommentListAdapter(Context context) {
        super(R.layout.item_topic_comment);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicCommentListData.DataBean.ListBean item) {
        // The portrait path is appended to a fixed image base, and head_icon serves as both
        // placeholder and error image.
        GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head),
                "http://images.example/" + item.getCreatorPortrait(), R.mipmap.head_icon, R.mipmap.head_icon);
        helper.setText(R.id.tv_name, item.getCreator());
        helper.setText(R.id.tv_comment_content, item.getContent());
        helper.getView(R.id.rl_head).setOnClickListener(v -> {
            // The profile launch is set as the action, a LoginValid built from the context is
            // added, and next() drives the chain; the creator id travels as the "id" extra.
            SingleCall.getInstance().setAction(() -> {
                //打开评论者详情
                Intent mineIntent = new Intent(context, FansFocusDetailActivity.class);
                mineIntent.putExtra("id", item.getCreatorId());
                context.startActivity(mineIntent);
            })
                    .addValid(new LoginValid(context))
                    .next();
        });
        //举报
        helper.getView(R.id.iv_comment_report).setOnClickListener(view -> {
            reportComment(item, view);
        });
    }

    /**
     * Static so it can post without an adapter instance; the tag string must match exactly what
     * subscribers register for.
     */
    public static void reportComment(TopicCommentListData.DataBean.ListBean dataBean, View view) {
        EventBus.getDefault().post(dataBean, "TopicCommentListAdapterReport");
    }
}
