// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the request callback. convertResponse
// runs on OkHttp's worker thread; every other method runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Never called: this stand-in keeps no cache. */
    void onCacheSuccess(Response<T> response);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    /** After onSuccess or onError; not after a cancel. */
    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    /** Turns the raw reply into the body onSuccess gets; a throw becomes onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
