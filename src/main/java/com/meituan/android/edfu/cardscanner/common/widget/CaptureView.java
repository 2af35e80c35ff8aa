/*
 * Shows a captured bitmap together with two actions, retake and confirm. Each tap is forwarded to
 * the CaptureResultListener if one is set. Confirm hides both actions before it notifies the
 * listener.
 */
package com.meituan.android.edfu.cardscanner.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CaptureView extends FrameLayout {
    static {
        Paladin.record(-5534726730511103873L);
    }

    public CaptureView(@NonNull Context context) {
        this(context, null);
    }

    public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Makes the overlay consume touches so they do not reach the views beneath it.
        this.setClickable(true);
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_capture_view), this);
        captureImage = findViewById(R.id.img_capture);
        reCaptureText = findViewById(R.id.re_capture);
        reCaptureText.setOnClickListener(this::onReCaptureClick);
        captureOkText = findViewById(R.id.capture_ok);
        captureOkText.setOnClickListener(this::onConfirmClick);
    }

    private void onReCaptureClick(View v) {
        // With no listener set, the tap does nothing.
        if (listener != null) listener.onRecapture();
    }

    private void onConfirmClick(View v) {
        // INVISIBLE keeps the layout space of both actions but stops them from taking further
        // taps. The view never makes them visible again.
        reCaptureText.setVisibility(View.INVISIBLE);
        captureOkText.setVisibility(View.INVISIBLE);
        if (listener != null) listener.onConfirm();
    }

    public CaptureResultListener listener;
    public final ImageView captureImage;
    public final TextView reCaptureText;
    public final TextView captureOkText;

    public interface CaptureResultListener {
        void onRecapture();

        void onConfirm();
    }

    public void setOnCaptureResultListener(CaptureResultListener listener) {
        this.listener = listener;
    }


    public void setCaptureImg(Bitmap bitmap) {
        captureImage.setImageBitmap(bitmap);
    }
}
