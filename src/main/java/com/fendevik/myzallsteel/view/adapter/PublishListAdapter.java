/*
 * Renders a user's published topics: time, title, content, agree and comment counts, an optional
 * picture, a status label and a red dot. A flag given at construction decides whether the status
 * label is shown; the one-argument constructor leaves it false, so lists built that way hide the
 * label. The stored Context serves both image loading through GlideLoader and color lookups.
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
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;

public class PublishListAdapter extends BaseQuickAdapter<TopicListData.DataEntity.ListBean,BaseViewHolder> {
    /**
     * Set only by the two-argument constructor and read on every bind.
     */
    public boolean showStatus;
    public Context context;

    public PublishListAdapter(Context context, boolean showStatus) {
        super(R.layout.item_my_publish);
        this.context = context;
        this.showStatus = showStatus;
    }

    public PublishListAdapter(Context context) {
        super(R.layout.item_my_publish);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TopicListData.DataEntity.ListBean item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_title, item.getTitile());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_support_count, item.getGoodsNum() + "赞同");
        helper.setText(R.id.tv_comment_count, item.getCommentNum() + "评论");
        TextView tv_status = helper.getView(R.id.tv_status);
        // A null or empty logo path hides the picture entirely instead of showing the placeholder;
        // otherwise the relative path is appended to a fixed host prefix and loaded with
        // place_holder shown until it arrives.
        if (TextUtils.isEmpty(item.getLogoUrl())) {
            helper.getView(R.id.iv_pic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
            //使用Glide加载图片
            ImageView iv = helper.getView(R.id.iv_pic);
            GlideLoader.loadImageWithPlaceholder(context, iv, "http://mfs.example/" + item.getLogoUrl(), R.mipmap.place_holder);
        }
        if (showStatus) {
            tv_status.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_red_point, true);
        } else {
            tv_status.setVisibility(View.GONE);
            helper.setVisible(R.id.iv_red_point, false);
        }
        // This check runs after the showStatus branch, so the red dot ends up visible exactly when
        // isDyMsg returns true, whatever flag was passed to the constructor.
        if (item.isDyMsg()) {
            helper.setVisible(R.id.iv_red_point, true);
        } else {
            helper.setVisible(R.id.iv_red_point, false);
        }
        // Status 1 is blue success, 2 is red failure and 3 is grey pending review; any other code
        // clears the text in grey so a recycled row shows no stale label.
        switch (item.getStatus()) {
            case 1:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorBlue));
                tv_status.setText("发布成功");
                break;
            case 2:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                tv_status.setText("发布失败");
                break;
            case 3:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tv_status.setText("待审核");
                break;
            default:
                tv_status.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                tv_status.setText("");
                break;
        }
    }
}
