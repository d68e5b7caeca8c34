// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: shows a guide's pages over the anchor, one at a time.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final View anchor;
    private final java.util.List<GuidePage> pages;
    private ViewGroup parent;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.anchor = builder.anchor;
        this.pages = builder.guidePages;
    }

    void show() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int shown = sp.getInt(label, 0);
        // A label shows at most once in this stub, because the check is fixed at one; the
        // library's Builder can raise that count with setShowCounts or skip the check with
        // alwaysShow.
        if (shown >= 1 || pages.isEmpty()) {
            return;
        }
        View host = anchor != null ? anchor : activity.getWindow().getDecorView();
        if (!(host instanceof ViewGroup)) {
            host = activity.getWindow().getDecorView();
        }
        parent = (ViewGroup) host;
        sp.edit().putInt(label, shown + 1).apply();
        index = 0;
        showPage();
    }

    private void showPage() {
        current = new GuideLayout(activity, pages.get(index), this);
        parent.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The shown page was dismissed: the next one comes, or the guide goes.
     */
    void onPageDismissed() {
        if (current != null) {
            parent.removeView(current);
            current = null;
        }
        index++;
        if (index < pages.size()) {
            showPage();
        }
    }

    /**
     * Takes the guide off the screen at once.
     */
    public void remove() {
        if (current != null && parent != null) {
            parent.removeView(current);
            current = null;
        }
        index = pages.size();
    }
}
