/*
 * Builds a multi-item request. companyName, linker, phone, city, deliveryTime and note sit on
 * DataEntity, while each wanted item is a ListEntity in the list field. A caller fills the
 * ListEntity objects, collects them in a List, passes it to setList, then passes the DataEntity to
 * setData.
 */
package com.fendevik.myzallsteel.requestentity;

import java.util.List;

/**
 * Request body whose field names are the JSON keys sent.
 */
public class ReSaveHelpBuyData extends BaseRequestData {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String city;
        private String companyName;
        private Long deliveryTime;
        private String linker;
        /**
         * The setter keeps the list by reference, so items added to it before the body is
         * serialized are included. A null list is simply left null.
         */
        private List<ListEntity> list;
        private String note;
        private String phone;

        public void setCity(String city) {
            this.city = city;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDeliveryTime(Long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setLinker(String linker) {
            this.linker = linker;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * One requested item. Unlike the single-item body, num here is a String, so the quantity
         * goes out as text, for example "20" rather than 20.
         */
        public static class ListEntity {

            private String factory;
            private String firstCategoryName;
            private String material;
            private String num;
            private String secondCategoryName;
            private String spec;
            private String thirdCategoryName;

            public void setFactory(String factory) {
                this.factory = factory;
            }

            public void setFirstCategoryName(String firstCategoryName) {
                this.firstCategoryName = firstCategoryName;
            }

            public void setMaterial(String material) {
                this.material = material;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setSecondCategoryName(String secondCategoryName) {
                this.secondCategoryName = secondCategoryName;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setThirdCategoryName(String thirdCategoryName) {
                this.thirdCategoryName = thirdCategoryName;
            }
        }
    }
}
