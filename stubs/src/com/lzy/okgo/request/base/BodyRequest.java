// Stand-in for OkGo (com.lzy.okgo), which no registry serves: a request with a body, either a
// JSON string (upJson) or multipart form parts (params with a File).
package com.lzy.okgo.request.base;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected String json;
    protected final List<String> fileKeys = new ArrayList<>();
    protected final List<File> files = new ArrayList<>();

    public BodyRequest(String url) {
        super(url);
    }

    /** Sends the string as the whole body, typed application/json. */
    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** Adds a multipart file part under the given form field name. */
    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        fileKeys.add(key);
        files.add(file);
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (files.isEmpty()) {
            // A POST needs a body: with neither JSON nor files it is empty.
            return RequestBody.create(null, new byte[0]);
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            builder.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(guessMimeType(file.getName()), file));
        }
        return builder.build();
    }

    private static MediaType guessMimeType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""));
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
