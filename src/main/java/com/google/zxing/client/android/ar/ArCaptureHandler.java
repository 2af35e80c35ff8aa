/*
 * Paces an AR scan by timing frame requests to the activity and watching the accelerometer.
 * startArPreview schedules a frame request after two seconds and a reminder toast after five. Any
 * jolt above the threshold pushes the frame request two seconds further out, so a frame is
 * requested only once the device has been still that long. The request goes to the activity's
 * handler as message 7, returning frames arrive here as message 7 and are forwarded as message 8,
 * and message 4 stops the sensor and the pending timers.
 */
package com.google.zxing.client.android.ar;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.zxing.client.android.ArSupportCaptureActivity;
import com.google.zxing.client.android.R;

public class ArCaptureHandler extends Handler implements SensorEventListener {

    // 加速度变化重置阈值
    private static final float MOVE_THRESHOLD = 0.6f;

    private ArSupportCaptureActivity activity;

    private SensorManager sensorManager;

    private static final long TWO_SECOND = 2 * 1000;

    private static final long FIVE_SECOND = 5 * 1000;

    /**
     * These start at 0 and are updated only while capturing, so after a restart the first reading
     * is compared with stale or zero values and usually counts as movement.
     */
    private float lastX, lastY, lastZ;

    private boolean startCapture;

    /**
     * The no-argument Handler constructor binds to the current thread's looper, so this must be
     * built on a looper thread. The sensor is registered at once.
     */
    public ArCaptureHandler(ArSupportCaptureActivity activity) {
        this.activity = activity;
        sensorManager = (SensorManager) activity.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        registerSensor();
    }

    /**
     * 注册硬件事件
     */
    public void registerSensor() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 反注册硬件事件
     */
    public void unRegisterSensor() {
        // unregisterListener(this) detaches this listener from every sensor it was registered on.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometerSensor != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * 开始ar扫码流程
     */
    public void startArPreview() {
        // Earlier posts are removed before posting, so repeated starts never queue duplicate
        // timers.
        startCapture = true;
        removeCallbacks(previewFrameRunnable);
        postDelayed(previewFrameRunnable, TWO_SECOND);
        removeCallbacks(timeoutRemindRunnable);
        postDelayed(timeoutRemindRunnable, FIVE_SECOND);
    }

    /**
     * 停止ar扫码流程
     */
    public void stopArPreview(){
        startCapture = false;
        removeCallbacks(previewFrameRunnable);
        removeCallbacks(timeoutRemindRunnable);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 4:
                unRegisterSensor();
                removeCallbacks(previewFrameRunnable);
                removeCallbacks(timeoutRemindRunnable);
                break;
            case 7: // 接收到yuv数据
                byte[] yuvData = (byte[]) message.obj;
                Handler handler = activity.getHandler();
                if (yuvData != null && handler != null) {
                    // arg1 and arg2 are passed through unchanged alongside the frame bytes.
                    Message arPreviewFrameMessage = Message.obtain(handler, 8, message.arg1, message.arg2, yuvData);
                    arPreviewFrameMessage.sendToTarget();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs once per post: it requests one frame and cancels the reminder. Another request needs
     * new movement or another startArPreview.
     */
    private Runnable previewFrameRunnable = new Runnable() {
        @Override
        public void run() {
            if (startCapture && activity != null && !activity.isFinishing()
                    && activity.getHandler() != null) {
                activity.getHandler().sendEmptyMessage(7);
                removeCallbacks(timeoutRemindRunnable);
            }
        }
    };

    /**
     * Re-posts itself every five seconds while capturing, until a frame request or stopArPreview
     * removes it.
     */
    private Runnable timeoutRemindRunnable = new Runnable() {
        @Override
        public void run() {
            if (startCapture && activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, activity.getString(R.string.zxing_ar_timeout_remind), Toast.LENGTH_SHORT).show();
                removeCallbacks(this);
                postDelayed(this, FIVE_SECOND);
            }
        }
    };

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (startCapture) {
            // 获取xyz三个方向硬件加速度
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 设备移动
            if (Math.abs(x - lastX) > MOVE_THRESHOLD
                    || Math.abs(y - lastY) > MOVE_THRESHOLD
                    || Math.abs(z - lastZ) > MOVE_THRESHOLD) {
                // 两秒后重新取帧
                removeCallbacks(previewFrameRunnable);
                postDelayed(previewFrameRunnable, TWO_SECOND);
            }
            // Updated on every event, so the threshold compares consecutive samples. A jump from
            // 0.0 to 0.7 triggers it, while drift in 0.3 steps never does.
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
