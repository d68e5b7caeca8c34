/*
 * Exercises the splash screen's two start paths using stored flags. With no privacy agreement
 * stored, it shows the privacy dialog; agreeing stores the flag and reveals a four-page guide
 * whose last page opens the buyer home, while rejecting finishes the app. With the agreement
 * stored and the guide flag false, it shows the ad with a countdown, and skipping forwards the
 * push extras to the home. The click helper is shared with the other start tests and idles the
 * main looper after each click.
 */
package com.fendevik.myzallsteel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.SplashActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyHomePriDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** First start: privacy dialog, guide pages, home; later starts: the ad splash with countdown and skip. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A ButterKnife click; idling lets its debouncer re-enable clicks for the tests that follow. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAgreesToPrivacyPagesThroughTheGuideAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing is stored yet, so the first start must open the privacy dialog straight away.
        assertTrue(dialog instanceof MyHomePriDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // The flag is read with a default of false, so only a stored true makes this pass.
        assertTrue(KvUtils.getBoolean(context, "com.fendevik.myzallsteel.isagreepri", false));
        assertEquals(View.VISIBLE, splash.rlGuide.getVisibility());
        // The guide has four pages, and the go button stays hidden until the last one.
        assertEquals(4, splash.viewpager.getAdapter().getCount());
        assertEquals(View.GONE, splash.tvGo.getVisibility());

        // Index 3 is the last page, where the go button appears and the page indicator is hidden.
        splash.viewpager.setCurrentItem(3);
        assertEquals(View.VISIBLE, splash.tvGo.getVisibility());
        assertEquals(View.GONE, splash.welcomeRg.getVisibility());
        click(splash.tvGo);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BuyerHomeActivity.class.getName(), next.getComponent().getClassName());
        // Opening the home also finishes the splash, so back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectingPrivacyClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reject).performClick();
        assertTrue(splash.isFinishing());
        // The flag is read with a default of true here, so the test passes only if rejecting
        // stored an explicit false.
        assertFalse(KvUtils.getBoolean(context, "com.fendevik.myzallsteel.isagreepri", true));
    }

    @Test
    public void laterStartShowsTheAdWithCountdownAndSkipGoesHome() {
        // Agreement stored and guide flag false: this start skips the dialog and the guide and
        // goes to the ad.
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.isagreepri", true);
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.sysGuide", false);
        // The extras imitate a start from a notification; the splash must forward them unchanged
        // to the home.
        Intent push = new Intent(context, SplashActivity.class).putExtra("type", 2).putExtra("sourceId", 301L);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // Advancing the clock by one second lets the countdown tick, so the text is one of 1s to
        // 4s and not tied to the exact start value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, splash.rlGuide.getVisibility());
        assertEquals(View.VISIBLE, splash.rlAd.getVisibility());
        assertTrue(splash.tvCountdown.getText().toString().matches("[1-4]s"));
        assertTrue(splash.llSkip.isShown());

        click(splash.llSkip);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BuyerHomeActivity.class.getName(), next.getComponent().getClassName());
        // The type and sourceId extras reach the home intact, so a push start still knows what it
        // was about.
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(301L, next.getLongExtra("sourceId", 0));
        assertTrue(splash.isFinishing());
    }
}
