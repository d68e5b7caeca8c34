/*
 * Carries the matching goods as a list of PopSteelData's row type, so it shares that type's shape.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to helpBuySteelItemService: goods matching a help-buy request. */
public class HelpBuyRecommendData extends BaseData {

    private List<PopSteelData.DataEntity.ListEntity> data;

    public List<PopSteelData.DataEntity.ListEntity> getData() {
        return data;
    }
}
