package com.meituan.fd.xiaodai.ocr.widgets.rotate;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The capture screen's buttons; CaptureActivity turns them with setRotation to follow the device
 * orientation.
 */
public class RotateImageView extends AppCompatImageView {

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
