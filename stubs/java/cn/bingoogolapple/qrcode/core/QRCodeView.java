// Stand-in for BGAQRCode core (cn.bingoogolapple.qrcode; the served 1.1.9 lacks the Delegate
// the app implements). A device stand-in for the scanner view: a black "preview" with a scan
// box. startCamera() opens the camera when CAMERA is granted (else onScanQRCodeOpenCameraError);
// while spotting is on, a code the camera "sees" - scan(result), or the static nextResult a test
// sets beforehand - goes once to Delegate.onScanQRCodeSuccess and spotting stops (startSpot()
// again for the next code). setAmbientDark(b) reports onCameraAmbientBrightnessChanged.
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /** Test seam: a code in front of the camera, delivered (once) when spotting starts. */
    public static volatile String nextResult;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final View scanBox;
    protected Delegate delegate;
    private boolean cameraOpen, spotting, flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        GradientDrawable box = new GradientDrawable();
        float density = getResources().getDisplayMetrics().density;
        box.setStroke((int) (2 * density), Color.WHITE);
        scanBox = new View(context);
        scanBox.setBackground(box);
        scanBox.setVisibility(INVISIBLE);
        int size = (int) (220 * density);
        addView(scanBox, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (cameraOpen) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        // Only a flag is set here. The library opens the device camera and its preview.
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        startCamera();
        if (!cameraOpen) return;
        spotting = true;
        final String pending = nextResult;
        if (pending != null) {
            main.post(() -> {
                if (nextResult != pending) return;
                nextResult = null;
                if (!scan(pending)) nextResult = pending;
            });
        }
    }

    public void stopSpot() {
        spotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        if (cameraOpen) scanBox.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        scanBox.setVisibility(INVISIBLE);
    }

    public void openFlashlight() {
        // No torch is switched on in this stub, unlike the library.
        if (cameraOpen) flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    /**
     * The camera sees a code: while spotting, it goes to the delegate and spotting stops.
     * @return whether it was delivered.
     */
    public boolean scan(String result) {
        if (!cameraOpen || !spotting || delegate == null) return false;
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }

    /** The camera's light sensor: reports dark/bright surroundings while the camera is open. */
    public void setAmbientDark(boolean isDark) {
        if (cameraOpen && delegate != null) delegate.onCameraAmbientBrightnessChanged(isDark);
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
