/*
 * Static entry point that hands out the shared Glide instance and a context's request manager
 * typed as GlideRequests.
 */
package com.fendevik.myzallsteel.view.ui.glideapp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 访问 Glide 的入口类, 可获取 Glide 实例以及本应用的 GlideRequests。
 */
public final class GlideApp {

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only when Glide.with returns a GlideRequests instance; any other
        // RequestManager makes it throw ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
