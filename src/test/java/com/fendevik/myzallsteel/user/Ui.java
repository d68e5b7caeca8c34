/*
 * Shared helpers of the account tests. start and click settle the main looper after they act. type
 * and text only write or read a TextView by id. logIn writes a token and a phone into KvUtils,
 * without a user id or role, which tests that need them store themselves.
 */
package com.fendevik.myzallsteel.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers of the account screens: start a screen, type, tap, and wait for chained replies. */
final class Ui {
    /**
     * Static helpers only; no instances.
     */
    private Ui() {}

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume. The settle after it lets
        // requests sent during creation be answered before the test reads the screen.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, intent(cls));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        // Only click settles. type does not, so a field whose text starts a request needs settle
        // called after it.
        a.findViewById(id).performClick();
        settle();
    }

    /** Runs the main looper until the requests are answered, including ones a reply starts. */
    static void settle() {
        // Each Backend.idle call is one round. Four rounds are what every start and click gets,
        // enough for a reply that starts a further request, as in register, then bind, then login.
        for (int i = 0; i < 4; i++) {
            Backend.idle();
        }
    }

    /** Logs a user in as LoginHelper would. */
    static void logIn(String phone) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // A stored token is enough for Tools.isLoggedIn to be true in SettingTest.
        com.fendevik.myzallsteel.utils.KvUtils.putString(c, "com.fendevik.myzallsteel.userToken", "tk-1");
        com.fendevik.myzallsteel.utils.KvUtils.putString(c, "com.fendevik.myzallsteel.userPhone", phone);
    }
}
