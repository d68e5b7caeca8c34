// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the failure given to onError when
// the server answers 404 or 5xx.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    private final int code;

    public HttpException(String message) {
        super(message);
        this.code = -1;
    }

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
    }

    public int code() {
        return code;
    }
}
