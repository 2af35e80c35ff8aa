/*
 * Declares the one callback SensorCoordinator invokes when the sensor reports a level change.
 */
package com.meituan.android.edfu.cardscanner.sensor;

/**
 * 识别策略状态变更
 * 敏感：true；不敏感：false
 */
public interface SensitiveStateListener {

    void onStateChanged(boolean sensitive);
}
