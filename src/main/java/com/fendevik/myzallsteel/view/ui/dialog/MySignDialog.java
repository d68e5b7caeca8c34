/*
 * Shows a title-less dialog that reports an earned points amount as "+score" with a fixed suffix,
 * and closes when OK is pressed or when the user touches outside it.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.fendevik.myzallsteel.R;

public class MySignDialog extends Dialog {

    public TextView scoreText;
    public Button okButton;
    public Context context;

    public MySignDialog(Context context, String score) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_sign_dialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
        bindScore(score);
    }

    /**
     * This must run after setContentView in the constructor, because findViewById searches that
     * layout. score is shown verbatim, so null reads as "null".
     */
    public final void bindScore(String score) {
        scoreText = (TextView) findViewById(R.id.tv_score);
        okButton = (Button) findViewById(R.id.btn_ok);

        scoreText.setText("+" + score + "积分");
        okButton.setOnClickListener(this::dismissDialog);
    }

    private void dismissDialog(View view) {
        dismiss();

    }
}
