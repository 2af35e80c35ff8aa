package com.sankuai.waimai.mach;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.waimai.mach.common.ContextHolder;

/** The engine's persisted debug settings: values by channel (a preferences file) and key. */
public final class MachPreferences {

    private MachPreferences() {
    }

    private static SharedPreferences prefs(Context context, String channel) {
        return context.getSharedPreferences(channel, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String channel, String key, String defValue) {
        return prefs(context, channel).getString(key, defValue);
    }

    public static void setString(Context context, String channel, String key, String value) {
        prefs(context, channel).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String channel, String key, boolean defValue) {
        return prefs(context, channel).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String channel, String key, boolean value) {
        prefs(context, channel).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String channel, String key, int defValue) {
        return prefs(context, channel).getInt(key, defValue);
    }

    public static void setInt(Context context, String channel, String key, int value) {
        prefs(context, channel).edit().putInt(key, value).apply();
    }

    /** Channel of the Mach assistant (debug page) settings. */
    private static final String ASSISTANT = "mach_assistant";

    public static void putConfig(Context context, String channel, String key, boolean value) {
        setBoolean(context, channel, key, value);
    }

    public static void putConfig(Context context, String channel, String key, String value) {
        setString(context, channel, key, value);
    }

    public static boolean isLocalServerOpen() {
        Context context = ContextHolder.getContext();
        return context != null && getBoolean(context, ASSISTANT, "local_server_enable", false);
    }

    public static String getTemplateId() {
        Context context = ContextHolder.getContext();
        return context == null ? "" : getString(context, ASSISTANT, "templateId", "");
    }

    public static String getLocalServerTemplateId() {
        return getTemplateId();
    }

    public static String getUrl() {
        Context context = ContextHolder.getContext();
        return context == null ? "" : getString(context, ASSISTANT, "url", "");
    }

    public static boolean isMachEnv(Context context) {
        return getBoolean(context, ASSISTANT, "mach_env", false);
    }

    public static void setMachEnv(Context context, boolean value) {
        setBoolean(context, ASSISTANT, "mach_env", value);
    }

    public static boolean isShowLabel(Context context) {
        return getBoolean(context, ASSISTANT, "show_label", false);
    }

    public static void setShowLabel(Context context, boolean value) {
        setBoolean(context, ASSISTANT, "show_label", value);
    }

    public static boolean isFeedEnabled(Context context) {
        return getBoolean(context, ASSISTANT, "feed_enabled", false);
    }

    public static void setFeedEnabled(Context context, boolean value) {
        setBoolean(context, ASSISTANT, "feed_enabled", value);
    }

    public static boolean isAdEventEnabled(Context context) {
        return getBoolean(context, ASSISTANT, "ad_event_enabled", false);
    }

    public static void setAdEventEnabled(Context context, boolean value) {
        setBoolean(context, ASSISTANT, "ad_event_enabled", value);
    }

    public static boolean isForcePresetTemplate(Context context) {
        return getBoolean(context, ASSISTANT, "force_preset_template", false);
    }

    public static void setForcePresetTemplate(Context context, boolean value) {
        setBoolean(context, ASSISTANT, "force_preset_template", value);
    }
}
