/*
 * Starts voice input through the iFlytek RecognizerDialog and writes the recognized text into an
 * EditText. startVoiceInput first ensures the RECORD_AUDIO permission is granted. It then builds
 * the dialog and listens for results, combining partial results into the field as they arrive.
 * When the last partial result comes in, it passes the final text to the OnRecordListenter.
 */
package com.fendevik.myzallsteel.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.fendevik.myzallsteel.view.ui.listenter.OnRecordListenter;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 语音输入公共方法
 */

public class RecordUtils {

    public static void startVoiceInput(Context context, EditText etSearch, OnRecordListenter onRecordListenter) {
        boolean hasRecordAudioPermission = EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO);
        // When the permission is missing, the method shows the explanation popup, requests the
        // permission with code 666, and returns without starting the dialog. The caller has to
        // call again once the permission is granted.
        if (!hasRecordAudioPermission) {
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("录音权限使用说明:", "用于语音转文字场景");
            EasyPermissions.requestPermissions((AppCompatActivity) context, "请授予相关权限才能正常运行", 666, Manifest.permission.RECORD_AUDIO);
            return;
        }
        // Partial results are keyed by their sn value. LinkedHashMap keeps them in arrival order,
        // and a repeated sn replaces the earlier text instead of appending to it.
        final HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
        // 1. 创建RecognizerDialog对象
        RecognizerDialog mDialog = new RecognizerDialog(context, code -> onInitResult(code));
        // 2. 设置参数
        mDialog.setParameter("asr_ptt", "0");
        // 3. 设置回调接口
        mDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                String text = JsonParser.parseResult(results.getResultString());

                String sn = null;
                // 读取json结果中的sn字段
                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    // If the result JSON fails to parse, sn stays null. LinkedHashMap accepts null
                    // as a key, so that text is still stored.
                    sn = resultJson.optString("sn");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mIatResults.put(sn, text);

                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                // Each callback rewrites the whole field from every piece received so far, in
                // order, so the field always shows the complete text.
                etSearch.setText(resultBuffer.toString());
                // Only the last result triggers the listener, and it receives the field's full
                // text at that moment.
                if (isLast) {
                    LogUtils.log("语音听~~~~~~");
                    onRecordListenter.onRecord(etSearch.getText().toString());
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                TextView txt = (TextView) mDialog.getWindow().getDecorView().findViewWithTag("errtxt");

                if (txt != null) {
                    // When the dialog's error text contains this phrase, it is replaced by the
                    // phrase alone, dropping whatever else the message held.
                    if (txt.getText().toString().contains("您好像没有说话哦...")) {
                        txt.setText("您好像没有说话哦...");
                    }
                }
            }
        });
        mDialog.show();
        // The view tagged textlink is looked up only after show, once the dialog's views have been
        // created. Its text is then cleared.
        TextView txt = (TextView) mDialog.getWindow().getDecorView().findViewWithTag("textlink");
        txt.setText("");

        // setFlags replaces every paint flag, so decorations such as an underline are removed.
        txt.getPaint().setFlags(Paint.SUBPIXEL_TEXT_FLAG);

        // Disabling the view stops it from reacting to clicks.
        txt.setEnabled(false);


    }

    /**
     * Receives the dialog's init result code, which nothing here acts on.
     */
    public static void onInitResult(int code) {
    }
}
