/*
 * Shows a centered consent dialog whose message embeds two tappable, colored agreement titles and
 * reports the user's choice through OnHomePriDialogListener. onCreate inflates the layout,
 * initViews binds the views and builds the styled text, and configureWindow centers the window
 * over a transparent background. Agreeing calls onAgree and then closes the dialog; rejecting
 * calls onReject and leaves the dialog open for the listener to handle. Neither button does
 * anything until a listener has been set.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendevik.myzallsteel.R;

public class MyHomePriDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public TextView contentText;

    public TextView agreeButton;

    public TextView rejectButton;

    public OnHomePriDialogListener listener;

    public interface OnHomePriDialogListener{

        void onAgree();

        void onReject();

    }

    public void setListener(OnHomePriDialogListener listener) {
        this.listener = listener;
    }

    public MyHomePriDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this.context, R.layout.layout_home_pri_dialog, null);
        initViews(view);
        this.setContentView(view);
        configureWindow();
    }

    /**
     * Builds the message by appending plain strings and two SpannableStrings in reading order, so
     * each link lands between the sentences around it.
     */
    public final void initViews(View view) {
        this.contentText = view.findViewById(R.id.tv_content);

        this.agreeButton = view.findViewById(R.id.tv_agree);
        this.rejectButton = view.findViewById(R.id.tv_reject);

        // Each span runs from index 0 to 6, the full length of the six-character bracketed title,
        // so the whole title is both linked and colored.
        SpannableString span = new SpannableString("《隐私协议》");
        span.setSpan(new URLSpan("https://m.portal.example/#/userPrivacy"), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#589AF8")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.contentText.append("欢迎您使用示例平台！我们将通过");

        this.contentText.append(span);
        this.contentText.append("和");

        SpannableString span1 = new SpannableString("《用户协议》");
        span1.setSpan(new URLSpan("https://m.portal.example/#/protocol"), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span1.setSpan(new ForegroundColorSpan(Color.parseColor("#589AF8")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.contentText.append(span1);
        this.contentText.append("帮助您了解我们手机、使用储存和共享的个人信息情况，以及您享有的相关权利。为了向您提供更好的供应链、收藏订阅、社区互动等服务，我们需要收集您的设备信息、操作日志等个人信息。如您同意点击“同意”开始接受我们的服务");
        // Without LinkMovementMethod the URLSpans would still be drawn, but tapping them would not
        // open the links.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        this.agreeButton.setOnClickListener(this);
        this.rejectButton.setOnClickListener(this);
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree:
                // Dismissal sits inside the null check, so with no listener the agree button
                // neither notifies nor closes.
                if (this.listener != null) {
                    this.listener.onAgree();
                    this.dismiss();
                }
                break;
            case R.id.tv_reject:
                // Reject does not dismiss; whether the dialog stays up is left to the listener.
                if (this.listener != null) {
                    this.listener.onReject();
                }
                break;
        }
    }
}
