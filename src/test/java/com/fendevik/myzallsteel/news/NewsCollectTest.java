/*
 * Opens the collection list with one article and checks that tapping the row starts the detail
 * screen with the article's id. It then long-presses the same row and confirms the dialog. Finally
 * it checks that dCollectionService received that id and that the row is gone from both the
 * adapter data and the drawn list.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.Screens;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.main.ZNewsDetailActivity;
import com.fendevik.myzallsteel.view.activity.user.MyNewsCollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Collected news: open one, long-press to remove it. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectTest {

    @Test
    public void opensAndRemovesACollectedArticle() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            backend.reply("queryCollectionService", "{\"pageNum\":1,\"pages\":1,\"list\":[{\"id\":77,\"title\":\"螺纹钢周评\",\"source\":\"卓钢\",\"readNum\":5,\"publishTime\":1778544000000}]}");
            MyNewsCollectActivity activity = Robolectric.buildActivity(MyNewsCollectActivity.class).setup().get();
            Backend.idle();
            RecyclerView list = activity.findViewById(R.id.rv_content);
            // The text is gathered from the list alone, so the title must be drawn inside a row.
            assertTrue(Screens.texts(list).contains("螺纹钢周评"));

            list.getChildAt(0).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(ZNewsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(77, detail.getLongExtra("id", 0));

            // A long press rather than a tap brings up the confirm dialog.
            list.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            Backend.idle();
            assertEquals(77, backend.last("dCollectionService").getAsJsonObject("data").get("articleId").getAsLong());
            // Both the adapter data and the drawn text are checked, so a removal that updates only
            // one of them fails.
            assertEquals(0, activity.newsAdapter.getData().size());
            assertFalse(Screens.texts(list).contains("螺纹钢周评"));
        }
    }
}
