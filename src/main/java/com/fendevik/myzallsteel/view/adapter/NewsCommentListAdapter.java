/*
 * Binds topic comments into item_news_comment rows showing a circular avatar, the creator name and
 * the comment text. Tapping the head area passes through SingleCall with a LoginValid check before
 * FansFocusDetailActivity is opened for the creator. Tapping the report icon only posts the
 * comment on the default EventBus, where a subscriber handles it. The adapter keeps its own
 * Context for image loading, the login check and starting the activity.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;
import com.fendevik.myzallsteel.entity.TopicCommentListData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.view.activity.find.FansFocusDetailActivity;

import org.simple.eventbus.EventBus;

public class NewsCommentListAdapter extends BaseQuickAdapter<TopicCommentListData.DataBean.ListBean, BaseViewHolder> {
    public Context context;

    public NewsCommentListAdapter(Context context) {
        super(R.layout.item_news_comment);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicCommentListData.DataBean.ListBean item) {
        // The portrait path is appended to a fixed file-host prefix, and head_icon serves as both
        // the placeholder and the error image.
        GlideLoader.loadCircleImageWithError(context, helper.getView(R.id.iv_head), "http://files.example/" + item.getCreatorPortrait(), R.mipmap.head_icon, R.mipmap.head_icon);
        helper.setText(R.id.tv_name, item.getCreator());
        helper.setText(R.id.tv_comment_content, item.getContent());

        // Listeners are set again on every bind, replacing the previous item's listeners so each
        // recycled row acts on its own comment.
        helper.getView(R.id.rl_head).setOnClickListener(v -> {
            openDetailAfterLogin(item, v);
        });
        helper.getView(R.id.iv_comment_report).setOnClickListener(v -> {
            reportComment(item, v);
        });
    }

    /**
     * Only posts the comment under the tag "NewsCommentListAdapterReport"; EventBus subscribers
     * registered with that tag receive it and do the reporting.
     */
    public static void reportComment(TopicCommentListData.DataBean.ListBean item, View view) {
        EventBus.getDefault().post(item, "NewsCommentListAdapterReport");
    }

    /**
     * The open action is given to SingleCall along with a LoginValid check, and next() starts the
     * chain; whether the action runs depends on how that check turns out.
     */
    private void openDetailAfterLogin(TopicCommentListData.DataBean.ListBean item, View v) {
        SingleCall.getInstance().setAction(() -> {
            openCreatorDetail(item);
        }).addValid(new LoginValid(context))
                .next();
    }

    private void openCreatorDetail(TopicCommentListData.DataBean.ListBean item) {
        // The detail screen receives the creator's id as the "id" extra.
        Intent intent = new Intent(context, FansFocusDetailActivity.class);
        intent.putExtra("id", item.getCreatorId());
        context.startActivity(intent);
    }
}
