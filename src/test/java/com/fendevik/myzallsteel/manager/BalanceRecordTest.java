/*
 * Loads the balance record screen with a list of business types and one page of records. It then
 * picks a type and a month from dialog pickers and runs a search. The search request is checked
 * for the picked type id, a first-page number and a time range. The test therefore depends on each
 * picker writing its choice into the screen's text field before the search button is tapped.
 */
package com.fendevik.myzallsteel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.BalanceRecordActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Balance records filtered by business type and month. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRecordTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
    }

    @After
    public void tearDown() throws Exception {
        backend.close();
    }

    @Test
    public void filtersRecordsByTypeAndMonth() {
        // Two business types. Submitting the picker without scrolling keeps the first one, id 3,
        // which the search request must then carry.
        backend.reply("queryBuzTypeService", "[{\"buzTypeId\":3,\"buzType\":\"充值\"},{\"buzTypeId\":4,\"buzType\":\"提现\"}]");
        // One page of one record. Only member name, amount and id are checked on screen; logTime
        // is not.
        backend.reply("queryAccountLogService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":1001,\"memberName\":\"钢铁公司\","
                + "\"logTime\":\"1577836800000\",\"buzType\":\"充值\",\"amount\":\"500.00\"}]}");
        BalanceRecordActivity activity = Robolectric.setupActivity(BalanceRecordActivity.class);
        Backend.idle();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("钢铁公司", "500.00", "1001")));

        activity.findViewById(R.id.rl_sys_type).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's submit button is found by its "submit" tag, not by an id.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertEquals("充值", ((TextView) activity.findViewById(R.id.tv_sys_type)).getText().toString());
        Backend.idle();
        activity.findViewById(R.id.rl_time).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The month picker writes its choice as four-digit year, dash, two-digit month.
        assertTrue(((TextView) activity.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d{2}"));
        Backend.idle();
        activity.findViewById(R.id.btn_search).performClick();
        Backend.idle();
        JsonObject sent = backend.last("queryAccountLogService").getAsJsonObject("data");
        assertEquals(3, sent.get("buzTypeId").getAsInt());
        // A new search starts again from page 1.
        assertEquals(1, sent.get("pageNum").getAsInt());
        // The month is sent as a start and an end time. Only their order is checked, so the test
        // holds for whichever month the picker defaults to.
        assertTrue(sent.get("endLogTime").getAsLong() > sent.get("startLogTime").getAsLong());
    }
}
