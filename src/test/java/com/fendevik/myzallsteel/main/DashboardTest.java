/*
 * Tests the dashboard home fragment by hosting it in a bare AppCompatActivity, with a signed-in
 * user whose userInfoService reply is set in setUp. Each test registers the dashboard services it
 * needs and calls host to attach the fragment and idle for its loads. It then checks texts, view
 * visibility, dialogs, stored flags or started activities.
 */
package com.fendevik.myzallsteel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.DynamicSettingActivity;
import com.fendevik.myzallsteel.view.fragment.main.MainNewFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Dashboard home with its dynamic cards and settings; daily sign-in. Nothing in the app hosts this home: the test does. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The Robolectric application, also the context for the KvUtils flags that the settings screen
     * writes and the home reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        backend.reply("userInfoService", "{\"noLogin\":false}");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // commitNow attaches the fragment at once, so its views exist before idle answers the
        // requests it fires.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainNewFragment2()).commitNow();
        Backend.idle();
        return activity;
    }

    @Test
    public void showsPricesAndCards() {
        // Average prices by category; the page is expected to show each value under its category
        // label.
        backend.reply("queryPriceAvgService", "{\"rezhaAvg\":\"4100\",\"lengzhaAvg\":\"4800\",\"luowenAvg\":\"3900\",\"zhongAvg\":\"4300\",\"tangshanAvg\":\"3700\"}");
        // The order card gets a code, a status and one item. topicResult has an empty list, so the
        // topic card gets no entries.
        backend.reply("queryIndexDynamicService", "{\"buyersOrderResult\":{\"id\":3,\"orderCode\":\"DD001\",\"status\":\"待付款\",\"memberName\":\"钢铁公司\","
                + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"number\":\"2\",\"numUnit\":\"件\",\"onboardPrice\":\"3900\",\"weightUnit\":\"吨\"}]},"
                + "\"topicResult\":{\"dyMsg\":false,\"list\":[]}}");
        AppCompatActivity activity = host();
        // The dynamic query is expected to ask for topicType 1.
        assertEquals(1, backend.last("queryIndexDynamicService").getAsJsonObject("data").get("topicType").getAsInt());
        View page = activity.findViewById(R.id.srl_content);
        assertTrue(Screens.texts(page).containsAll(Arrays.asList("热轧", "4100", "唐山钢坯", "3700")));
        assertEquals("订单号：DD001", ((android.widget.TextView) activity.findViewById(R.id.tv_order_code)).getText().toString());
        // The goods line joins breedName, number with numUnit, and onboardPrice per weightUnit,
        // separated by three spaces.
        assertEquals("螺纹钢   2件   3900元/吨", ((android.widget.TextView) activity.findViewById(R.id.tv_goods_detail)).getText().toString());
    }

    @Test
    public void signsInForPoints() {
        // The reply's score 5 appears in the sign-in dialog as plus five points.
        backend.reply("signInService", "{\"score\":5}");
        AppCompatActivity activity = host();
        View sign = activity.findViewById(R.id.sign_view);
        // The sign-in view is visible before signing in and gone after a successful sign-in.
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        Backend.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("+5积分"));
        assertEquals(View.GONE, sign.getVisibility());
    }

    @Test
    public void settingsHideTopicCard() {
        AppCompatActivity activity = host();
        // The settings icon only starts DynamicSettingActivity; the test builds that screen itself
        // rather than from the started intent.
        activity.findViewById(R.id.iv_setting).performClick();
        Backend.idle();
        assertEquals(DynamicSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        DynamicSettingActivity settings = Robolectric.setupActivity(DynamicSettingActivity.class);
        settings.findViewById(R.id.iv_topic).performClick();
        // The topic option opens a popup window; its first entry removes the topic card, shows a
        // toast and stores the topic flag as false.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.tv_list_1).performClick();
        assertEquals("移除成功,您可以在动态设置里恢复该动态显示", ShadowToast.getTextOfLatestToast());
        assertTrue(!KvUtils.getBoolean(app, "com.fendevik.myzallsteel.topic", true));
        Backend.idle();
        // The focus-topic switch writes the topicFocus flag, which is expected to be false
        // afterwards.
        settings.findViewById(R.id.iv_focus_topic).performClick();
        assertTrue(!KvUtils.getBoolean(app, "com.fendevik.myzallsteel.topicFocus", false));

        // A new home built after the change reads the stored topic flag and keeps the topic card
        // gone even though the service still answers.
        backend.reply("queryIndexDynamicService", "{\"topicResult\":{\"dyMsg\":false,\"list\":[]}}");
        activity = host();
        MainNewFragment2 home = (MainNewFragment2) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.GONE, home.topicView.getVisibility());
    }
}
