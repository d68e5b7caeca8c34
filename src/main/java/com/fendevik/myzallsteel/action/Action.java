/*
 * Unit of work with one entry point, run by SingleCall once every check queued with it holds.
 */
package com.fendevik.myzallsteel.action;

/**
 * A piece of work that may wait behind checks (see SingleCall), e.g. an action that needs a
 * logged-in user.
 */
public interface Action {

    void call();
}
