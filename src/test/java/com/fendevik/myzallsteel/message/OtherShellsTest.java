/*
 * Opens the remaining home shells and small screens directly and checks what each shows or does.
 * That covers the old home's price figures and tab behaviour, the seller shell's tab count, the
 * share screen's copy link and the environment chooser. start stubs the price, banner and product
 * services the home page loads when opened. open builds, idles and lays out an activity in one
 * call, so every test starts from a drawn screen with its first replies applied.
 */
package com.fendevik.myzallsteel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.SellerHomeActivity;
import com.fendevik.myzallsteel.view.activity.common.DevelopActivity;
import com.fendevik.myzallsteel.view.activity.main.HomeActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.ShareAppActivity;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home shells nothing starts, sharing the app and the environment switch. */
@RunWith(RobolectricTestRunner.class)
public class OtherShellsTest {
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = new Backend();
        // Each average fills one text view; the test checks the first and the last.
        backend.reply("queryPriceAvgService", "{\"rezhaAvg\":\"4180\",\"lengzhaAvg\":\"4760\",\"luowenAvg\":\"3720\","
                + "\"zhongAvg\":\"4050\",\"tangshanAvg\":\"3480\"}");
        // An empty banner list and an empty first product page keep the home page free of rows.
        backend.reply("queryBannerService", "[]");
        backend.reply("queryPOPSteelItemService", "{\"pageNum\":1,\"pages\":1,\"list\":[]}");
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    /**
     * Builds the activity with an explicit Intent for cls and runs it through setup. It then idles
     * the backend and lays out the window, so the caller can read text and tap rows at once.
     */
    private <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(context, cls)).setup().get();
        Backend.idle();
        Screens.layout(activity);
        return activity;
    }

    @Test
    public void oldHomeShowsPricesAndSendsTheManagerTabToLogin() {
        HomeActivity activity = open(HomeActivity.class);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        // texts.toString() is the failure message, so a failing run prints every text found on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "发现", "管理", "我的")));
        assertEquals("4180", ((TextView) activity.findViewById(R.id.tv_rj_count)).getText().toString());
        assertEquals("3480", ((TextView) activity.findViewById(R.id.tv_tsgp_count)).getText().toString());

        CommonTabLayout tabs = activity.findViewById(R.id.common_tab_layout);
        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("managerLogin", next.getStringExtra("managerTag"));
    }

    @Test
    public void managerAndMeTabsShowTheLoggedInUser() {
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "tk-1");
        // A stored token plus the user-info reply let the manager and me tabs load for a logged-in
        // seller.
        backend.reply("userInfoService", "{\"name\":\"张伟\",\"role\":2,\"useableScore\":12,\"noMerchant\":true}");
        backend.reply("querySellerOrderService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":5,\"bContractCode\":\"XS0005\","
                + "\"status\":\"待收款\",\"orderTime\":1765843200000,\"amt\":\"100\",\"num\":1,\"appSellerOrderItemDTOS\":[]}]}");
        backend.reply("queryOrderPK", "{\"beatOpponent\":\"68\"}");
        HomeActivity activity = open(HomeActivity.class);
        // Pages 2 and 3 are the manager and me tabs. Each switch is followed by idling and layout,
        // so the page's requests are answered and its views exist before searching.
        activity.frameContainer.setCurrentItem(2);
        Backend.idle();
        Screens.layout(activity);
        assertTrue(hasText(activity.getWindow().getDecorView(), "XS0005"));

        activity.frameContainer.setCurrentItem(3);
        Backend.idle();
        Screens.layout(activity);
        assertTrue(hasText(activity.getWindow().getDecorView(), "张伟"));
    }

    @Test
    public void sellerShellHasThreeTabs() {
        SellerHomeActivity activity = open(SellerHomeActivity.class);
        assertEquals(3, activity.commonTabLayout.getTabCount());
        // The shell must hold exactly one fragment per tab.
        assertEquals(3, activity.fragments.size());
    }

    @Test
    public void shareAppCopiesTheDownloadLink() {
        ShareAppActivity activity = open(ShareAppActivity.class);
        activity.findViewById(R.id.tv_share).performClick();
        // The share dialog's copy row puts the download link on the clipboard as the primary
        // clip's first item.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://mobile.app.example/#/undertake", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void developScreenStoresTheChosenEnvironment() {
        DevelopActivity activity = open(DevelopActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // Row 0 is the production entry. Tapping it stores its base address under the domain key
        // and closes the screen.
        View production = list.findViewHolderForAdapterPosition(0).itemView;
        production.performClick();
        assertEquals("http://mobile.market.example/app/restapi/external",
                KvUtils.getString(context, "com.fendevik.myzallsteel.domain"));
        assertTrue(activity.isFinishing());
    }

    /** Whether a TextView in the tree holds the text (the old tabs' long pages run past the screen). */
    private static boolean hasText(View view, String text) {
        // contentEquals compares against the CharSequence the TextView holds, so styled text
        // matches as well as plain strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Visits children depth-first and stops at the first match. Only the view tree is walked,
        // so views scrolled off screen are still found.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
