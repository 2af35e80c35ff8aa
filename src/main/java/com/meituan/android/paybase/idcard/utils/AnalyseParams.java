package com.meituan.android.paybase.idcard.utils;

/**
 * Static values the ID card screens attach to their events and requests. Each value stays until it
 * is set again (the screens set them to null when the flow ends).
 */
public final class AnalyseParams {
    private static String bizId;
    private static String needHandIdPhoto;
    private static String userName;
    private static String bizExtra;
    private static String category;
    private static String label;
    private static String eventLabel;
    private static String eventValue;

    private AnalyseParams() {
    }

    public static String getBizId() {
        return bizId;
    }

    public static void setBizId(String value) {
        bizId = value;
    }

    public static String getNeedHandIdPhoto() {
        return needHandIdPhoto;
    }

    public static void setNeedHandIdPhoto(String value) {
        needHandIdPhoto = value;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String value) {
        userName = value;
    }

    public static String getBizExtra() {
        return bizExtra;
    }

    public static String getCategory() {
        return category;
    }

    public static String getLabel() {
        return label;
    }

    public static String getEventLabel() {
        return eventLabel;
    }

    public static String getEventValue() {
        return eventValue;
    }
}
