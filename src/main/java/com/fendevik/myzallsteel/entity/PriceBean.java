/*
 * Holds two option trees for pickers. `jg` leads to a JgBean whose listOne items each carry their
 * own listTow of leaves, giving three levels. `tl` leads to a TlBean whose listOne items are
 * leaves, giving two levels. Every list item implements IPickerViewData and gives its name as the
 * picker text, so each level's list can be handed to a picker as it stands. The code fields travel
 * with each item but are never shown. No method here builds, sorts or checks the trees; they only
 * store and return what was set.
 */
package com.fendevik.myzallsteel.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PriceBean {

    /**
     * Null until setJg is called; nothing here creates it, so callers must check before walking
     * the tree.
     */
    private JgBean jg;
    private TlBean tl;

    public JgBean getJg() {
        return jg;
    }

    public void setJg(JgBean jg) {
        this.jg = jg;
    }

    public TlBean getTl() {
        return tl;
    }

    public void setTl(TlBean tl) {
        this.tl = tl;
    }

    /**
     * Root of the deeper tree: code and name describe the root itself, and listOne holds its
     * first-level items.
     */
    public static class JgBean {

        private String code;
        private String name;
        /**
         * Stored and returned by reference, not copied, so edits through the returned list change
         * this bean; a null list means no items were set.
         */
        private List<ListOneBeanX> listOne;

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

        public List<ListOneBeanX> getListOne() {
            return listOne;
        }

        public void setListOne(List<ListOneBeanX> listOne) {
            this.listOne = listOne;
        }

        /**
         * First-level item. Its listTow holds the second-level items that belong under it, so the
         * second level is grouped per first-level item rather than kept in one flat list.
         */
        public static class ListOneBeanX implements IPickerViewData{

            private String code;
            private String name;
            private List<ListTowBean> listTow;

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

            public List<ListTowBean> getListTow() {
                return listTow;
            }

            public void setListTow(List<ListTowBean> listTow) {
                this.listTow = listTow;
            }

            /**
             * The picker label is name, not code; a null name is passed through as null.
             */
            @Override
            public String getPickerViewText() {
                return this.name;
            }

            /**
             * Leaf of the deeper tree; it has no further list, so selection ends here.
             */
            public static class ListTowBean implements IPickerViewData{

                private String code;
                private String name;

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

                @Override
                public String getPickerViewText() {
                    return this.name;
                }
            }
        }
    }

    /**
     * Root of the shallower tree: unlike JgBean, its listOne items are leaves, so it offers one
     * selectable level.
     */
    public static class TlBean {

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
         * Labelled by name, so two items with the same name but different codes look identical in
         * the picker; only getCode tells them apart.
         */
        public static class ListOneBean implements IPickerViewData{

            private String code;
            private String name;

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

            @Override
            public String getPickerViewText() {
                return this.name;
            }
        }
    }
}
