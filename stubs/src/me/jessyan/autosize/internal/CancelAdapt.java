// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: marks a screen that keeps the system's density (no screen adaptation runs here at all).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
