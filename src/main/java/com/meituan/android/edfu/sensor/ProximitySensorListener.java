/*
 * Reports near or far to a ProximityCallback from proximity sensor readings, using either fixed
 * default bounds or a threshold the caller supplies. Only the two-argument constructor creates the
 * main-looper Handler and the privacy-wrapped sensor manager. After each reading it cancels
 * pending handler work and schedules a re-registration 500 ms later that prefers the wake-up
 * proximity sensor. unregisterSensor detaches the listener and clears that scheduled work.
 */
package com.meituan.android.edfu.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtSensorManager;
import com.meituan.android.privacy.interfaces.Privacy;

public class ProximitySensorListener implements SensorEventListener {
  public static final String TAG = ProximitySensorListener.class.getSimpleName();
  /**
   * With default bounds, readings at or below 45 count as near, readings at or above 450 count as
   * far, and readings in between produce no callback.
   */
  public static final float NEAR_THRESHOLD = 45.0f;
  public static final float FAR_THRESHOLD = 450.0f;

  public Context context;
  public ProximityCallback callback;

  public MtSensorManager sensorManager;
  public Sensor sensor;

  public Handler handler;
  /**
   * A negative value (the default is -1) selects the fixed bounds. A non-negative value splits
   * near and far at that value.
   */
  public float threshold;

  static {
    Paladin.record(927685131863885830L);
  }

  private ProximitySensorListener(Context context) {
    threshold = -1.0f;
    this.context = context;
  }

  private ProximitySensorListener(Context context, float threshold) {
    this.threshold = -1.0f;
    this.context = context;
    this.threshold = threshold;
    this.handler = new Handler(Looper.getMainLooper());
    this.sensorManager = Privacy.createSensorManager(context, "com.meituan.android.edfu:core");
  }

  private void setCallback(ProximityCallback callback) {
    this.callback = callback;
  }

  private void registerSensor() {
    if (sensorManager == null) {
      return;
    }
    // Uses the default proximity sensor, not necessarily the wake-up one. A device without such a
    // sensor leaves sensor null and registers nothing.
    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    if (sensor != null) {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }
  }

  private void unregisterSensor() {
    // Clearing sensor makes a repeated call skip the unregister. Clearing the handler stops a
    // pending re-registration from attaching the listener again afterwards.
    if (sensor != null) {
      sensorManager.unregisterListener(this);
      sensor = null;
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  private void cancelPendingCallbacks() {
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    // For proximity events, values[0] is the measured distance.
    float distance = sensorEvent.values[0];
    if (callback != null) {
      // 未指定阈值时使用默认的远近阈值
      if (threshold < 0) {
        // Example with default bounds: 30 reports near, 600 reports far, and 200 reports nothing.
        // With threshold 5, a reading of 3 is near and exactly 5 is far, because the comparison is
        // strict.
        if (distance <= NEAR_THRESHOLD) {
          callback.onProximityChanged(true);
        } else if (distance >= FAR_THRESHOLD) {
          callback.onProximityChanged(false);
        }
      } else if (distance < threshold) {
        callback.onProximityChanged(true);
      } else {
        callback.onProximityChanged(false);
      }
    }
    // 延迟500ms重新注册传感器，优先使用唤醒型传感器
    handler.removeCallbacksAndMessages(null);
    // Since pending messages are removed first, a burst of readings leaves only one
    // re-registration, 500 ms after the latest event.
    handler.postDelayed(new Runnable() {
          @Override
          public final void run() {
            if (sensorManager == null) {
              return;
            }
            if (sensor != null) {
              sensorManager.unregisterListener(ProximitySensorListener.this);
              sensor = null;
            }
            // Passing true asks for the wake-up variant; the next step falls back to the default
            // sensor when none exists.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY, true);
            if (sensor == null) {
              sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            }
            if (sensor != null) {
              sensorManager.registerListener(ProximitySensorListener.this, sensor,
                  SensorManager.SENSOR_DELAY_UI);
            }
          }
        }, 500);
  }

  /**
   * Accuracy changes are ignored; only distance readings drive callbacks.
   */
  @Override
  public void onAccuracyChanged(Sensor sensor, int i) {
  }

  public interface ProximityCallback {
    void onProximityChanged(boolean isNear);
  }
}
