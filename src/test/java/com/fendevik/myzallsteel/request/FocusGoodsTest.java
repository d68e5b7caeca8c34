/*
 * Checks the follow-categories grid against a list where one category arrives already followed.
 * Tapping row 0 toggles that category off, so the first submit has nothing marked and is refused.
 * Rows 1 and 2 are then marked and sent in grid order with their codes and names, and the screen
 * closes after the success toast.
 */
package com.fendevik.myzallsteel.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.FocusGoodsActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Following goods categories: nothing marked is refused, the marked ones are sent. */
@RunWith(RobolectricTestRunner.class)
public class FocusGoodsTest {

    @Test
    public void followsTheMarkedCategories() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            // Row 0 arrives with isAttention 1, and rows 1 and 2 arrive with 0.
            backend.reply("queryAttentionService", "[{\"code\":\"01\",\"name\":\"螺纹钢\",\"isAttention\":1},"
                    + "{\"code\":\"02\",\"name\":\"热轧卷\",\"isAttention\":0},{\"code\":\"03\",\"name\":\"中厚板\",\"isAttention\":0}]");
            FocusGoodsActivity activity = Robolectric.buildActivity(FocusGoodsActivity.class).setup().get();
            Backend.idle();
            assertTrue(Screens.texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("螺纹钢", "热轧卷", "中厚板")));
            RecyclerView grid = activity.findViewById(R.id.rv_content);

            grid.getChildAt(0).performClick();
            activity.findViewById(R.id.btn_submit).performClick();
            // The toast is read before idling because the refusal is raised directly on the click.
            assertEquals("请选择要关注的物资", ShadowToast.getTextOfLatestToast());
            Backend.idle();

            grid.getChildAt(1).performClick();
            grid.getChildAt(2).performClick();
            activity.findViewById(R.id.btn_submit).performClick();
            Backend.idle();
            JsonArray sent = backend.last("createAttentionService").getAsJsonArray("data");
            // Only the two marked rows are sent; row 0, toggled off earlier, is not.
            assertEquals(2, sent.size());
            assertEquals("02", sent.get(0).getAsJsonObject().get("categoryCode").getAsString());
            assertEquals("中厚板", sent.get(1).getAsJsonObject().get("categoryName").getAsString());
            assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
        }
    }
}
