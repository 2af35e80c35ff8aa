/*
 * Answers yes/no device-quirk questions for camera code by comparing android.os.Build.MODEL
 * against fixed model lists. Each method builds its list on every call. Most methods need an
 * exact, case-sensitive match through List.contains, while hasHuaWeiGreenScreenCI and
 * doNotCheckFrontCameraParameter accept any MODEL that contains a listed name. Every method first
 * asks PatchProxy about the shared changeQuickRedirect field and, when PatchProxy.isSupport is
 * true, returns the dispatched value without reaching its own list. No other state is kept, so the
 * methods can be called in any order.
 */
package com.meituan.doraemon.api.media.camera;

import android.os.Build;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CameraCompatibilityUtils {
    /**
     * Passed to PatchProxy by every method in this class; it is the only static state here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("4bb427a0d67a97eb21025a63770c111d");
    }

    /**
     * 判断是否是华为绿屏机型
     *
     */
    public static boolean hasHuaWeiGreenScreenCI() {
        // When PatchProxy reports a redirect for this method's key, its dispatched Boolean is
        // returned and the model list below is never consulted; every other method starts the same
        // way.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "313b4a2ae829c3dfc95750f97cbce58e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "313b4a2ae829c3dfc95750f97cbce58e");
        }
        // Each entry is matched as a substring, so a model string that wraps a listed name in
        // extra text, such as "HUAWEI EVA-AL10", still returns true.
        List<String> listModel = new ArrayList<String>(
                Arrays.asList("H60-L01", "H60-L11", "H60-L02", "H60-L12", "H60-L21", "H60-L03",
                        "MT7-TL10", "MT7-TL00", "MT7-CL00", "MT7-UL00", "EVA-AL00", "EVA-AL10",
                        "EVA-DL00", "EVA-TL00", "NXT-AL10", "NXT-TL00", "NXT-CL00", "NXT-DL00",
                        "KNT-AL10", "KNT-AL20", "KNT-UL10", "KNT-TL10", "FRD-AL00", "FRD-DL00",
                        "VIE-AL10", "FRD-AL10"));
        // A null MODEL makes every comparison below skip, so the method returns false instead of
        // throwing.
        String model = android.os.Build.MODEL;
        for (String modelName : listModel) {
            // 机型名包含列表中的型号即视为命中
            if (model != null && model.contains(modelName)) {
                return true;
            }
        }
        return false;
    }

    /*
     *判断是否是绿方缺陷的机型
     */
    public static boolean hasGreenSideCI() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2748e7121008ffe19c77daf3918d97e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2748e7121008ffe19c77daf3918d97e");
        }
        // Exact, case-sensitive match: "vivo X9" or "SM-C9000 Pro" would return false. CameraUtils
        // checks this before choosing which recording qualities to try first.
        List<String> listModel = new ArrayList<String>(Arrays.asList("SM-C9000", "DIG-AL00", "1505-A02", "Vivo X9"));
        return listModel.contains(android.os.Build.MODEL);
    }

    /*
     *判断是否是摄像头反转的机型
     */
    public static boolean hasCameraReverse() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05a880bf019993de6135634ef00c6e2e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05a880bf019993de6135634ef00c6e2e");
        }

        // Exact match on a single model; CameraUtils also falls back to 270 degrees for this same
        // model when reading camera info fails.
        List<String> listModel = new ArrayList<String>(Arrays.asList("Nexus 5X"));
        return listModel.contains(android.os.Build.MODEL);
    }

    /*
     *判断是否是前置摄像头反转的机型
     */
    public static boolean hasFrontCameraReverse() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "34d48f783f987c9fa5a5a1840ecdbc15", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "34d48f783f987c9fa5a5a1840ecdbc15");
        }

        List<String> listModel = new ArrayList<String>(Arrays.asList("Nexus 6P"));
        return listModel.contains(android.os.Build.MODEL);
    }

    /**
     * 判断是否是camera闪光灯异常的机型
     *
     */
    public static boolean hasDevicesCameraFlashUnusual() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f624130dbbb58190cf820da32a18a0e8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f624130dbbb58190cf820da32a18a0e8");
        }
        // Exact match only, unlike the substring checks in the two loop-based methods.
        List<String> listModel = new ArrayList<String>(Arrays.asList("OD103"));
        return listModel.contains(android.os.Build.MODEL);
    }

    /**
     * 判断是否是不检查前置摄像头参数的机型
     *
     */
    public static boolean doNotCheckFrontCameraParameter() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5dd2fb1133b870d07a1df40f3db049af", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5dd2fb1133b870d07a1df40f3db049af");
        }

        // Substring match, so any model whose name includes "vivo NEX" returns true, but a
        // different letter case does not match.
        List<String> listModel = new ArrayList<String>(Arrays.asList("vivo NEX"));
        String model = android.os.Build.MODEL;
        for (String modelName : listModel) {
            if (model != null && model.contains(modelName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是图片流不变的机型
     *
     */
    public static boolean hasPictureStreamUnchanged() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5455623378db05e12630a54d52906c42", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5455623378db05e12630a54d52906c42");
        }
        // Exact match on a model that is also in the hasGreenSideCI list.
        List<String> listModel = new ArrayList<String>(Arrays.asList("SM-C9000"));
        return listModel.contains(android.os.Build.MODEL);
    }

}
