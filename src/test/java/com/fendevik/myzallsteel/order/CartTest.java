/*
 * Exercises the cart page inside BuyerHomeActivity against a fake Backend. It runs first as a
 * guest whose rows sit in the greenDAO table, then as a logged-in user whose cart comes from
 * queryCartService. setUp creates a fresh Backend and looks up the DAO for each test, and tearDown
 * idles the looper before closing the Backend. Each test builds the activity through openHome,
 * which returns the cart page's view, then brings the cart forward through showCartTab. A stored
 * userToken is what counts as being logged in. Assertions read both the on-screen texts and the
 * last JSON body sent for each cart command.
 */
package com.fendevik.myzallsteel.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.greendao.bean.CartGreenDaoBean;
import com.fendevik.myzallsteel.greendao.gen.CartGreenDaoBeanDao;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.buyer.createorder.ConfirmOrderActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectIdentityActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.List;

/** The cart tab of the buyer home; a guest's cart (greenDAO) is uploaded at login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CartTest {
    /**
     * Row 7 is valid and selected, with 2 pieces at price 4000 and average weight 2.5; 2 × 2.5 ×
     * 4000 matches the ￥20000.00 asserted below. Row 8 has status 2 and is the row expected to
     * show as expired. The second test unselects row 7 by replacing the exact selected-true
     * substring.
     */
    private static final String ONLINE_CART = "{\"list\":[{\"id\":7,\"status\":1,\"num\":2,\"selected\":true,"
            + "\"cartDataDTO\":{\"categoryName\":\"螺纹钢\",\"specName\":\"HRB400 20\",\"materialName\":\"HRB400\","
            + "\"factoryName\":\"沙钢\",\"areaName\":\"武汉\",\"warehouseName\":\"一号库\",\"price\":\"4000\","
            + "\"averageQty\":\"2.5\",\"weightWay\":\"理计\",\"num\":9}},"
            + "{\"id\":8,\"status\":2,\"num\":1,\"cartDataDTO\":{\"categoryName\":\"线材\",\"price\":\"3800\",\"averageQty\":\"2\"}}]}";

    private Backend backend;
    private Context context;
    private CartGreenDaoBeanDao dao;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        context = RuntimeEnvironment.getApplication();
        dao = ((MyApplication) context).getDaoSession().getCartGreenDaoBeanDao();
    }

    @After
    public void tearDown() throws Exception {
        Backend.idle(); // runs ButterKnife's queued click re-enable, which a new test's looper would drop
        backend.close();
    }

    /** The buyer home; the cart tab opens after login, which posts loginTab 2. */
    private View openHome(ActivityController<BuyerHomeActivity> controller) {
        // setup runs create through resume. The idle lets queued work settle before reading
        // fragment index 2, the cart page.
        controller.setup();
        Backend.idle();
        return controller.get().fragments.get(2).getView();
    }

    private void showCartTab() {
        EventBus.getDefault().post(2, "loginTab");
        Backend.idle();
    }

    @Test
    public void guestCartIsUploadedAtLoginThenEditedOnline() {
        // The guest row with id 31 and quantity 3 is inserted before the activity is built, so the
        // tab badge already counts it.
        CartGreenDaoBean local = new CartGreenDaoBean(31L, 1, "盘螺", "HPB300 8", "HPB300", "永钢", "上海", "二号库",
                3900f, 1.5f, 99, 3, 0f, 1.5f, 0f, "理计", true);
        dao.insert(local);
        ActivityController<BuyerHomeActivity> controller = Robolectric.buildActivity(BuyerHomeActivity.class);
        View cart = openHome(controller);
        // The badge on tab 2 shows the number of local guest rows, here the single row inserted
        // above.
        assertEquals("1", controller.get().commonTabLayout.getMsgView(2).getText().toString());
        assertTrue(Screens.texts(cart).isEmpty()); // guests do not see the cart tab

        // The guest taps the cart tab, logs in and comes back: the cart uploads its rows, then shows the online cart.
        backend.reply("queryCartService", ONLINE_CART);
        // Storing a token before the resume below is what makes the screen treat the user as
        // logged in.
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "t-1");
        showCartTab();
        // The pause-resume cycle makes the screen re-check login. The first idle lets the batch
        // upload go out, and the second delivers the cart query that its reply starts.
        controller.pause().resume();
        Backend.idle();
        Backend.idle(); // the upload's reply starts the cart query
        JsonObject upload = backend.last("createCartBatchService");
        assertEquals("[{\"id\":31,\"num\":3}]", upload.get("data").toString());
        // Rows that were uploaded are deleted from the local table, leaving it empty.
        assertEquals(0, dao.count());
        List<String> texts = Screens.texts(cart);
        // The row title joins category, spec and material with three spaces.
        assertTrue(texts.toString(), texts.contains("螺纹钢   HRB400 20   HRB400"));
        assertTrue(texts.toString(), texts.containsAll(List.of("￥20000.00", "已失效")));

        // tv_add raises row 7 from 2 to 3 pieces, and the update request keeps its selected flag.
        cart.findViewById(R.id.tv_add).performClick();
        Backend.idle();
        assertEquals("{\"id\":7,\"num\":3,\"selected\":true}", backend.last("updateCartService").get("data").toString());

        // Managing: clear the expired row; then, as nothing is checked, check all and delete.
        for (int id : new int[]{R.id.rl_management, R.id.tv_clear_invalid, R.id.ll_check_alls, R.id.btn_delete}) {
            cart.findViewById(id).performClick();
            Backend.idle();
        }
        // Only the fact that an expired-clear request was sent is checked, not its body.
        assertTrue(backend.last("deleteExpiryCartService") != null);
        // After row 8 is cleared as expired, only id 7 is left to batch-delete, and the page then
        // shows its empty-cart text.
        assertEquals("[7]", backend.last("batchDeleteCartService").get("data").toString());
        assertTrue(Screens.texts(cart).contains("购物车还是空的"));
    }

    @Test
    public void settlementNeedsASelectionAndACertifiedCompany() {
        // Logged in from the start, so the cart loads from the server. No role is stored yet,
        // which the settlement dialog below treats as uncertified.
        KvUtils.putString(context, "com.fendevik.myzallsteel.userToken", "t-1");
        backend.reply("queryCartService", ONLINE_CART.replace("\"selected\":true", "\"selected\":false"));
        ActivityController<BuyerHomeActivity> controller = Robolectric.buildActivity(BuyerHomeActivity.class);
        View cart = openHome(controller);
        showCartTab();

        // With nothing selected, settlement stops at a toast before any dialog opens.
        cart.findViewById(R.id.btn_settlement).performClick();
        assertEquals("请选中物资", ShadowToast.getTextOfLatestToast());
        Backend.idle();

        // Checking the row gets settlement past the selection check; without a certified role it
        // then shows the membership dialog.
        cart.findViewById(R.id.iv_check).performClick();
        Backend.idle();
        cart.findViewById(R.id.btn_settlement).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_go_member).performClick();
        assertEquals(SelectIdentityActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        Backend.idle();

        // Once certified (role 1), the checked rows go on to the confirm-order screen.
        KvUtils.putInt(context, "com.fendevik.myzallsteel.role", 1);
        cart.findViewById(R.id.btn_settlement).performClick();
        Intent settle = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The list extra carries the checked rows as CarGoodsViewData, and the first is row 7.
        assertEquals(7L, (long) ((List<CarGoodsViewData>) settle.getSerializableExtra("list")).get(0).getId());
    }
}
