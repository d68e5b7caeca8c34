/*
 * Models a three-level tree for a picker. Each top entry has a code, a name and a listOne of
 * ListOneBean; each ListOneBean has a listTwo of ListTwoBean; each leaf adds originalName and
 * unit. All three levels implement IPickerViewData and return their name as the picker text, so
 * the same objects can fill successive picker columns without any mapping. The lists are held by
 * reference and read as null when absent.
 */
package com.fendevik.myzallsteel.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PriceThreeJsonData implements IPickerViewData {

    private String code;
    private String name;
    private List<ListOneBean> listOne;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListOneBean> getListOne() {
        return listOne;
    }

    public void setListOne(List<ListOneBean> listOne) {
        this.listOne = listOne;
    }


    /**
     * The picker shows name, so a null name gives null text, and code never appears in the picker.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * The middle level. Its listTwo holds the leaf choices under this entry and may be null if
     * never set.
     */
    public static class ListOneBean implements IPickerViewData {

        private String code;
        private String name;
        private List<ListTwoBean> listTwo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListTwoBean> getListTwo() {
            return listTwo;
        }

        public void setListTwo(List<ListTwoBean> listTwo) {
            this.listTwo = listTwo;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class ListTwoBean implements IPickerViewData {

            private String code;
            private String name;
            /**
             * Kept beside name but never returned as picker text, so changing what the picker
             * shows means changing getPickerViewText, not this field.
             */
            private String originalName;
            private String unit;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginalName() {
                return originalName;
            }

            public void setOriginalName(String originalName) {
                this.originalName = originalName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Leaf text is name alone, not originalName and not name joined with unit.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
