/*
 * Collects app identifiers and related id strings as shared constants, so callers compare against
 * one definition instead of repeating literals.
 */
package com.meituan.msc.common.constant;

public final class AppIdConstants {

    public static final String appIdC73a6 = "YOUR_APP_ID_C";
    /**
     * A scene name rather than an app id, kept beside the ids it goes with.
     */
    public static final String bikeMmpScene = "bike_mmp";

    public static final String appIdD1a4 = "YOUR_APP_ID_D";
    public static final String appIdE9948 = "YOUR_APP_ID_E";

    public static final String ghAppIdSecondary = "YOUR_GH_ID_SECONDARY";
    public static final String mainGhId = "YOUR_GH_ID_MAIN";

    public static final String appIdF3624 = "YOUR_APP_ID_F";
    public static final String appIdG89e8 = "YOUR_APP_ID_G";
    public static final String appIdH46e7 = "YOUR_APP_ID_H";
    public static final String appIdI8352 = "YOUR_APP_ID_I";
    public static final String appIdJ213f = "YOUR_APP_ID_J";
    public static final String appIdL488e = "YOUR_APP_ID_L";
    public static final String appIdM70e1 = "YOUR_APP_ID_M";
    public static final String appIdN3caa = "YOUR_APP_ID_N";
}
