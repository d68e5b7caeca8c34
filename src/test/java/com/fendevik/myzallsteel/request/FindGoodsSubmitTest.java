/*
 * Walks the find-goods form from an empty submit to a recommended item in the cart, against a
 * Backend whose replies are queued by service name and whose last request per service is read
 * back. The one goods line is built on FindGoodsDetailActivity. Its breed and spec come from
 * pickers where the value is typed rather than chosen from rows. Each missing or bad field is
 * checked by its toast before the next one is filled. The id returned by helpBuyService becomes
 * the steelGroup of the recommendation query that fills the success screen.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.FindGoodsDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.FindGoodsSubmitActivity;
import com.fendevik.myzallsteel.view.activity.user.FindGoodsSubmitSuccessActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectBuyBreedActivity;
import com.fendevik.myzallsteel.view.activity.user.SelectBuyOtherActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 帮我找货: goods lines typed in by the user, the request, then the recommended goods into the cart. */
@RunWith(RobolectricTestRunner.class)
public class FindGoodsSubmitTest {

    /**
     * Sets the text, then idles so reactions to the change finish before the next step.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        Backend.idle();
    }

    /**
     * Clicks a view found by id in the given activity, then idles so any request it sends or
     * screen it starts is ready to check.
     */
    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        Backend.idle();
    }

    @Test
    public void asksThePlatformToFindGoodsAndAddsARecommendationToTheCart() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            FindGoodsSubmitActivity form = Robolectric.buildActivity(FindGoodsSubmitActivity.class).setup().get();
            tap(form, R.id.btn_submit);
            // An empty goods list is refused first, even though name and address are empty too.
            assertEquals("货品不能为空", ShadowToast.getTextOfLatestToast());

            tap(form, R.id.iv_add);
            FindGoodsDetailActivity line = PublishRequestBuyTest.next(form, FindGoodsDetailActivity.class);
            tap(line, R.id.btn_submit);
            assertEquals("请选择品名", ShadowToast.getTextOfLatestToast());
            tap(line, R.id.tv_breed);
            SelectBuyBreedActivity breed = PublishRequestBuyTest.next(line, SelectBuyBreedActivity.class);
            // The breed is typed instead of picked from a list, and tv_ok carries it back to the
            // line screen.
            type(breed, R.id.et_keyword, "盘螺");
            tap(breed, R.id.tv_ok);
            tap(line, R.id.btn_submit);
            assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
            tap(line, R.id.tv_spec);
            SelectBuyOtherActivity spec = PublishRequestBuyTest.next(line, SelectBuyOtherActivity.class);
            // No spec list is queued, so the spec picker shows its empty hint and accepts a typed
            // spec.
            assertTrue(Screens.texts(spec.getWindow().getDecorView()).contains("暂无可选规格提供，可直接输入规格哦"));
            type(spec, R.id.et_keyword, "Φ8");
            tap(spec, R.id.tv_ok);
            // 1.234 has three decimals and is refused, while 12.5 passes, so the limit is two
            // decimals.
            type(line, R.id.et_weight_num, "1.234");
            tap(line, R.id.btn_submit);
            assertEquals("请输入正确的数量,最多两位小数", ShadowToast.getTextOfLatestToast());
            type(line, R.id.et_weight_num, "12.5");
            tap(line, R.id.btn_submit);
            // Submitting the line puts it on the form with its breed, spec and quantity.
            assertTrue(Screens.texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("盘螺", "规格：Φ8", "数量：12.5")));

            type(form, R.id.et_name, "李四");
            // A name alone is not enough: an empty address is refused next.
            tap(form, R.id.btn_submit);
            assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
            type(form, R.id.et_address, "苏州工业园区");
            // This is queued before submit so the create request gets 501, which later appears as
            // the recommendation query's steelGroup.
            backend.reply("helpBuyService", "501");
            tap(form, R.id.btn_submit);
            JsonObject sent = backend.last("helpBuyService").getAsJsonObject("data");
            assertEquals("李四", sent.get("linker").getAsString());
            JsonObject goods = sent.getAsJsonArray("list").get(0).getAsJsonObject();
            assertEquals("盘螺", goods.get("thirdCategoryName").getAsString());
            assertEquals("Φ8", goods.get("spec").getAsString());

            // This is queued before next() builds the success screen, which sends the
            // recommendation query and shows this one item.
            backend.reply("helpBuySteelItemService", "[{\"id\":7,\"categoryName\":\"螺纹钢\",\"specName\":\"Φ8\",\"materialName\":\"HPB300\",\"price\":\"3900\",\"qty\":\"12\",\"averageQty\":\"2\",\"num\":\"6\",\"quantityUnit\":\"件\",\"weightUnit\":\"吨\",\"createTime\":1700000000000}]");
            FindGoodsSubmitSuccessActivity done = PublishRequestBuyTest.next(form, FindGoodsSubmitSuccessActivity.class);
            assertEquals(501, backend.last("helpBuySteelItemService").getAsJsonObject("data").get("steelGroup").getAsLong());
            assertTrue(Screens.texts(done.getWindow().getDecorView()).containsAll(Arrays.asList("螺纹钢", "3900")));
            ((RecyclerView) done.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.iv_car).performClick();
            Backend.idle();
            // The cart request carries the recommended item's id, 7.
            assertEquals(7, backend.last("createCartService").getAsJsonObject("data").get("id").getAsLong());
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        }
    }
}
