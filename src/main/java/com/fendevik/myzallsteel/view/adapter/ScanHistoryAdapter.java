/*
 * Shows browsing history of topics: creator avatar as a circular image, creator name, title, and
 * agree and comment counts. The portrait path is appended to a fixed host prefix, and head_icon
 * serves as both placeholder and error image, so a failed load leaves the default head.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.TopicListData;
import com.fendevik.myzallsteel.utils.GlideLoader;

public class ScanHistoryAdapter extends BaseQuickAdapter<TopicListData.DataEntity.ListBean, BaseViewHolder> {
    public Context context;
    public ScanHistoryAdapter(Context context) {
        super(R.layout.item_scan_history);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder helper, TopicListData.DataEntity.ListBean item) {
        GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head)
                , "http://mfs.example/"+item.getCreatorPortrait()
                , R.mipmap.head_icon, R.mipmap.head_icon);
        helper.setText(R.id.tv_name, item.getCreator());
        helper.setText(R.id.tv_title, item.getTitile());
        helper.setText(R.id.tv_support_count, item.getGoodsNum() + "赞同");
        helper.setText(R.id.tv_comment_count, item.getCommentNum() + "评论");
    }
}
