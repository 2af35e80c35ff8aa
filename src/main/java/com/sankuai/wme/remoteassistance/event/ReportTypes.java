/*
 * Report type names, each a capitalised string such as "DeviceInfo", plus integer step numbers.
 */
package com.sankuai.wme.remoteassistance.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportTypes {

    static {
        Paladin.record(-5556462518133938823L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String deviceInfoType = "DeviceInfo";
    public static final String keyboardInfoType = "KeyboardInfo";
    public static final String containerInfoType = "ContainerInfo";
    public static final String netInfoType = "NetInfo";
    public static final String whiteScreenType = "WhiteScreen";
    public static final String gestureType = "Gesture";
    public static final String realTimeGestureType = "RealTimeGesture";
    /**
     * Each step holds the number in its name; the values jump from 5 to 13, so the steps do not
     * form a contiguous range.
     */
    public static final int step1 = 1;
    public static final int step2 = 2;
    public static final int step3 = 3;
    public static final int step4 = 4;
    public static final int step4b = 4;
    public static final int step5 = 5;
    public static final int step13 = 13;
    public static final int step14 = 14;
}
