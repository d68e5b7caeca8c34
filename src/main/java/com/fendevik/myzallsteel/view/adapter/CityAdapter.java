/*
 * Lists cities under pinyin headers: type 1 rows show the header text, type 2 rows show a city
 * name, and findHeaderPosition lets a caller jump to a header.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CityData;

import java.util.List;

public class CityAdapter extends BaseMultiItemQuickAdapter<CityData, BaseViewHolder> {


    public CityAdapter(Context context, List data) {
        super(data);
        addItemType(1, R.layout.item_pinned_header);
        addItemType(2, R.layout.item_city);
    }

    @Override
    public void convert(BaseViewHolder holder, CityData item) {
        switch (item.getItemType()) {
            case 1:
                ((TextView) holder.getView(R.id.city_py)).setText(item.getPys());
                break;
            case 2:
                ((TextView) holder.getView(R.id.city_name)).setText(item.getName());
                break;
        }

    }

    /**
     * Linear scan of the current data for the first type 1 row whose pys equals str; returns its
     * index, or -1 when no header matches, as with an empty list.
     */
    public int findHeaderPosition(String str) {
        for (int k = 0; k < getData().size(); k++) {
            if (getData().get(k).getItemType() == 1) {
                if (getData().get(k).pys.equals(str)) {
                    return k;
                }
            }
        }
        return -1;
    }
}
