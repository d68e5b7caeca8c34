/*
 * Asks the user to pick a reason for cancelling an order from a radio list and reports the choice
 * through ConfirmCancelListener. The caller must call setReasons before the dialog is first shown,
 * because initViews builds the radio buttons once, in onCreate. Checking a radio button records
 * both its reason type and its label; confirming passes them on, or shows a toast when nothing has
 * been picked.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.OrderCloseReasonData;
import com.fendevik.myzallsteel.utils.ToastUtil;

import java.util.List;

/**
 * @Description 取消理由
 * @Package com.fendevik.myzallsteel.view.ui.dialog
 */
public class MyCancelOrderDialog extends Dialog {
    public Context context;
    public LayoutInflater inflater;

    /**
     * Read only in initViews; setting it after onCreate has run adds no buttons.
     */
    public List<OrderCloseReasonData.DataBean> reasons;
    public String selectedReason;
    /**
     * Stays null until a radio button is checked, which is how onConfirmClick tells whether a
     * reason was picked.
     */
    public Integer selectedType;
    public ConfirmCancelListener listener;
    public RadioGroup reasonGroup;
    public TextView cancelButton;
    public TextView confirmButton;

    public MyCancelOrderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The dialog does not dismiss itself on confirm; closing it is left to the listener.
     */
    private void onConfirmClick(View view) {
        if (selectedType != null) {
            if (listener != null) {
                listener.onConfirm(selectedReason, selectedType);
            }
        } else {
            ToastUtil.showShortToast(context, "请选择取消原因");
        }
    }

    /**
     * The checked id is the reason type itself, because each button's view id was set to its
     * reason type. For a reason of type 3 the id is 3, so selectedType becomes 3, and the loop
     * copies the label of the child whose id is 3.
     */
    private void onReasonChecked(RadioGroup radioGroup, @IdRes int id) {
        selectedType = id;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton.getId() == id) {
                selectedReason = radioButton.getText().toString();
            }
        }
    }

    public final void initViews(View view) {
        reasonGroup = view.findViewById(R.id.rg);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
        cancelButton.setOnClickListener(this::onCancelClick);

        // 添加取消原因选项
        if (reasons != null && reasons.size() > 0) {
            for (OrderCloseReasonData.DataBean item : reasons) {
                View item_view = inflater.inflate(R.layout.layout_cancel_reason_item, null);
                RadioButton rb = item_view.findViewById(R.id.rb);
                // The reason type doubles as the view id, so the reason types should be distinct
                // positive values.
                rb.setId(item.getResonType());
                rb.setText(item.getReson());
                rb.setTag(item.getResonType());
                reasonGroup.addView(item_view);
            }
        }

        // 单选按钮组监听
        reasonGroup.setOnCheckedChangeListener(this::onReasonChecked);
    }

    public final void setupWindow() {
        getWindow().setGravity(Gravity.CENTER);

    }

    public void setReasons(List<OrderCloseReasonData.DataBean> reasons) {
        this.reasons = reasons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_cancel_order, null);
        initViews(view);
        setContentView(view);
        setupWindow();
    }

    public void setConfirmListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    public interface ConfirmCancelListener {
        void onConfirm(String reason, int type);
    }
}
