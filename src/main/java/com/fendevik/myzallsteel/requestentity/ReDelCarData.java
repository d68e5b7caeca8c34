/*
 * Sends the ids as a bare list in data. Unlike the other bodies here, it also has getData, so the
 * list can be read back after it is set.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose data is the list of cart item ids itself.
 */
public class ReDelCarData extends BaseRequestData {

    private List<Long> data;

    public List<Long> getData() {
        return data;
    }

    public void setData(List<Long> data) {
        this.data = data;
    }
}
