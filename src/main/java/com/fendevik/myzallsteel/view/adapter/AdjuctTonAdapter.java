/*
 * Binds each adjusted-quantity confirmation entry to an item_adjustton row, showing its name, a
 * combined spec and material line, and the quantity before and after the adjustment.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AdjustTonData;

public class AdjuctTonAdapter extends BaseQuickAdapter<AdjustTonData.ConfirmInfoEntity, BaseViewHolder> {

    /**
     * The context argument is not stored; only the layout id is passed to the base adapter.
     */
    public AdjuctTonAdapter(Context context) {
        super(R.layout.item_adjustton);
    }

    @Override
    public void convert(BaseViewHolder helper, AdjustTonData.ConfirmInfoEntity item) {

        helper.setText(R.id.tv_breed_name, item.getName());
        helper.setText(R.id.tv_spec, "规格:" + item.getSpec() + " 材质:" + item.getMaterial());
        helper.setText(R.id.tv_old, "调整前:"+item.getOldQty());
        helper.setText(R.id.tv_new, "调整后:"+item.getNewQty());
    }
}
