/*
 * Binds each service-staff row with name, introduction and a circular portrait whose fallback
 * image depends on the staff member's sex. Tapping the phone icon hands the member's mobile number
 * and name to a shared helper that places the call.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.WaiterData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;

public class WaiterListAdapter extends BaseQuickAdapter<WaiterData.DataEntity, BaseViewHolder> {
    public Context context;

    public WaiterListAdapter(Context context) {
        super(R.layout.item_waiter);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WaiterData.DataEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_introduce, item.getIntroduction());
        // Only sex value 1 uses the waiter_man image as placeholder and error image; every other
        // value, including 0 or unknown, uses waiter_woman.
        if (item.getSex() == 1) {
            GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head),
                    "http://images.example/" + item.getPortraitUrl(), R.mipmap.waiter_man, R.mipmap.waiter_man);
        } else {
            GlideLoader.loadCircleImageWithError(context, (ImageView) helper.getView(R.id.iv_head),
                    "http://images.example/" + item.getPortraitUrl(), R.mipmap.waiter_woman, R.mipmap.waiter_woman);
        }
        helper.getView(R.id.iv_phone).setOnClickListener(view -> {
            callPhone(item, view);
        });
    }

    /**
     * Delegates to Tools.callPhone with the row's mobile and name, so the dialing flow and any
     * permission handling live there.
     */
    private void callPhone(WaiterData.DataEntity item, View view) {
        Tools.callPhone(context, item.getMobile(), item.getName());
    }
}
