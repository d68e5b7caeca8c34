/*
 * LinearLayout base that keeps its constructing Context so subclasses can start activities by
 * class, optionally with a Bundle of extras. It can also run an Action through the SingleCall
 * chain behind a login check.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fendevik.myzallsteel.action.Action;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;

public class BaseLinearLayout extends LinearLayout {
    public Context context;

    public BaseLinearLayout(Context context) {
        super(context);
        this.context = context;

    }
    public void startActivity(Class<?> cls) {
        Intent i = new Intent(context,cls);
        context.startActivity(i);
    }

    public void startActivity(Class<?> cls, Bundle data) {
        Intent i = new Intent(context, cls);
        // A null Bundle is skipped, so the Intent then carries no extras.
        if (data != null) {
            i.putExtras(data);
        }
        context.startActivity(i);
    }

    /**
     * The login check uses the context argument, not the stored field. The action and its check
     * are registered before next() starts the chain.
     */
    public void launchAction(Context context,Action action) {
        SingleCall.getInstance().setAction(action)
                .addValid(new LoginValid(context))
                .next();
    }
}
