/*
 * Screen contract that DefaultCallback drives: loading and error views, status lookup, and per-tag
 * data and finish notifications.
 */
package com.fendevik.myzallsteel.okhttp;

import com.fendevik.myzallsteel.entity.BaseData;

public interface IBaseView {

    void showLoading();

    void showErrorView(String message);
    EBaseViewStatus getBaseViewStatus();
    void onDataFinished(BaseData baseData, String tag);
    void onDataSuccess(BaseData baseData, String tag);
    void onRequestFinish(String tag);
    void onRequestSuccess();

}
