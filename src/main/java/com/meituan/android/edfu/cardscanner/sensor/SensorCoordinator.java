/*
 * Owns a SensorController, sets its movement level from the sensitivity in CardScanner's shared
 * config, and relays the controller's level reports to a SensitiveStateListener as a boolean. The
 * constructor creates the controller, applies the level and only then registers itself as the
 * controller's callback. onLevelChanged maps code 100 to true and 101 to false. The mapping from
 * sensitivity to movement level is inverted.
 */
package com.meituan.android.edfu.cardscanner.sensor;

import android.content.Context;

import com.meituan.android.edfu.cardscanner.CardScanner;
import com.meituan.android.edfu.sensor.MoveLevel;
import com.meituan.android.edfu.sensor.SensorController;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 持有SensorController 并负责对上报Level的进行处理
 */
public final class SensorCoordinator implements SensorController.LevelCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(236807804595750616L);
    }
    public SensitiveStateListener listener;
    public SensorController sensor;

    /**
     * 构造函数中创建SensorController，设置灵敏度及回调
     *
     * @param context      Context
     * @param lis 传感器状态监听
     */
    public SensorCoordinator(Context context, SensitiveStateListener lis) {
        // When PatchProxy.isSupport succeeds, the call is handed to accessDispatch and returns
        // early, so listener and sensor stay null.
        Object[] objects = new Object[]{context, lis};
        ChangeQuickRedirect changeQuickRedirect = SensorCoordinator.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b8f5d81f6ed36083631e250bc697ea13", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b8f5d81f6ed36083631e250bc697ea13");
            return;
        }
        this.listener = lis;
        this.sensor = new SensorController(context);
        // CardScanner's config must be set before construction, because its sensorSensitivity is
        // read here without a null check.
        setLevel(CardScanner.getInstance().config.sensorSensitivity);
        this.sensor.callback = this;
    }

    /**
     * 开始启动sensor
     */
    private void startSensor() {
        this.sensor.start();
    }

    /**
     * 反注册sensor，并取消待执行的回调
     */
    private void unregisterSensor() {
        sensor.unRegister();
    }

    /**
     * 重新启动sensor
     */
    private void resumeSensor() {
        this.sensor.start();
    }

    /**
     * 释放：清除监听，取消待执行的回调
     */
    private void releaseSensor() {
        this.sensor.release();
    }

    public void setLevel(SensitiveLevel sl) {
        Object[] objects = new Object[]{sl};
        ChangeQuickRedirect changeQuickRedirect = SensorCoordinator.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1cf62fec7d68549a75a7046a338454d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1cf62fec7d68549a75a7046a338454d0");
            return;
        }
        // The mapping is inverse: LOW sensitivity applies MoveLevel.HIGH, HIGH applies
        // MoveLevel.LOW, and MIDDLE stays MIDDLE. A null or any other value applies nothing and
        // keeps the controller's current level.
        if (sl == SensitiveLevel.LOW) {
            this.sensor.applyLevel(MoveLevel.HIGH);
        } else if (sl == SensitiveLevel.MIDDLE) {
            this.sensor.applyLevel(MoveLevel.MIDDLE);
        } else if (sl == SensitiveLevel.HIGH) {
            this.sensor.applyLevel(MoveLevel.LOW);
        }
    }

    @Override
    public final void onLevelChanged(int Level) {
        Object[] objects = new Object[]{Level};
        ChangeQuickRedirect changeQuickRedirect = SensorCoordinator.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "7fcfe5fee30d5c0a5654b37f3331f010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "7fcfe5fee30d5c0a5654b37f3331f010");
            return;
        }
        // 100：敏感；101：不敏感
        if (Level == 100) {
            this.listener.onStateChanged(true);
        } else if (Level == 101) {
            this.listener.onStateChanged(false);
        }
    }

}
