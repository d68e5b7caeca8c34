/*
 * Checks the complaint and advice screen: it prefills the phone from the login, refuses an empty
 * message locally, and on submit sends the text, phone and already-uploaded picture URLs with
 * memberSuggestService before finishing.
 */
package com.fendevik.myzallsteel.user;

import static com.fendevik.myzallsteel.user.Ui.click;
import static com.fendevik.myzallsteel.user.Ui.logIn;
import static com.fendevik.myzallsteel.user.Ui.start;
import static com.fendevik.myzallsteel.user.Ui.text;
import static com.fendevik.myzallsteel.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendevik.myzallsteel.Backend;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.user.ComplaintsAdviceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Send a complaint or suggestion, with an uploaded picture. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsAdviceTest {

    @Test
    public void sendsTheAdviceWithItsUploadedPhoto() throws Exception {
        try (Backend backend = new Backend()) {
            logIn("13800138000");
            ComplaintsAdviceActivity advice = start(ComplaintsAdviceActivity.class);
            assertEquals("13800138000", text(advice, R.id.et_phone));
            // Submitting with no advice text shows a prompt and sends no request.
            click(advice, R.id.tv_submit);
            assertEquals("请输入您对示例平台的想法和建议", ShadowToast.getTextOfLatestToast());
            assertNull(backend.last("memberSuggestService"));

            // a picture whose upload has finished
            advice.pufPicPath2.addPic("http://127.0.0.1/upload/a.jpg");
            type(advice, R.id.et_advice, "希望增加夜间模式");
            // The counter shows characters typed out of 500: the advice text has 8 characters,
            // giving 8/500.
            assertEquals("8/500", text(advice, R.id.tv_advice_tips));
            click(advice, R.id.tv_submit);
            JsonObject sent = backend.last("memberSuggestService").getAsJsonObject("data");
            assertEquals("希望增加夜间模式", sent.get("content").getAsString());
            assertEquals("13800138000", sent.get("mobile").getAsString());
            // fileUrl is an array, and the single added picture is its first entry.
            assertEquals("http://127.0.0.1/upload/a.jpg", sent.getAsJsonArray("fileUrl").get(0).getAsString());
            assertEquals("提交成功,感谢您的建议", ShadowToast.getTextOfLatestToast());
            assertTrue(advice.isFinishing());
        }
    }
}
