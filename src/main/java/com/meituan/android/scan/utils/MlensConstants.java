/*
 * String constants named for an mlens preferences store and its pop-up and location-dialog keys,
 * plus three accessors that return string literals. ImageFileUtils2 passes getFallbackValue() to
 * the Privacy content resolver.
 */
package com.meituan.android.scan.utils;

import com.meituan.android.paladin.Paladin;

/**
 * 识别服务升级mlens配置字段
 */
public final class MlensConstants {
    public static final String defaultValue = "";
    public static final String fallbackValue = "";
    public static final String placeholderValue = "";

    static {
        Paladin.record(-1035215018952659626L);
    }

    /**
     * These names and keys are public static but not final, so any code can reassign them at
     * runtime, unlike the three final values above.
     */
    public static String mlensPrefsName = "visioncenter_mlens";

    public static String mlensPopTimeKey = "mlens_pop_time";
    public static String mlensPopLocationDialogKey = "mlens_is_pop_location_dialog";
    public static String mlensPopConfirmLocationDialogKey = "mlens_is_pop_user_make_sure_location_dialog";
    public static String mlensUserConfirmedLocationKey = "mlens_is_user_make_sure_location";


    /**
     * Returns a fresh literal on each call rather than reading the defaultValue field.
     */
    public static String getDefaultValue(){
        String val = "";
        return val;
    }

    public static String getFallbackValue(){
        String val = "";

        return val;
    }

    private static String getPlaceholderValue(){
        String val = "";

        return val;
    }
}
