/*
 * Snapshots the battery state and related device settings into a bean. capture() reads the sticky
 * battery-changed broadcast, copies its extras into fields, fills capacity from a static cache
 * loaded through PowerProfile, and tags the snapshot with the current page name from the monitor
 * singleton. It returns null when no sticky broadcast is available.
 */
package com.sankuai.battery.bean;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.core.BatteryExceptionMonitorInstance;
import com.sankuai.battery.os.PowerProfile;

import java.util.HashMap;

/**
 * 环境指标/手机设置的实体
 */
public final class EnvironmentBean {

    public static final String CAPACITY_KEY = "battery.capacity";
    /**
     * Process-wide capacity cache; zero means not loaded yet, so on a device that yields no
     * capacity the lookup is repeated on every capture.
     */
    public static double cachedCapacity;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1778721353025519550L);
    }

    //电池容量(mAh)
    public double capacity;
    //电池电压(mV)
    public int voltage;
    //电池温度
    public double temperature;
    //是否在充电
    public boolean charging;
    //电池充电状态
    public int status;
    //电池充电方式
    public int plugged;
    //电池健康状况
    public int health;
    //电池类型
    public String technology;
    //当前Activity
    public String curActivity;
    //电量最大刻度
    public int scale;

    @Override
    public final String toString() {
        return "EnvironmentBean{" +
                ", capacity=" + capacity +
                ", voltage=" + voltage +
                ", temperature=" + temperature +
                ", charging=" + charging +
                ", status=" + status +
                ", plugged=" + plugged +
                ", health=" + health +
                ", technology='" + technology + "\n" +
                ", curActivity='" + curActivity + "\n" +
                '}';
    }

    /**
     * Passing a null receiver to registerReceiver only returns the last sticky
     * ACTION_BATTERY_CHANGED intent and keeps no registration, so nothing has to be unregistered
     * afterwards.
     */
    @Nullable
    public static EnvironmentBean capture(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "43ead69e3c9964d52739e7b57c5db66c", 4611686018427387904L)) {
            return (EnvironmentBean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "43ead69e3c9964d52739e7b57c5db66c");
        }
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        EnvironmentBean environmentBean = null;
        if (intent != null) {
            environmentBean = new EnvironmentBean();
            environmentBean.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
            environmentBean.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1);
            environmentBean.scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            environmentBean.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            environmentBean.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
            // The temperature extra is in tenths of a degree Celsius, so 315 becomes 31.5 and the
            // missing-value default of -1 becomes -0.1.
            environmentBean.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) / 10.0;
            environmentBean.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
            environmentBean.capacity = loadCapacity(context);
            // Any nonzero plug type counts as charging; here a missing extra defaults to 0 and
            // reads as not charging, while the plugged field above stores -1 for the same case.
            environmentBean.charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;

            // curActivity stays null when the monitor reports a null or empty page name.
            String actName = BatteryExceptionMonitorInstance.getInstance().getCurrentPageName();
            if (!TextUtils.isEmpty(actName)) {
                environmentBean.curActivity = actName;
            }
        }
        return environmentBean;
    }

    /**
     * 获取电池容量（mAh)
     *
     * @param context 上下文
     * @return double
     */
    private static double loadCapacity(Context context) {
        // Only a nonzero result is cached; exceptions from PowerProfile are printed and swallowed,
        // and the cached value, 0 if never loaded, is returned.
        if (cachedCapacity == 0) {
            try {
                // The return value is not used; the call is made so the static powerValues map
                // read below is populated.
                PowerProfile.getInstance(context);
                final HashMap<String, Double> powerValues = PowerProfile.powerValues;
                if (powerValues != null && powerValues.get(CAPACITY_KEY) != null) {
                    cachedCapacity = powerValues.get(CAPACITY_KEY).doubleValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedCapacity;
    }
}
