/*
 * Holds the permission codes as boxed ints; contains(6) boxes 6 and matches by equals.
 */
package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply listing the paid permissions the user holds (6 is fast news). */
public class QueryUserPermissionData extends BaseData {
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
