/*
 * An empty FileProvider subclass; all of its behavior is inherited from androidx FileProvider.
 */
package com.fendevik.myzallsteel.utils;

import androidx.core.content.FileProvider;

public class BugLyFileProvider extends FileProvider {
}
