/*
 * Check for SingleCall that holds while Tools.isLoggedIn reports a login, and otherwise opens
 * LoginActivity from the stored context.
 */
package com.fendevik.myzallsteel.action.valid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;

/**
 * Holds while the user is logged in; otherwise opens the login screen, which runs the pending
 * action through SingleCall once the login succeeds.
 */
public class LoginValid implements Valid {

    /**
     * Used by both check() and doValid(), and stays referenced for as long as this check waits in
     * SingleCall's queue.
     */
    private final Context context;

    public LoginValid(Context context) {
        this.context = context;
    }

    @Override
    public boolean check() {
        return Tools.isLoggedIn(context);
    }

    @Override
    public void doValid() {
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an activity (an application or service context) needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
