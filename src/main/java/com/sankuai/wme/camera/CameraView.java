package com.sankuai.wme.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.camera.config.CameraConfigManager;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.CameraFace;
import com.sankuai.wme.camera.enums.CameraSizeFor;
import com.sankuai.wme.camera.enums.FlashMode;
import com.sankuai.wme.camera.listener.ActionListener;
import com.sankuai.wme.camera.listener.FrameListener;
import com.sankuai.wme.camera.manager.CameraManager2;
import com.sankuai.wme.camera.preview.PreviewSurface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Camera preview view. It adds the preview that CameraConfigManager's PreviewCreator makes, and
 * drives the camera from CameraManagerCreator through cameraController. Preview frames go to every
 * listener set with setCameraPreviewListener; a pinch zooms unless touch zoom is turned off. While
 * attached it follows the display rotation, and an accelerometer listener keeps deviceOrientation.
 */
public class CameraView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Privacy token the camera is opened under (the one the wme photo screen uses).
     */
    public static final String UNION_ID = "dj-0a942b6b6141f84b";

    public PreviewSurface preview;
    public CameraManager2 cameraManager;
    public CameraController cameraController;
    public final List<FrameListener> listeners = new CopyOnWriteArrayList<>();

    public SensorManager sensorManager;
    public SensorEventListener sensorEventListener;
    /**
     * How far the device is turned from upright, in degrees (0/90/180/270), from the accelerometer.
     */
    public int deviceOrientation;

    public boolean touchZoomEnable = true;
    public ScaleGestureDetector scaleDetector;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CameraConfigManager config = CameraConfigManager.getInstance();
        preview = config.getPreviewCreator().createPreview(context, this);
        cameraManager = config.getCameraManagerCreator().createCameraManager(context, preview, UNION_ID);
        cameraManager.init(context);
        cameraManager.setFrameListener(new FrameListener() {
            @Override
            public void onFrame(byte[] bytes, CameraSize previewSize, int rotation, ActionListener action) {
                for (FrameListener listener : listeners) {
                    listener.onFrame(bytes, previewSize, rotation, action);
                }
            }
        });
        cameraController = new CameraController(cameraManager);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0];
                float y = event.values[1];
                if (Math.abs(x) > Math.abs(y)) {
                    deviceOrientation = x > 0 ? 90 : 270;
                } else {
                    deviceOrientation = y > 0 ? 0 : 180;
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                cameraManager.setZoom(Math.max(1f, cameraManager.getZoom() * detector.getScaleFactor()));
                return true;
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Display display = getDisplay();
        if (display != null) {
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                    cameraManager.setDisplayRotation(90);
                    break;
                case Surface.ROTATION_180:
                    cameraManager.setDisplayRotation(180);
                    break;
                case Surface.ROTATION_270:
                    cameraManager.setDisplayRotation(270);
                    break;
                default:
                    cameraManager.setDisplayRotation(0);
                    break;
            }
        }
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(sensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchZoomEnable) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }

    public void setCameraPreviewListener(FrameListener listener) {
        listeners.add(listener);
    }

    public void setTouchZoomEnable(boolean enable) {
        this.touchZoomEnable = enable;
    }

    public void setFlashMode(FlashMode mode) {
        cameraManager.setFlashMode(mode);
    }

    public FlashMode getFlashMode() {
        return cameraManager.getFlashMode();
    }

    public CameraSize getSize(CameraSizeFor type) {
        return cameraManager.getSize(type);
    }

    public CameraFace getCameraFace() {
        return cameraManager.getCameraFace();
    }

    public String getCameraID() {
        return cameraManager.getCameraId();
    }

    public float getZoom() {
        return cameraManager.getZoom();
    }
}
