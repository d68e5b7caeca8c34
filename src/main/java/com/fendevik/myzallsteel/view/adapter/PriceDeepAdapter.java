/*
 * Shows each in-depth item as a single text line: a blue "「深度资讯」" label followed by the topic
 * description, both rendered through Html.fromHtml.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.DeepData;

public class PriceDeepAdapter extends BaseQuickAdapter<DeepData.DataEntity, BaseViewHolder> {
    public PriceDeepAdapter(Context context) {
        super(R.layout.item_deep);
    }

    @Override
    public void convert(BaseViewHolder helper, DeepData.DataEntity item) {
        TextView textView = helper.getView(R.id.tv_content);
        // The description is joined into the markup, so any HTML tags in it are interpreted rather
        // than shown literally.
        textView.setText(Html.fromHtml("<font color='#589AF8'>「深度资讯」</font>" + item.getTopicDescribe()));
    }
}
