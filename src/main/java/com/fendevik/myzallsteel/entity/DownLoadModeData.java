/*
 * Maps a reply whose data is a single path string, which is null if the reply omits it.
 */
package com.fendevik.myzallsteel.entity;

/** Reply to the template downloads: the file's path on the file host. */
public class DownLoadModeData extends BaseData {

    private String data;

    public String getData() {
        return data;
    }
}
