/*
 * Resolves the base API address and the file-upload address. Values stored through KvUtils are
 * preferred and built-in defaults are the fallback; callers reach one shared instance through
 * getInstance.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.text.TextUtils;

public class RequestUrl {

    /**
     * The holder's static instance is created when the holder class is first used.
     */
    public static class RequestUrlHolder {
        public static RequestUrl instance = new RequestUrl();

        public static RequestUrl getInstance() {
            return instance;
        }
    }

    public static RequestUrl getInstance() {
        return RequestUrlHolder.getInstance();
    }

    public String getDomain(Context context) {
        String domain = KvUtils.getString(context, "com.fendevik.myzallsteel.domain");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank stored value
        // yields the default address.
        if (!TextUtils.isEmpty(domain)) {
            return domain;
        } else {
            return "http://mobile.tradeapp.example/app/restapi/external";
        }
    }

    public String getFileDomain(Context context) {
        String fileDomain = KvUtils.getString(context, "com.fendevik.myzallsteel.domainFile");
        if (!TextUtils.isEmpty(fileDomain)) {
            return fileDomain;
        } else {
            return "http://mobile.tradeapp.example/app/restapi/uploadFile";
        }
    }
}
