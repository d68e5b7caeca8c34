/*
 * Drives the purchase-request form through several pickers and checks. The breed picker has three
 * levels, each fed by one queryCategoryService reply. The spec picker is fed by querySpecService
 * with the chosen leaf code, and there is also a city picker. Phone and quantity are then checked,
 * and the id from the create reply opens the match list. Before each test, open() stores a token,
 * starts the Backend and builds the form, and stop() closes the Backend afterwards. next() and
 * tapRow() are shared with the other request tests.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.MyRequestBuyMatchListActivity;
import com.fendevik.myzallsteel.view.activity.user.PublishRequestBuyActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectBuyBreedActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectBuyCityActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectBuyOtherActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publishing a purchase request: breed, spec and city pickers, the form's checks, the match list it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PublishRequestBuyTest {
    private Backend backend;
    private PublishRequestBuyActivity form;

    @Before
    public void open() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        backend = new Backend();
        form = Robolectric.buildActivity(PublishRequestBuyActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        backend.close();
    }

    /**
     * Takes the intent the given activity last started and fails unless it targets type. It then
     * builds and sets up that activity from the same intent so its extras reach it, and idles so
     * its first requests are served. Each call takes one started intent off the queue, so calls
     * must follow the starts in order.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.idle();
        return activity;
    }

    /**
     * Clicks the row-th child currently laid out in the RecyclerView with that id, then idles; the
     * index counts laid-out children, not adapter positions.
     */
    static void tapRow(Activity activity, int id, int row) {
        ((RecyclerView) activity.findViewById(id)).getChildAt(row).performClick();
        Backend.idle();
    }

    private void tap(int id) {
        form.findViewById(id).performClick();
        Backend.idle();
    }

    @Test
    public void publishesARequestPickedWithThePickersAndOpensItsMatches() {
        // An empty form fails on the goods first.
        tap(R.id.btn_submit);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // Each queued category reply answers the next level: the top level when the picker opens,
        // then one level per row tapped.
        backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]");
        tap(R.id.tv_breed);
        SelectBuyBreedActivity breed = next(form, SelectBuyBreedActivity.class);
        backend.reply("queryCategoryService", "[{\"code\":\"0101\",\"name\":\"螺纹钢\"}]");
        tapRow(breed, R.id.rv_content, 0);
        backend.reply("queryCategoryService", "[{\"code\":\"010101\",\"name\":\"抗震螺纹钢\"}]");
        tapRow(breed, R.id.rv_content, 0);
        // The third tap picks the leaf, and the form shows the three names joined with dashes.
        tapRow(breed, R.id.rv_content, 0);
        assertEquals("建筑钢材-螺纹钢-抗震螺纹钢", ((TextView) form.findViewById(R.id.tv_breed)).getText().toString());

        tap(R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        tap(R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");

        tap(R.id.tv_expand);
        backend.reply("querySpecService", "[\"Φ20\",\"Φ22\"]");
        tap(R.id.tv_spec);
        SelectBuyOtherActivity spec = next(form, SelectBuyOtherActivity.class);
        // The spec query carries the leaf breed code picked above.
        assertEquals("010101", backend.last("querySpecService").getAsJsonObject("data").get("code").getAsString());
        tapRow(spec, R.id.rv_content, 1);
        assertEquals("Φ22", ((TextView) form.findViewById(R.id.tv_spec)).getText().toString());

        tap(R.id.tv_city);
        SelectBuyCityActivity city = next(form, SelectBuyCityActivity.class);
        // Two taps on row 1: the first picks a province and the second picks a city within it.
        tapRow(city, R.id.rv_content, 1);
        tapRow(city, R.id.rv_content, 1);
        assertEquals("江苏省-苏州市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());

        ((EditText) form.findViewById(R.id.et_weight_num)).setText("20");
        // The create reply 88 becomes the id extra of the match list it starts.
        backend.reply("createDemandService_v1_3", "88");
        tap(R.id.btn_submit);
        JsonObject sent = backend.last("createDemandService_v1_3").getAsJsonObject("data");
        assertEquals("抗震螺纹钢", sent.get("thirdCategoryName").getAsString());
        assertEquals("Φ22", sent.get("spec").getAsString());
        assertEquals("苏州市", sent.get("city").getAsString());
        assertEquals(20, sent.get("num").getAsInt());

        Intent matches = shadowOf(form).getNextStartedActivity();
        assertEquals(MyRequestBuyMatchListActivity.class.getName(), matches.getComponent().getClassName());
        assertEquals(88L, matches.getLongExtra("id", 0));
        // The match list opens with status 5, the status MyRequestBuyListTest's rows label 匹配中.
        assertEquals(5, matches.getIntExtra("status", 0));
    }

    @Test
    public void breedSearchWithATrailingSpaceListsItsMatch() {
        backend.reply("queryCategoryService", "[{\"code\":\"01\",\"name\":\"建筑钢材\"}]");
        tap(R.id.tv_breed);
        SelectBuyBreedActivity breed = next(form, SelectBuyBreedActivity.class);
        // The keyword ends in a space and still yields the name-search result.
        backend.reply("queryCategoryByNameService", "[{\"code\":\"0101\",\"name\":\"螺纹钢\"}]");
        ((EditText) breed.findViewById(R.id.et_keyword)).setText("钢 ");
        // Idling after setText lets the name query's reply fill rvSearchContent.
        Backend.idle();
        assertEquals("螺纹钢", ((TextView) breed.rvSearchContent.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
