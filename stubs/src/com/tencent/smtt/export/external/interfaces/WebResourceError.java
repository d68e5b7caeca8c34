// Stand-in for Tencent X5 / TBS (com.tencent.smtt), which no registry serves: what went wrong loading a request.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
