package com.sankuai.wme.wmproduct.food.view.crop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.sankuai.wme.wmproduct.food.view.crop.callback.CropRectCallback;

/**
 * Moves the picture with one or more fingers and, when scaling is enabled, zooms it with two
 * (between the minimum and maximum scale). When the gesture ends the picture is moved back over
 * the crop rectangle and the listener gets the picture's bounds in view coordinates.
 */
public class GestureCropImageView extends CropImageView {

    public boolean gestureEnabled = true;
    public boolean scaleEnabled = true;
    public CropRectCallback gestureCropImageViewListener;
    public final ScaleGestureDetector scaleDetector;
    public float lastFocusX;
    public float lastFocusY;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getCurrentScale();
                float target = scale * detector.getScaleFactor();
                if (maxScale > 0) {
                    target = Math.min(target, maxScale);
                }
                postScale(target / scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setGestureCropImageViewListener(CropRectCallback listener) {
        this.gestureCropImageViewListener = listener;
    }

    public boolean handleTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (scaleEnabled && event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
        }
        float focusX = 0;
        float focusY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex()) {
                continue;
            }
            focusX += event.getX(i);
            focusY += event.getY(i);
            count++;
        }
        if (count > 0) {
            focusX /= count;
            focusY /= count;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimations();
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_MOVE:
                postTranslate(focusX - lastFocusX, focusY - lastFocusY);
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds(true);
                if (gestureCropImageViewListener != null) {
                    gestureCropImageViewListener.onCropRectChanged(getCurrentImageRect());
                }
                break;
            default:
                break;
        }
        return true;
    }
}
