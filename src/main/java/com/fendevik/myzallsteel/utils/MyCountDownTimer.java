package com.fendevik.myzallsteel.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时器
 */

public abstract class MyCountDownTimer {
    /**
     * The interval in millis that the user receives callbacks
     */
    public final long countDownInterval;
    /**
     * elapsedRealtime in millis when the countdown should finish
     */
    public long stopTimeInMillis;
    /**
     * millis after which the countdown should finish
     */
    public final long millisInFuture;
    /**
     * Checked under the lock in the handler, so a message already queued when cancel() runs does
     * nothing.
     */
    public boolean cancelled = false;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Every tick uses what = 1, so this drops any pending tick.
        handler.removeMessages(1);
    }

    /**
     * Start the countdown.
     */
    public synchronized final MyCountDownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish() directly from start(), with no onTick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is not affected by wall-clock changes.
        stopTimeInMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first message is sent at once, so onTick fires right away with close to the full
        // duration left.
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    /**
     * Handler() binds to the Looper of the thread constructing the timer; it throws on a thread
     * without one. All callbacks run on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (MyCountDownTimer.this) {
                if (cancelled) {
                    return;
                }
                // With an interval of 1000, an onTick that takes 300 gives a next delay of 700.
                // One taking 2500 gives -1500, which the loop raises to 500.
                final long millisLeft = stopTimeInMillis
                        - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    // No further message is posted after onFinish.
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval
                            - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0)
                        delay += countDownInterval;
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };
}
