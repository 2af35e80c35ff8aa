/*
 * Bit constants and helpers for the feature-type set that NetController builds and logs. Each
 * constant is a separate power of two, so any mix fits in one int and can be tested, added or
 * removed with bitwise operations, and describeFlags turns a set into a readable log string.
 */
package com.sankuai.meituan.kernel.net.controller;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * featureType 位图
 */
public final class NetFeatureFlags {
    public static final int NONE = 0;
    public static final int FIRST_LAUNCH = 1 << 0;
    public static final int KEY_CONSERVATION = 1 << 1;
    public static final int HIGH_CONGESTION = 1 << 2;
    public static final int WEAK_NET = 1 << 3;
    public static final int UNKNOWN_NET = 1 << 4;
    public static final int URI_PRESENT = 1 << 5;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8619731759757185058L);
    }

    /**
     * True only when every bit of flag is set, so a combined flag needs all its bits; with NONE as
     * the flag it is always true.
     */
    public static boolean hasFlag(int featureType, int flag) {
        if (PatchProxy.isSupport(new Object[]{featureType, flag}, null, changeQuickRedirect, true, "58dd59b5ea10091c68ef109011235687", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{featureType, flag}, null, changeQuickRedirect, true, "58dd59b5ea10091c68ef109011235687");
        }
        return (featureType & flag) == flag;
    }

    public static int addFlag(int featureType, int flag) {
        return featureType | flag;
    }

    /**
     * Clears the bits of flag and keeps the rest; clearing a bit that is not set changes nothing.
     */
    public static int removeFlag(int featureType, int flag) {
        if (PatchProxy.isSupport(new Object[]{featureType, flag}, null, changeQuickRedirect, true, "8298b70bf534eb880fd62a34dbfa85f7", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{featureType, flag}, null, changeQuickRedirect, true, "8298b70bf534eb880fd62a34dbfa85f7");
        }
        return featureType & ~flag;
    }

    public static String describeFlags(int featureType) {
        if (PatchProxy.isSupport(new Object[]{featureType}, null, changeQuickRedirect, true, "1ba064366760bf38f09bd141044acdf3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{featureType}, null, changeQuickRedirect, true, "1ba064366760bf38f09bd141044acdf3");
        }
        // Each named bit adds its label plus " | ", and the last three characters are then cut
        // off. For example, 3 gives "FirstLaunch | KeyConservation". URI_PRESENT has no label, so
        // 32 alone prints Normal, as 0 does.
        StringBuilder sb = new StringBuilder();
        if (hasFlag(featureType, FIRST_LAUNCH)) {
            sb.append("FirstLaunch | ");
        }
        if (hasFlag(featureType, KEY_CONSERVATION)) {
            sb.append("KeyConservation | ");
        }
        if (hasFlag(featureType, HIGH_CONGESTION)) {
            sb.append("HighCongestion | ");
        }
        if (hasFlag(featureType, WEAK_NET)) {
            sb.append("WeakNet | ");
        }
        if (hasFlag(featureType, UNKNOWN_NET)) {
            sb.append("UnknownNet | ");
        }
        if (sb.length() == 0) {
            sb.append("Normal");
        } else {
            sb.setLength(sb.length() - 3);
        }
        return sb.toString();
    }
}
