/*
 * Tab model built from a title and subtitle; nothing here sets type, so it stays 0 and every tab
 * built this way shows its subtitle.
 */
package com.fendevik.myzallsteel.entity;

/** A goods category tab on the buyer home screen. */
public class BuyerHomeTabData {

    private String title;
    private String subTitle;
    /** 0 shows the subtitle; other types show the indicator when checked. */
    private int type;
    /**
     * Mutable selection flag, false until setCheck is called.
     */
    private boolean check;

    public BuyerHomeTabData(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
