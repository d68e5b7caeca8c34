// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the request builder (url, tag,
// headers) and execute, which runs the request on OkHttp's worker threads and brings the
// callbacks back to the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        // Only the URL is kept here; OkGo's own constructor also copies the common headers and
        // parameters set on OkGo, and its retry and cache settings, onto each request.
        this.url = url;
    }

    /** Requests with an equal tag are cancelled together by OkGo.cancelTag. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null key or value is skipped, as OkGo does. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody generateRequestBody();

    /** The OkHttp request for the given body (already wrapped for progress). */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder, RequestBody body);

    /**
     * Sends the request. onStart runs first (at once when called on the main thread); then
     * convertResponse runs on OkHttp's worker thread, and onSuccess or onError, then onFinish,
     * run on the main thread. A 404 or 5xx reply, a network failure or a throw from
     * convertResponse goes to onError. A cancelled request calls nothing more.
     */
    public void execute(final Callback<T> callback) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });

        final Call call;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            RequestBody body = generateRequestBody();
            if (body != null) {
                body = new ProgressRequestBody<>(body, callback);
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder, body));
        } catch (final Throwable t) {
            // A bad URL or header fails here, before anything is sent.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(null, t));
                    callback.onFinish();
                }
            });
            return;
        }

        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is reported at once; OkGo itself first retries a timed-out request up
                // to its retry count.
                deliverError(call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    int code = rawResponse.code();
                    if (code == 404 || code >= 500) {
                        deliverError(call, callback, rawResponse, new HttpException(rawResponse));
                        return;
                    }
                    T body = callback.convertResponse(rawResponse);
                    deliverSuccess(call, callback, rawResponse, body);
                } catch (Throwable t) {
                    deliverError(call, callback, rawResponse, t);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliverSuccess(final Call call, final Callback<T> callback, final okhttp3.Response rawResponse, final T body) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onSuccess(Response.success(body, rawResponse));
                callback.onFinish();
            }
        });
    }

    private void deliverError(final Call call, final Callback<T> callback, final okhttp3.Response rawResponse, final Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(Response.<T>error(rawResponse, t));
                callback.onFinish();
            }
        });
    }
}
