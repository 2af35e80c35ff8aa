/*
 * Holds a monitoring configuration that Gson fills from JSON, plus defaults for any field the JSON
 * leaves out. buildWithString and buildDefaultConfig both call init, which turns the "start-end"
 * permitInterval text into a Point of two hours. isInPermitIntervalTime depends on that Point and
 * returns false while it is null. isConfigChanged compares the five JSON fields against an older
 * config.
 */
package com.meituan.android.hades.monitor.hpc.model;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.monitor.hpc.HpcConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.android.turbo.annotations.JsonIgnore;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Calendar;

/**
 * hpc 设置
 */
public class HpcConfig implements Serializable {

    public static final String TAG = "HpcConfig";

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("enable")
    public boolean enable = false;

    @SerializedName("brand")
    public String brand = "HONOR";

    /**
     * A duration in seconds. getTimeMills clamps negative values to zero, so the default of 115
     * becomes 115000 ms.
     */
    @SerializedName("timeSeconds")
    public int timeSeconds = 115;

    @SerializedName("charging")
    public boolean charging = false;

    /**
     * Two hour numbers joined by a dash. The default "23-07" parses to Point(23, 7), which is a
     * range that wraps past midnight.
     */
    @SerializedName("permitInterval")
    public String permitInterval = "23-07";

    /**
     * Derived from permitInterval by init and not compared by isConfigChanged. It stays null when
     * permitInterval is empty, does not split into exactly two parts, or holds a non-number such
     * as "a-07".
     */
    @JsonIgnore
    public Point permitIntervalPoint;

    static {
        Paladin.record(8636316255317428810L);
    }

    /**
     * json 属性，为了运行时效率，需要运行时计算
     */
    private void init() {
        // The Point is computed only once, so later edits to permitInterval are ignored after it
        // is set.
        if (permitIntervalPoint != null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(this.permitInterval)) {
                String[] permits = this.permitInterval.split("-");
                // "1-2-3" or "23" give a part count other than two, which leaves the Point null
                // without logging anything.
                if (permits.length == 2) {
                    int start = Integer.parseInt(permits[0]);
                    int end = Integer.parseInt(permits[1]);
                    permitIntervalPoint = new Point(start, end);
                }
            }
        } catch (Exception e) {
            // Integer.parseInt failures land here, and the Point stays null.
            HpcConstants.HpcLog.debug(TAG, "init error " + e.getMessage());
        }
    }

    /**
     * 秒转毫秒
     */
    public long getTimeMills() {
        // This writes the clamped value back to the field, so isConfigChanged and toString also
        // see zero afterwards.
        if (timeSeconds < 0) {
            timeSeconds = 0;
        }
        // The long literal makes the multiplication run in long arithmetic, so large second counts
        // cannot overflow int.
        return timeSeconds * 1000L;
    }

    /**
     * 判断是否为指定时段
     */
    public boolean isInPermitIntervalTime() {

        if (!com.meituan.robust.PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b30ff85096837d09ac5d96e83f86db9a", 4611686018427387904L)) {
            // Calendar.getInstance uses the default time zone, so the hour is local wall-clock
            // time taken from the SNTP-based clock.
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(SntpClock.currentTimeMillis());
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            if (permitIntervalPoint != null) {
                return checkInRange(hour, permitIntervalPoint.x, permitIntervalPoint.y);
            }
            return false;
        }
        return (boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b30ff85096837d09ac5d96e83f86db9a");

    }

    public Point getPermitIntervalPoint() {
        return permitIntervalPoint;
    }

    /**
     * 配置是否变化
     *
     * @param oldCfg old
     */
    public boolean isConfigChanged(HpcConfig oldCfg) {
        if (!com.meituan.robust.PatchProxy.isSupport(new Object[]{oldCfg}, this, changeQuickRedirect, false, "03baf677266836e1d4a04936d2e36ee0", 4611686018427387904L)) {
            // A missing previous config always counts as changed.
            if (oldCfg == null) {
                return true;
            }
            // permitIntervalPoint is left out because it is derived from permitInterval.
            return !(enable == oldCfg.enable &&
                    TextUtils.equals(brand, oldCfg.brand) &&
                    timeSeconds == oldCfg.timeSeconds &&
                    charging == oldCfg.charging &&
                    TextUtils.equals(permitInterval, oldCfg.permitInterval));
        }
        return (boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{oldCfg}, this, changeQuickRedirect, false, "03baf677266836e1d4a04936d2e36ee0");

    }

    /**
     * build
     *
     * @param jsonConfig json
     */
    public static HpcConfig buildWithString(String jsonConfig) {
        if (!com.meituan.robust.PatchProxy.isSupport(new Object[]{jsonConfig}, null, changeQuickRedirect, true, "6818680ed13ecc6560556d3212b0dd3a", 4611686018427387904L)) {
            // An empty input returns null quietly, while parse failures return null after an error
            // log.
            if (TextUtils.isEmpty(jsonConfig)) {
                Log.d(TAG, "jsonConfig null");
                return null;
            }
            try {
                Type resultType = new TypeToken<HpcConfig>() {

                }.getType();
                Gson gson = new Gson();
                // Gson builds the object through the implicit no-arg constructor, so absent keys
                // keep the field defaults. The JSON text "null" yields null here, init then
                // throws, and the catch returns null.
                HpcConfig hpcConfig = gson.fromJson(jsonConfig, resultType);
                // Must run before the config is handed out, or isInPermitIntervalTime would always
                // return false.
                hpcConfig.init();
                return hpcConfig;
            } catch (Exception e) {
                HpcConstants.HpcLog.error(TAG, "hpc config parse exception " + e.getMessage());
                return null;
            }
        }
        return (HpcConfig) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{jsonConfig}, null, changeQuickRedirect, true, "6818680ed13ecc6560556d3212b0dd3a");

    }

    /**
     * @return 默认设置
     */
    public static HpcConfig buildDefaultConfig() {
        if (!com.meituan.robust.PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cbadd543bb31c0170396351718d856e7", 4611686018427387904L)) {
            // Gives enable false and a parsed Point(23, 7).
            HpcConfig config = new HpcConfig();
            config.init();
            return config;
        }
        return (HpcConfig) com.meituan.robust.PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cbadd543bb31c0170396351718d856e7");

    }

    @Override
    public String toString() {
        return "HpcConfig{" +
                "enable=" + enable +
                ", brand='" + brand + '\'' +
                ", timeSeconds=" + timeSeconds +
                ", charging=" + charging +
                ", permitInterval=" + permitInterval +
                ", permitIntervalPoint=" + permitIntervalPoint +
                '}';
    }

    /**
     * Both bounds are inclusive. With start 23 and end 7, hours 23 and 0 to 7 match and hours 8 to
     * 22 do not. With 9 and 17, hours 9 to 17 match. Equal bounds match every hour.
     */
    private boolean checkInRange(int hourOfDay, int start, int end) {
        if (!com.meituan.robust.PatchProxy.isSupport(new Object[]{new Integer(hourOfDay), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "f6d0c66b269995a95f094b1b7dc83063", 4611686018427387904L)) {
            if (start > end) {
                if (hourOfDay >= start || hourOfDay <= end) {
                    return true;
                }
            } else if (start < end) {
                if (hourOfDay >= start && hourOfDay <= end) {
                    return true;
                }
            } else {
                return true;
            }
            return false;
        }
        return (boolean) com.meituan.robust.PatchProxy.accessDispatch(new Object[]{new Integer(hourOfDay), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, "f6d0c66b269995a95f094b1b7dc83063");

    }
}
