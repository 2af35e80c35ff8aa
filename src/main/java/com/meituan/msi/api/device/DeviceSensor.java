/*
 * Holds what a sensor handler needs: application context, sensor manager, a sensor type string and
 * an enabled flag that starts false.
 */
package com.meituan.msi.api.device;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtSensorManager;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.robust.ChangeQuickRedirect;

public class DeviceSensor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    public MtSensorManager sensorManager;
    public String sensorType;
    public boolean enabled = false;

    static {
        Paladin.record(-8145468008819563702L);
    }

    public DeviceSensor(android.content.Context context, MtSensorManager sensorManager, String type) {
        // Keeps the application context instead of the one passed in, so holding this object does
        // not keep a shorter-lived context alive; a null context throws here.
        this.context = context.getApplicationContext();
        this.sensorManager = sensorManager;
        this.sensorType = type;
    }

    public void handle(MsiCallback response) {
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
