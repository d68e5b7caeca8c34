// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: hands out the platforms by name.
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static WeakReference<Activity> activity;

    private ShareSDK() {
    }

    /**
     * A new platform object for the name (Wechat.NAME, WechatMoments.NAME, QQ.NAME, or any other
     * name); null for a null name.
     */
    public static Platform getPlatform(String name) {
        if (name == null) {
            return null;
        }
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        // Any other name gets a bare platform in this stub, while the library gives null for a
        // platform it does not know.
        return new Platform(name) {
        };
    }

    /**
     * The activity a sign-in page would be shown over.
     */
    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }
}
