/*
 * Defers one action behind an ordered queue of checks, shared app-wide through a single eagerly
 * built instance. Callers set the action, add checks, then call next(), which drops passing checks
 * from the head and stops at the first failing one, starting its step. That check stays at the
 * head, so a later doCall() tests it again instead of assuming it passed.
 */
package com.fendevik.myzallsteel.action;

import com.fendevik.myzallsteel.action.valid.Valid;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs one action once all its checks hold. A check that does not hold starts its own step
 * (LoginValid opens the login screen) and the action waits; the screen that completes the step
 * calls doCall() (or next()) to go on, or clear() to drop the action.
 * Usage: {@code SingleCall.getInstance().setAction(action).addValid(new LoginValid(context)).next();}
 */
public class SingleCall {

    /**
     * One instance for the process, so only one action can be pending at a time.
     */
    private static final SingleCall INSTANCE = new SingleCall();

    private Action action;
    private final Queue<Valid> valids = new LinkedList<>();

    private SingleCall() {
    }

    public static SingleCall getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new call: any action still pending from before, and its checks, are dropped.
     */
    public synchronized SingleCall setAction(Action action) {
        clear();
        this.action = action;
        return this;
    }

    public synchronized SingleCall addValid(Valid valid) {
        valids.add(valid);
        return this;
    }

    /**
     * Drops the checks that hold, in order. At the first one that does not, starts its step and
     * keeps the action pending; when none is left, runs the action and forgets it.
     */
    public void next() {
        Action ready;
        Valid pending = null;
        synchronized (this) {
            // Example: one LoginValid with no login gives check() false, nothing is polled and the
            // login step starts; after login, doCall() polls it and the action runs.
            while (!valids.isEmpty() && valids.peek().check()) {
                valids.poll();
            }
            if (!valids.isEmpty()) {
                pending = valids.peek();
                ready = null;
            } else {
                ready = action;
                // Cleared under the lock before running, so a second next() or doCall() finds no
                // action and does nothing.
                action = null;
            }
        }
        // Steps and actions run outside the lock, so they can call back into SingleCall without
        // holding other threads out meanwhile.
        if (pending != null) {
            pending.doValid();
        } else if (ready != null) {
            ready.call();
        }
    }

    /**
     * Goes on with the pending action after a step has completed (e.g. after a login).
     */
    public void doCall() {
        next();
    }

    /** Drops the pending action and its checks. */
    public synchronized void clear() {
        action = null;
        valids.clear();
    }
}
