// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode), which no registry serves: the scanner view; there is no camera here, so results come in through handleScanResult.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A dark view with a scan frame. startCamera/stopCamera and startSpotAndShowRect/
 * stopSpotAndHiddenRect only keep their state: a text handed to handleScanResult while spotting is
 * reported to the delegate's onScanQRCodeSuccess.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    protected boolean mCameraStarted;
    protected boolean mSpotAble;
    protected boolean mRectShown;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only sets a flag here, while the library's view opens the device camera and shows its
     * preview.
     */
    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraStarted = false;
    }

    public void startSpot() {
        if (!mCameraStarted) {
            startCamera();
        }
        mSpotAble = true;
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mRectShown = true;
        invalidate();
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mRectShown = false;
        invalidate();
    }

    public boolean isSpotting() {
        return mSpotAble;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Takes a scanned text as the camera would deliver it: reported only while spotting.
     */
    public void handleScanResult(String result) {
        if (mSpotAble && mDelegate != null && result != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRectShown) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mRectPaint);
        }
    }

    /**
     * Only onScanQRCodeSuccess is ever called here; the library also reports camera-open failures
     * and ambient light changes through the other two.
     */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
