/*
 * An activity that inherits everything from WechatHandlerActivity and adds nothing.
 */
package com.fendevik.myzallsteel.wxapi;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
}
