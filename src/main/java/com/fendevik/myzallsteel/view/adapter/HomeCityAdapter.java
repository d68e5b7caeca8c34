/*
 * Lists cities under letter headers. Item type 1 is a header row and type 2 is a city row, and
 * each type has its own layout. findHeaderPosition maps a header key to an adapter position.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.CityData;

import java.util.List;

public class HomeCityAdapter extends BaseMultiItemQuickAdapter<CityData, BaseViewHolder> {
    public HomeCityAdapter(Context context, List<CityData> currentData) {
        // currentData becomes the adapter's backing list.
        super(currentData);
        addItemType(1, R.layout.item_pinned_header);
        addItemType(2, R.layout.item_city);
    }

    @Override
    public void convert(BaseViewHolder helper, final CityData item) {
        int type = item.getItemType();
        switch (type) {
            // Item types other than 1 and 2 are left unbound.
            case 1://分组头部
                ((TextView) helper.getView(R.id.city_py)).setText(item.getPys());
                break;
            case 2:
                ((TextView) (helper.getView(R.id.city_name))).setText(item.getName());
                break;
        }


    }

    /**
     * Scans in order for the first type-1 item whose pys equals keyName and returns its index plus
     * one; for example a header at index 3 gives 4. Returns 0 when nothing matches.
     */
    public int findHeaderPosition(String keyName) {
        for (int j = 0; j < getData().size(); j++)
            if (getData().get(j).getItemType() == 1 && getData().get(j).pys.equals(keyName))
                return j + 1;
        return 0;
    }
}
