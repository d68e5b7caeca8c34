// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the progress of an upload or a
// download, handed to uploadProgress/downloadProgress.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes moved so far. */
    public long currentSize;
    /** Bytes in all, or -1 when the size is not known. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1 (0 while the size is not known). */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? Math.min(1f, (float) currentSize / totalSize) : 0f;
    }
}
