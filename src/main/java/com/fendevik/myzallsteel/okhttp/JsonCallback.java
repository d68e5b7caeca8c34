/*
 * Turns each OkGo response body into an entityClass instance with Gson, reading the body string
 * once.
 */
package com.fendevik.myzallsteel.okhttp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    public Class<T> entityClass;
    public int timeout = 3000;

    public JsonCallback(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * An empty body or a null entityClass gives null, which DefaultCallback treats as no data.
     */
    @Override
    public T convertResponse(Response response) throws Exception {
        String string = response.body().string();
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        if (entityClass != null) {

            return new Gson().fromJson(string, entityClass);
        }

        return null;
    }
}
