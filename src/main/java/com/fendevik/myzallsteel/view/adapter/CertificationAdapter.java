/*
 * Declares a list adapter for rank data rows that passes layout id 0 to the base class and binds
 * nothing in convert.
 */
package com.fendevik.myzallsteel.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.entity.QueryRankData;

public class CertificationAdapter extends BaseQuickAdapter<QueryRankData.DataEntity.ListEntity,BaseViewHolder> {
    protected CertificationAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, QueryRankData.DataEntity.ListEntity item) {

    }
}
