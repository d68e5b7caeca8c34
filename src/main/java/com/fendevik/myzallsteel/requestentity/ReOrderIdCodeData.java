/*
 * Sends the order id and code entries as data; the list reference is kept, so later changes to
 * that list still apply.
 */
package com.fendevik.myzallsteel.requestentity;

import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import java.util.List;

/**
 * Request body whose data is the list of order id and code pairs itself.
 */
public class ReOrderIdCodeData extends BaseRequestData {

    private List<OrderIdCodeData.IdCodeEntity> data;

    public void setData(List<OrderIdCodeData.IdCodeEntity> data) {
        this.data = data;
    }
}
