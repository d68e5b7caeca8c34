/*
 * Covers the buyer home with its first tab's data, the login gate in front of the Mine tab and the
 * order entry, and the return to the requested tab after login. Replies for home data, login and
 * user info are registered before the activity is built and are shared by all tests, so the logIn
 * helper can complete a real login against them. The gate works by starting LoginActivity from the
 * home; the test builds that login from the captured intent, so whatever the home put in it
 * reaches the login. The controller is kept so tests can pause and resume the home and destroy it
 * afterwards.
 */
package com.fendevik.myzallsteel.start;

import static com.fendevik.myzallsteel.start.SplashActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.fragment.buyer.main.BuyerMainFragment;
import com.fendevik.myzallsteel.view.fragment.buyer.mine.BuyerMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The buyer home's data; the Mine tab behind the login gate; the gate's pending action; the loginTab event. */
@RunWith(RobolectricTestRunner.class)
public class BuyerHomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;
    /**
     * Kept, not just the activity, so a test can drive pause and resume and teardown can destroy
     * the home.
     */
    private ActivityController<BuyerHomeActivity> controller;
    private BuyerHomeActivity home;

    @Before
    public void open() throws Exception {
        // Two banner entries give the two indicator dots, and the average prices fill the price
        // tiles. The login and user-info replies are here too, because logging in from a test
        // fetches the user afterwards.
        backend = new Backend()
                .reply("queryBannerService", "[{\"pictureUrl\":\"\",\"linkType\":0,\"link\":\"2\"},{\"pictureUrl\":\"\",\"linkType\":0,\"link\":\"1\"}]")
                .reply("queryPriceAvgService", "{\"rezhaAvg\":\"4180\",\"lengzhaAvg\":\"4760\",\"luowenAvg\":\"3720\",\"zhongAvg\":\"4050\",\"tangshanAvg\":\"3480\"}")
                .reply("queryPOPSteelItemService", "{\"list\":[{\"id\":1001,\"categoryName\":\"热轧卷板\",\"specName\":\"5.75*1500*C\","
                        + "\"materialName\":\"Q235B\",\"price\":\"4180\",\"averageQty\":\"24.5\",\"num\":\"5\",\"createTime\":1797298200000}]}")
                .reply("queryNoticeService", "{\"list\":[]}").reply("messageCenterService", "{}")
                .reply("loginService", "{\"token\":\"tk-1\",\"userId\":10086,\"role\":1}")
                .reply("userInfoService", "{\"userId\":10086,\"role\":1,\"name\":\"张伟\",\"companyName\":\"上海恒钢贸易有限公司\",\"accountAmt\":\"25800.00\"}");
        controller = Robolectric.buildActivity(BuyerHomeActivity.class).setup();
        home = controller.get();
        Backend.idle();
    }

    @After
    public void close() throws Exception {
        controller.destroy();
        backend.close();
    }

    /**
     * Builds the login from the intent the home started, so any extras the gate attached, such as
     * the tab or action that asked, come along. It then logs in with a valid phone, a password and
     * the agreement ticked.
     */
    private void logIn(Intent loginIntent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        login.etPhoneNum.setText("13800000000");
        login.etPsw.setText("secret1");
        login.cbAgree.setChecked(true);
        click(login.tvLogin);
        Backend.idle();
    }

    @Test
    public void homeShowsBannerAveragePricesAndGoods() {
        BuyerMainFragment main = (BuyerMainFragment) home.fragments.get(0);
        // One indicator child per banner entry: two entries, two dots.
        assertEquals(2, main.llIndicator.getChildCount());
        assertEquals("4180", main.tvRjCount.getText().toString());
        assertEquals("3480", main.tvTsgpCount.getText().toString());
        // The first row of the goods list must show the single item from the reply, with its
        // category name and price, and be visible on screen.
        View row = main.rvContent.getChildAt(0);
        assertEquals("热轧卷板", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("4180", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(row.isShown());
    }

    @Test
    public void mineTabAsksForLoginThenShowsTheUser() {
        ((ViewGroup) home.commonTabLayout.getChildAt(0)).getChildAt(3).performClick();
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        // While logged out, the tap opens login and leaves the current tab at 0.
        assertEquals(0, home.commonTabLayout.getCurrentTab());

        logIn(loginIntent);
        // The login posts loginTab with the tab that asked; back on the home, Mine loads the user.
        controller.pause().resume();
        Backend.idle();
        // Both the pager and the tab strip must land on index 3, so the page and the highlighted
        // tab agree.
        assertEquals(3, home.frameContainer.getCurrentItem());
        assertEquals(3, home.commonTabLayout.getCurrentTab());
        BuyerMineFragment mine = (BuyerMineFragment) home.fragments.get(3);
        assertEquals("张伟", mine.tvLoginName.getText().toString());
        assertEquals("上海恒钢贸易有限公司", mine.tvCompanyName.getText().toString());
        assertEquals("25800.00", mine.tvRemaining.getText().toString());
        assertTrue(mine.tvLoginName.isShown());
    }

    @Test
    public void gatedActionOpensLoginAndRunsAfterIt() {
        BuyerMainFragment main = (BuyerMainFragment) home.fragments.get(0);
        // The order entry is behind the same gate: logged out, it starts login instead of the
        // order list.
        click(main.getView().findViewById(R.id.ll_order));
        Intent loginIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());

        logIn(loginIntent);
        // After login the held action runs, so the next activity the home starts is the order
        // list.
        assertEquals(ZOrderListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
