// Stand-in for Tencent X5 / TBS (com.tencent.smtt), which no registry serves: the request a load error belongs to.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Only two methods; the X5 interface also declares getMethod, getRequestHeaders and hasGesture.
 */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
