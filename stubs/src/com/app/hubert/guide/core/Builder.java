// Stand-in for NewbieGuide (com.app.hubert.guide), which no registry serves: collects a guide's label, anchor and pages.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    View anchor;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Names the guide: a guide is shown once per label (counted in shared preferences).
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * The view the guide covers; by default the whole window.
     */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * Shows the pages one after another over the anchor, unless this label was shown before.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
