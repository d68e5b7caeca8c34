/*
 * Reply to a file upload whose data is a bare string, the stored file's path, rather than a nested
 * object.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to a file upload: the path of the stored file. */
public class UploadFileData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
