// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the activity WeChat answers to; with no WeChat here it has nothing to handle and closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
