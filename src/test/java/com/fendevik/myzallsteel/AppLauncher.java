/*
 * Starts a backend server as a child Java process, reads the address it announces on its first
 * output line, and writes that address into the app's stored domains before any activity exists.
 * It then resolves the launcher activity through the package manager and builds it under
 * Robolectric. For a fixed number of steps it advances the main looper, follows any activity the
 * current one starts, and waits briefly in real time. Finally it renders the last activity, draws
 * a showing dialog over it, saves the PNG and prints the visible texts.
 */
package com.fendevik.myzallsteel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fendevik.myzallsteel.utils.KvUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * "Starts the app": runs the backend stand-in (stubs/server) on a free port, points the app at it, launches the
 * manifest's LAUNCHER activity and follows where it goes for a few seconds, then saves
 * target/screenshots/launch.png and prints the texts on screen (and those of a dialog on top). Not a test (Surefire skips it by name).
 * Run: mvn -q test -Dtest=AppLauncher   (-Dlaunch.agreed=true starts as a returning user who agreed already)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port argument 0 lets the server bind any free port. Error output is merged into the one
        // stream read below.
        Process server = new ProcessBuilder("java", "stubs/server/BackendStandIn.java", "stubs/server/data", "0")
                .redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            // Only the first output line is read, and it must contain "listening on" followed by
            // the address. The non-space token after it is kept as base. It must end in a slash,
            // because the paths below are appended to it directly.
            String base = out.readLine().replaceAll(".*listening on (\\S+).*", "$1");
            Context context = RuntimeEnvironment.getApplication();
            KvUtils.putString(context, "com.fendevik.myzallsteel.domain", base + "app/restapi/external");
            KvUtils.putString(context, "com.fendevik.myzallsteel.domainFile", base + "app/restapi/uploadFile");
            // Boolean.getBoolean reads the JVM system property launch.agreed. Without
            // -Dlaunch.agreed=true this block is skipped and the app starts as on a first run.
            if (Boolean.getBoolean("launch.agreed")) {
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.isagreepri", true);
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.sysGuide", false);
            }
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", intent);
            // asSubclass throws ClassCastException if the launcher class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume and makes it visible,
            // so its decor is laid out before rendering.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Follow the screens the app opens (splash → home) and let the replies arrive.
            for (int i = 0; i < 60; i++) {
                // Each step moves the paused main looper 100 ms of virtual time, running posted
                // work such as delayed screen changes; 60 steps cover 6 s of it.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                // getNextStartedActivity pops one recorded start, so at most one new screen is
                // followed per step. The activity it replaces is no longer watched.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                }
                // This real sleep, 3 s over all steps, gives the child server and the HTTP threads
                // time to answer. Those replies come from real threads, not from the looper.
                Thread.sleep(50);
            }
            Bitmap bitmap = Screens.render(activity);
            // A dialog on top (the privacy dialog on a first start) is drawn over the screen, centred and dimmed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (dialogView != null) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(0x99000000);
                // The dialog is centred. For example, a 600 px wide dialog on a 720 px wide bitmap
                // is shifted (720 - 600) / 2 = 60 px right.
                canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
                dialogView.draw(canvas);
            }
            File png = Screens.savePng(bitmap, "launch.png");
            System.out.println("Launched " + cls.getName() + ", now showing " + activity.getClass().getName());
            System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png);
            System.out.println("Screen shows:");
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text.replace('\n', ' '));
            }
            if (dialogView != null) {
                System.out.println("Dialog " + dialog.getClass().getName() + " shows:");
                for (String text : Screens.texts(dialogView)) {
                    System.out.println("  " + text.replace('\n', ' '));
                }
            }
        } finally {
            // The child process is killed even when an exception ends the run early.
            server.destroy();
        }
    }
}
