// Stand-in for ShareSDK (cn.sharesdk), which no registry serves: no WeChat/QQ client or account is here, so a share ends in onError and a sign-in in onCancel.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * Results reach the PlatformActionListener on the main thread. A sign-in (showUser) reports
 * onCancel rather than onError, because callers answer onError by trying showUser again.
 */
public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored here, while the library also clears web cookies when it is true.
        db.removeAccount();
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onError(this, ACTION_SHARE,
                    new IllegalStateException(name + " client is not available")));
        }
    }

    /**
     * Signs in and fetches the user's info; account is the user to fetch (null: the signed-in one).
     */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onCancel(this, ACTION_USER_INFOR));
        }
    }

    /**
     * Only holds the values, since share here reads none of them.
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private android.graphics.Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
