package com.fendevik.myzallsteel.view.ui.glideapp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 全局配置模块。
 */
@GlideModule
public class GlobalGlideConfig extends AppGlideModule {
}
