/*
 * Fills in the fast-news publish form one step at a time and taps publish after each step. It
 * checks the validation toasts in order: first the missing tag, then the missing content. Finally
 * it submits a full form and checks the saveMsgService body, the success toast and that the screen
 * finishes. The group chips in tagFl2 are built from the queryWchatGroupService reply, one chip
 * per group.
 */
package com.fendevik.myzallsteel.news;

import static org.junit.Assert.*;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.user.FastNewsPublishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publish a fast-news item with a tag and WeChat groups. */
@RunWith(RobolectricTestRunner.class)
public class FastNewsPublishTest {

    /** Taps publish; ButterKnife ignores a second tap until the main looper has run. */
    private static void publish(FastNewsPublishActivity activity) {
        activity.findViewById(R.id.tv_publish).performClick();
        // Idle after each tap so the next publish tap is honoured; without it the second and third
        // publish taps would be dropped.
        Backend.idle();
    }

    @Test
    public void publishesWithTagAndGroupAfterTheFormChecks() throws Exception {
        KvUtils.putString(RuntimeEnvironment.getApplication(), "com.fendevik.myzallsteel.userToken", "t1");
        try (Backend backend = new Backend()) {
            backend.reply("queryWchatGroupService", "{\"list\":[{\"id\":31,\"groupName\":\"华东钢贸群\"},{\"id\":32,\"groupName\":\"华南钢贸群\"}]}");
            FastNewsPublishActivity activity = Robolectric.buildActivity(FastNewsPublishActivity.class).setup().get();
            Backend.idle();
            // Two groups in the reply give two chips.
            assertEquals(2, activity.tagFl2.getChildCount());

            publish(activity);
            assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
            // Child 1 of tagFl is the tag chosen; the request checked below expects type 2 for it.
            activity.tagFl.getChildAt(1).performClick();
            publish(activity);
            assertEquals("请输入快讯内容或上传图片", ShadowToast.getTextOfLatestToast());

            activity.etContent.setText("宝钢上调热卷出厂价100元");
            activity.etOriginalUrl.setText("http://x.example/n");
            activity.tagFl2.getChildAt(0).performClick();
            publish(activity);
            JsonObject sent = backend.last("saveMsgService").getAsJsonObject("data");
            assertEquals("宝钢上调热卷出厂价100元", sent.get("content").getAsString());
            assertEquals(2, sent.get("type").getAsInt());
            assertEquals("http://x.example/n", sent.get("originalUrl").getAsString());
            // Only child 0, group 31, is selected, so a one-element array of string ids is sent.
            assertEquals("[\"31\"]", sent.get("wechatEnterpriseCheck").toString());
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
            // A successful publish finishes the screen.
            assertTrue(activity.isFinishing());
        }
    }
}
