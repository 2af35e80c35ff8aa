/*
 * Maps integer metric codes to fields of a BatteryDelta and keeps a process-wide table of named
 * double values. isKnownCode tests a code against the fixed set built in the static block.
 * copyHealthStat and setBeanField then write a health-stat timer or a raw long into the matching
 * counter field and ignore codes they do not handle. replaceValues swaps the whole table and
 * getValue reads one entry from it.
 */
package com.meituan.android.hades.monitor.battery.core;

import com.meituan.android.hades.monitor.battery.bean.BatteryDelta;
import com.meituan.android.hades.monitor.battery.healthstats.BatteryHealthStats;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.HashSet;

public final class MetricCodes {

    static {
        Paladin.record(-3346343243950097321L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled only by replaceValues and empty until its first call.
     */
    public static final HashMap<String, Double> values;

    /**
     * Exactly the ten codes handled by copyHealthStat and setBeanField together: 10061 by the
     * first and the other nine by the second.
     */
    public static final HashSet<Integer> knownCodes;

    static {
        values = new HashMap<>();

        knownCodes = new HashSet<>();
        knownCodes.add(10061);
        knownCodes.add(10048);
        knownCodes.add(10054);
        knownCodes.add(10049);
        knownCodes.add(10055);
        knownCodes.add(10028);
        knownCodes.add(10056);
        knownCodes.add(10050);
        knownCodes.add(10057);
        knownCodes.add(10051);
    }

    public static boolean isKnownCode(int code) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code)}, null, changeQuickRedirect, true, "8e71da21afef13b75fb96be362214723", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code)}, null, changeQuickRedirect, true, "8e71da21afef13b75fb96be362214723")).booleanValue();
        }
        // The int is autoboxed to Integer for the lookup, and any code outside the ten returns
        // false.
        return knownCodes.contains(code);
    }

    public static void copyHealthStat(int code, BatteryHealthStats.TimerValue src, BatteryDelta dst) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), src, dst}, null, changeQuickRedirect, true, "5bd25a57e73754bb56ca6f71f56f5f9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), src, dst}, null, changeQuickRedirect, true, "5bd25a57e73754bb56ca6f71f56f5f9a");
            return;
        }
        // Only 10061 takes a timer value, whose time is copied into counterA; every other code
        // leaves dst untouched.
        if (code == 10061) {
            dst.counterA = src.time;
        }
    }

    public static void setBeanField(int code, long value, BatteryDelta dst) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), Long.valueOf(value), dst}, null, changeQuickRedirect, true, "1d800dc7c5c2db567abc4b1c28caa43d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), Long.valueOf(value), dst}, null, changeQuickRedirect, true, "1d800dc7c5c2db567abc4b1c28caa43d");
        } else if (code == 10048) {
            dst.counterC = value;
        } else if (code == 10054) {
            dst.counterE = value;
        } else if (code == 10049) {
            dst.counterB = value;
        } else if (code == 10055) {
            dst.counterD = value;
        } else if (code == 10028) {
            dst.counterF = value;
        } else if (code == 10056) {
            dst.counterJ = value;
        } else if (code == 10050) {
            dst.counterH = value;
        } else if (code == 10057) {
            dst.counterI = value;
        } else if (code == 10051) {
            dst.counterG = value;
        }
    }

    public static void replaceValues(HashMap<String, Double> kvs) {
        if (PatchProxy.isSupport(new Object[]{kvs}, null, changeQuickRedirect, true, "e685f70c33b178845329a452afac3e4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{kvs}, null, changeQuickRedirect, true, "e685f70c33b178845329a452afac3e4b");
            return;
        }
        // Clearing first drops keys absent from kvs instead of keeping them from the previous
        // table. A null kvs throws at putAll after the clear, which leaves the table empty.
        values.clear();
        values.putAll(kvs);
    }

    public static Double getValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "12e99696b214fd6d3f3c78bef84f1873", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "12e99696b214fd6d3f3c78bef84f1873");
        }
        // values is final and assigned in the static block, so the null branch is not taken; a
        // missing key also yields null.
        return values != null ? values.get(key) : null;
    }

}
