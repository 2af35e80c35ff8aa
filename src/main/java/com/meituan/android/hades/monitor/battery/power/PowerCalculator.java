/*
 * Turns network byte counts and a bandwidth figure into power estimates. The profile values come
 * from MetricCodes.getValue, and the fixed defaults below are used when a lookup returns null.
 * getRadioPower and getWifiPower are the entry points. getRadioPower uses calcTrafficPower only
 * when bandwidth is not positive, and getWifiPower goes through getCpuPower, whose result is
 * cached in a static field shared by all callers.
 */
package com.meituan.android.hades.monitor.battery.power;

import android.text.TextUtils;

import com.meituan.android.hades.monitor.battery.core.MetricCodes;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PowerCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last result of getCpuPower; -1 means not yet computed, and any value above zero is
     * returned from then on without recomputing.
     */
    public static double cachedCpuPower = -1;

    // Fallback values used when power_profile.xml has no entry
    public static final double DEFAULT_RADIO_ACTIVE_POWER = 261.56;
    public static final double DEFAULT_CPU_ACTIVE_POWER = 345.59;
    public static final double DEFAULT_CPU_IDLE_POWER = 15.44;
    public static final double DEFAULT_WIFI_ON_POWER = 0.1;

    static {
        Paladin.record(-682160263411442972L);
    }

    /**
     * @return 字符串以空格分割后的第一个部分
     */
    public static String extractFirstToken(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7dfc886cd85e9da52d00fdc030cd5f24",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "7dfc886cd85e9da52d00fdc030cd5f24");
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // split drops trailing empty strings, so an input of only spaces gives an empty array and
        // null, while leading spaces give an empty first token.
        String[] split = str.split(" ");
        if (split.length > 0) {
            return split[0];
        } else {
            return null;
        }
    }

    /**
     * Power per byte derived from the given active power; cached after the first computation.
     */
    private static double getCpuPower(Double activePower) {
        Object[] args = {activePower};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d778f54bf7135e2a701c46e719b0dd47",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, redirect, true,
                    "d778f54bf7135e2a701c46e719b0dd47");
        }
        // Once the cache is positive it wins over the argument, so the first wifi.active value
        // seen fixes the result for later calls; a zero or negative result fails this check and is
        // recomputed each time.
        if (cachedCpuPower > 0) {
            return cachedCpuPower;
        }
        if (activePower == null) {
            activePower = DEFAULT_CPU_ACTIVE_POWER;
        }
        if (activePower != null) {
            // Example with the default 345.59: 345.59 / 3600 is about 0.0960, and dividing by
            // 61.03515625 gives about 0.00157.
            cachedCpuPower = activePower / 3600.0 / 61.03515625;
        } else {
            cachedCpuPower = -1;
        }
        return cachedCpuPower;
    }

    /**
     * 根据流量消耗、运营商数据量、带宽计算耗电
     */
    private static double calcTrafficPower(Double radioActivePower, long wifiBytes, long mobileBytes, long bandwidth) {
        Object[] args = {radioActivePower, new Long(wifiBytes), new Long(mobileBytes), new Long(bandwidth)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4a0054ced829af18bcff86e9082e168f",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, redirect, true,
                    "4a0054ced829af18bcff86e9082e168f");
        }
        Double activePower = radioActivePower == null ? Double.valueOf(DEFAULT_RADIO_ACTIVE_POWER) : radioActivePower;
        long totalBytes = wifiBytes + mobileBytes;
        double bytesPerBandwidth;
        // If either the byte total or the bandwidth is zero, a fixed ratio of 12.20703125 is used.
        // With the 261.56 default that gives 261.56 / 12.20703125 / 3.6E06, about 5.95e-6. With
        // 1000 bytes over bandwidth 100 the ratio is 10, and the result is about 7.27e-6.
        if (totalBytes != 0 && bandwidth != 0) {
            bytesPerBandwidth = (double) totalBytes / bandwidth;
        } else {
            bytesPerBandwidth = 12.20703125;
        }
        return activePower / bytesPerBandwidth / 3.6E06;
    }

    public static double getRadioPower(long wiifBytes, long mobileBytes, long bandwidth) {
        Object[] args = {new Long(wiifBytes), new Long(mobileBytes), new Long(bandwidth)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2faffe7b2af9c6594cb5e05a8d40874b",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, redirect, true,
                    "2faffe7b2af9c6594cb5e05a8d40874b");
        }
        final Double radioActivePowerStr = MetricCodes.getValue("radio.active");
        double radioActivePower = radioActivePowerStr == null ? DEFAULT_RADIO_ACTIVE_POWER : radioActivePowerStr;
        double powerPerMs = radioActivePower / 3.6E06;
        double powerPerbytes = (calcTrafficPower(radioActivePower, mobileBytes, wiifBytes, bandwidth));
        // A positive bandwidth is scaled directly, e.g. 261.56 / 3.6E06 * 2000 is about 0.145.
        // Otherwise the byte total is multiplied by the per-byte figure, so 1,000,000 bytes with
        // bandwidth 0 give about 5.95.
        return bandwidth > 0 ? powerPerMs * bandwidth : (wiifBytes + mobileBytes) * powerPerbytes;
    }

    public static double getWifiPower(long wifiBytes, long mobileBytes, long bandwidth) {
        Object[] args = {new Long(wifiBytes), new Long(mobileBytes), new Long(bandwidth)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "3b8963ae40d5ee642e808672b5408120",
                4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3b8963ae40d5ee642e808672b5408120");
        }
        Double wifiActivePowerStr = MetricCodes.getValue("wifi.active");

        double cpuPower = getCpuPower(wifiActivePowerStr);
        // Both byte counts share the same cached per-byte factor from getCpuPower.
        double trafficPower = (wifiBytes + mobileBytes) * cpuPower;

        Double wifiOnPowerStr = MetricCodes.getValue("wifi.on");
        // The on-state part grows linearly with bandwidth; for example, a bandwidth of 3.6E06 with
        // the 0.1 default adds 0.1.
        double onPower = (bandwidth * (wifiOnPowerStr == null ? DEFAULT_WIFI_ON_POWER : wifiOnPowerStr) / 3.6E06);
        return trafficPower + onPower;
    }
}
