/*
 * With nothing stored, getDomain gives the built-in address. Once the domain and domainFile keys
 * are stored, getDomain and getFileDomain return them, which shows the stored keys win over the
 * built-in address.
 */
package com.fendevik.myzallsteel.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The setting that points every request and upload at a server (the backend stand-in in runs and tries). */
@RunWith(RobolectricTestRunner.class)
public class RequestUrlTest {

    @Test
    public void domainSettingRedirectsRequestsAndUploads() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("http://mobile.tradeapp.example/app/restapi/external", RequestUrl.getInstance().getDomain(context));

        // Requests and uploads have separate keys, so both must be set to point all traffic at one
        // server.
        KvUtils.putString(context, "com.fendevik.myzallsteel.domain", "http://127.0.0.1:8044/app/restapi/external");
        KvUtils.putString(context, "com.fendevik.myzallsteel.domainFile", "http://127.0.0.1:8044/app/restapi/uploadFile");
        assertEquals("http://127.0.0.1:8044/app/restapi/external", RequestUrl.getInstance().getDomain(context));
        assertEquals("http://127.0.0.1:8044/app/restapi/uploadFile", RequestUrl.getInstance().getFileDomain(context));
    }
}
