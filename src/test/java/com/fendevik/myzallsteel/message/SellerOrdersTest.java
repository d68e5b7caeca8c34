/*
 * Tests the seller tab of ZOrderListActivity against the local Backend, which is given canned
 * replies per service through reply() and read back through last(). Each test stores a token, sets
 * the merchant flag and opens the tab through openSellerTab. It then reads the screen's texts, or
 * clicks rows and dialog buttons and checks the recorded request, the toast and the started
 * activity. The pager keeps every tab's page, so views are looked up with findShown, which returns
 * only views on screen.
 */
package com.fendevik.myzallsteel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZSellerOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The seller's order list, confirming an order and its detail. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrdersTest {
    /**
     * One order with id 42 and contract XS0042 and no goods lines, on page 1 of 1.
     */
    private static final String ORDERS = "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":42,\"bContractCode\":\"XS0042\","
            + "\"status\":\"待收款\",\"auditStatus\":1,\"orderTime\":1765843200000,\"amt\":\"41800.00\",\"num\":1,"
            + "\"appSellerOrderItemDTOS\":[]}]}";
    /**
     * The only "[]}]}" in ORDERS is the empty goods array closing the list, so replace() puts
     * exactly one goods line into the single order.
     */
    private static final String ORDERS_WITH_GOODS = ORDERS.replace("[]}]}", "[{\"breedName\":\"螺纹钢\",\"price\":\"4180\"}]}]}");
    private Backend backend;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = new Backend();
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "tk-1");
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    private ZOrderListActivity openSellerTab() {
        // tabPos 1 opens the seller tab.
        Intent intent = new Intent(context, ZOrderListActivity.class).putExtra("tabPos", 1);
        ZOrderListActivity activity = Robolectric.buildActivity(ZOrderListActivity.class, intent).setup().get();
        Backend.idle();
        // The layout pass creates the RecyclerView rows, without which
        // findViewHolderForAdapterPosition would return null.
        Screens.layout(activity);
        return activity;
    }

    @Test
    public void merchantConfirmsAnOrderAndOpensItsDetail() {
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismerchant", true);
        backend.reply("querySellerOrderService", ORDERS_WITH_GOODS);
        ZOrderListActivity activity = openSellerTab();
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(List.of("XS0042", "螺纹钢")));
        // The reply is swapped before confirming, so the reload after confirming returns the
        // goodless order. The absence of "螺纹钢" then proves that old rows are not kept.
        backend.reply("querySellerOrderService", ORDERS);

        RecyclerView list = findShownList(activity.getWindow().getDecorView());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tv_right_operate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        Backend.idle();
        // The request body sits under "data". The order id 42 comes from the list reply, and
        // isPass 1 is what the confirm button sends.
        JsonObject sent = backend.last("updatePriceAndAuditService").getAsJsonObject("data");
        assertEquals(42, sent.get("orderId").getAsLong());
        assertEquals(1, sent.get("isPass").getAsInt());
        assertEquals("已确认订单", ShadowToast.getTextOfLatestToast());
        // The list reloads, and the order, now without goods lines, keeps none of the earlier ones.
        Screens.layout(activity);
        assertTrue(!Screens.texts(activity.getWindow().getDecorView()).contains("螺纹钢"));

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZSellerOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(42L, next.getLongExtra("orderId", 0));
    }

    @Test
    public void notAMerchantIsAskedToBindAndNothingIsQueried() {
        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.ismerchant", false);
        ZOrderListActivity activity = openSellerTab();
        // Null from last() means no seller-order query was sent at all.
        assertEquals(null, backend.last("querySellerOrderService"));
        assertTrue(findShown(activity.getWindow().getDecorView(), R.id.ll_no_bind) != null);
    }

    /**
     * Returns null when no list is on screen, because casting null passes it through.
     */
    private static RecyclerView findShownList(View view) {
        View found = findShown(view, R.id.rv_content);
        return (RecyclerView) found;
    }

    /** The first view with the id that is on screen (the pager keeps every tab's page). */
    private static View findShown(View view, int id) {
        // All three checks are needed. The id must match, isShown requires the view and its
        // ancestors to be visible, and getGlobalVisibleRect is false for pages the pager lays out
        // outside the window.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        // Depth-first in child order, so the first match found wins.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
