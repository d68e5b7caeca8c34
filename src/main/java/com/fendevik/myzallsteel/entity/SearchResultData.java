package com.fendevik.myzallsteel.entity;

import java.util.List;

/** Reply to the search-as-you-type query: the suggested words. */
public class SearchResultData extends BaseData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
