/*
 * Connects the publish screen's fields to views found in the source layout and routes taps on the
 * publish button to onViewClicked. unbind clears those fields and the click listener, and a second
 * call to unbind throws.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FastNewsPublishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    public FastNewsPublishActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    public View publishView;

    @UiThread
    public FastNewsPublishActivity_ViewBinding(final FastNewsPublishActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the layout lacks the id or the view has a different type.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.tagFl = Utils.findRequiredViewAsType(source, R.id.tag_fl, "field 'tagFl'", TagFlowLayout.class);
        target.tagFl2 = Utils.findRequiredViewAsType(source, R.id.tag_fl2, "field 'tagFl2'", TagFlowLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etOriginalTitle = Utils.findRequiredViewAsType(source, R.id.et_original_title, "field 'etOriginalTitle'", EditText.class);
        target.etOriginalUrl = Utils.findRequiredViewAsType(source, R.id.et_original_url, "field 'etOriginalUrl'", EditText.class);
        target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        publishView = view;
        // The debouncing listener drops rapid repeat taps, which limits duplicate publish requests
        // from one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FastNewsPublishActivity target = this.target;
        // Unbinding twice is rejected instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etTitle = null;
        target.tagFl = null;
        target.tagFl2 = null;
        target.etContent = null;
        target.etOriginalTitle = null;
        target.etOriginalUrl = null;
        target.pufPicPath2 = null;

        // The listener is removed so that the button no longer holds a reference to the activity.
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
