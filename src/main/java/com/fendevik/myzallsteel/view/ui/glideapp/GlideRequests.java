/*
 * Passes Glide, the lifecycle, the tree node and the context straight to RequestManager and adds
 * no behaviour of its own.
 */
package com.fendevik.myzallsteel.view.ui.glideapp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's request manager, what GlideApp.with returns (the class Glide's annotation processor
 * would generate for GlobalGlideConfig). Glide builds it through GeneratedAppGlideModuleImpl's
 * request-manager factory, so every Glide.with(...) in the app is one of these.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Each request manager is bound to the lifecycle it is given, which pauses and clears its
        // requests.
        super(glide, lifecycle, treeNode, context);
    }
}
