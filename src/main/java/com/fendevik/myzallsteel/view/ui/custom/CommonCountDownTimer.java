/*
 * Forwards each tick and the finish of a platform countdown to a Callback given at construction;
 * the callback is called without a null check, so it must be set before the timer starts.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.os.CountDownTimer;

public class CommonCountDownTimer extends CountDownTimer {

    public Callback callback;

    public CommonCountDownTimer(long millisInFuture, long countDownInterval, Callback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface Callback {
        void onTick(long millisUntilFinished);
        void onFinish();
    }
}
