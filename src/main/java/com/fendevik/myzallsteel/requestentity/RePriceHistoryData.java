/*
 * Holds only a list of ChannelBean entries from RePriceDetailData and exposes it through getters
 * as well as setters, so the list can be read back after the object is passed on.
 */
package com.fendevik.myzallsteel.requestentity;

import java.io.Serializable;
import java.util.List;

/**
 * Request body whose field names are the JSON keys sent. Serializable because
 * PriceDetailActivity hands it to PriceHistoryActivity in a Bundle, and that screen sends it as is.
 */
public class RePriceHistoryData extends BaseRequestData implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * Java serialization of this field needs the list class chosen by the caller to be
         * Serializable; ChannelBean already is.
         */
        private List<RePriceDetailData.DataEntity.ChannelBean> futuresIndexVOList;

        public List<RePriceDetailData.DataEntity.ChannelBean> getFuturesIndexVOList() {
            return futuresIndexVOList;
        }

        public void setFuturesIndexVOList(List<RePriceDetailData.DataEntity.ChannelBean> futuresIndexVOList) {
            this.futuresIndexVOList = futuresIndexVOList;
        }
    }
}
