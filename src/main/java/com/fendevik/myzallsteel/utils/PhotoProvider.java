package com.fendevik.myzallsteel.utils;

import androidx.core.content.FileProvider;

/**
 * Empty FileProvider subclass, declarable in the manifest as a provider separate from
 * MyFileProvider.
 */
public class PhotoProvider extends FileProvider {

}
