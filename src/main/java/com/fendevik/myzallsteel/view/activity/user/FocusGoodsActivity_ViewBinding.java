/*
 * Binds FocusGoodsActivity's submit button and grid by id and sends submit clicks, with rapid
 * repeats ignored, to onViewClicked. unbind clears both fields and the button's listener, and it
 * throws if called a second time.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FocusGoodsActivity_ViewBinding implements Unbinder {
    public FocusGoodsActivity target;

    public View btnSubmitView;

    @UiThread
    public FocusGoodsActivity_ViewBinding(FocusGoodsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // The button is kept so unbind can remove its listener.
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The grid gets no listener here; item taps are handled through the adapter.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    /**
     * A local copy is taken before target is set to null, so the fields can still be cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FocusGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.rvContent = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
