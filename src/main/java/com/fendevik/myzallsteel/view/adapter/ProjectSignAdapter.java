/*
 * Shows one project name per row next to a circle icon that is filled when the item's check flag
 * is set and empty otherwise; the Context argument is not stored.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SignProjectData;

public class ProjectSignAdapter extends BaseQuickAdapter<SignProjectData.DataEntity, BaseViewHolder> {
    public ProjectSignAdapter(Context context) {
        super(R.layout.item_sign_project);
    }

    @Override
    public void convert(BaseViewHolder helper, SignProjectData.DataEntity item) {
        helper.setText(R.id.tv_project_name, item.getProjectName());

        ImageView iv_check = helper.getView(R.id.iv_check);
        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        if (item.isCheck()) {
            iv_check.setImageResource(R.mipmap.selected_circle);
        } else {
            iv_check.setImageResource(R.mipmap.no_select_circle);
        }
    }
}
