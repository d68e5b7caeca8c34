package com.fendevik.myzallsteel.action.valid;

/**
 * A condition a pending Action waits for.
 */
public interface Valid {

    /** True when the condition already holds. */
    boolean check();

    /** Starts whatever makes the condition hold, e.g. opens the login screen. */
    void doValid();
}
