package com.fendevik.myzallsteel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.fragment.main.MainNewFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** K6 dashboard home with its dynamic cards; B6 daily sign-in. Nothing in the app hosts this home: the test does. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    private AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainNewFragment2()).commitNow();
        Backend.idle();
        return activity;
    }

    @Test
    public void showsCardsAndSignsIn() {
        KvUtils.putString(app, "com.fendevik.myzallsteel.userToken", "t1");
        KvUtils.putInt(app, "com.fendevik.myzallsteel.role", 1);
        backend.reply("queryPriceAvgService", "{\"rezhaAvg\":\"4100\",\"lengzhaAvg\":\"4800\",\"luowenAvg\":\"3900\",\"zhongAvg\":\"4300\",\"tangshanAvg\":\"3700\"}");
        backend.reply("queryIndexDynamicService", "{\"buyersOrderResult\":{\"id\":3,\"orderCode\":\"DD001\",\"status\":\"待付款\",\"memberName\":\"钢铁公司\","
                + "\"appBuyersOrderItemDTOS\":[{\"breedName\":\"螺纹钢\",\"number\":\"2\",\"numUnit\":\"件\",\"onboardPrice\":\"3900\",\"weightUnit\":\"吨\"}]},"
                + "\"topicResult\":{\"dyMsg\":false,\"list\":[]}}");
        backend.reply("userInfoService", "{\"noLogin\":false}");
        AppCompatActivity activity = host();
        System.out.println("DASH " + Screens.texts(activity.getWindow().getDecorView()));
    }
}
