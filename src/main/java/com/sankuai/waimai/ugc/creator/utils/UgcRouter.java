/*
 * Reads page arguments and launches creator pages by a logical page key. The getString and getInt
 * readers try a URI query parameter first, then a Bundle, then the default. The Intent readers
 * return the default when the intent is null. openPage and openPageForResult turn a key into an
 * action through PAGE_ACTIONS, resolve that action to an activity inside the app's own package,
 * and start it with a "router_mode" extra. openPageFromManager instead hands the request to the
 * listener held by CreatorManager.
 */
package com.sankuai.waimai.ugc.creator.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.log.LogUtil;
import com.sankuai.waimai.ugc.creator.manager.CreatorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UgcRouter {

    public static final String MEDIA_SELECT_ACTION = "com.sankuai.waimai.ugc.creator.MEDIA_SELECT";

    public static final String MEDIA_PREVIEW_ACTION = "com.sankuai.waimai.ugc.creator.MEDIA_PREVIEW";

    public static final String VIDEO_CLIP_ACTION = "com.sankuai.waimai.ugc.creator.VIDEO_CLIP";

    public static final String VIDEO_PREVIEW_ACTION = "com.sankuai.waimai.ugc.creator.VIDEO_PREVIEW";

    public static final String IMAGE_PREVIEW_ACTION = "com.sankuai.waimai.ugc.creator.IMAGE_PREVIEW";

    public static final String VIDEO_FILTER_ACTION = "com.sankuai.waimai.ugc.creator.VIDEO_FILTER";

    /**
     * Filled once in the static block. A key missing from this map makes openPageForResult do
     * nothing.
     */
    public static final Map<String, String> PAGE_ACTIONS;

    static {
        Paladin.record(3120003118986156584L);
        PAGE_ACTIONS = new HashMap<>();
        PAGE_ACTIONS.put("VIDEO_CLIP_PAGE", VIDEO_CLIP_ACTION);
        PAGE_ACTIONS.put("VIDEO_PREVIEW_PAGE", VIDEO_PREVIEW_ACTION);
        PAGE_ACTIONS.put("IMAGE_PREVIEW_PAGE", IMAGE_PREVIEW_ACTION);
        PAGE_ACTIONS.put("MEDIA_PREVIEW_PAGE", MEDIA_PREVIEW_ACTION);
        PAGE_ACTIONS.put("VIDEO_FILTER_PAGE", VIDEO_FILTER_ACTION);
        PAGE_ACTIONS.put("MEDIA_SELECT_PAGE", MEDIA_SELECT_ACTION);
    }

    /**
     * The query wins over the bundle, and an empty query value counts as absent. For example,
     * "?type=video" returns "video" even if the bundle holds "image", while "?type=" falls through
     * to the bundle.
     */
    public static String getString(Bundle bundle, Uri uri, String key, String defaultValue) {
        String value = getQueryString(uri, key, null);
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else if (bundle != null) {
            return bundle.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * A non-numeric query such as "?count=abc" makes getQueryInt return null, so the bundle value
     * or the default is used.
     */
    public static int getInt(Bundle bundle, Uri uri, String key, int defaultValue) {
        Integer value = getQueryInt(uri, key, null);
        if (value != null) {
            return value;
        } else if (bundle != null) {
            return bundle.getInt(key, defaultValue);
        }

        return defaultValue;
    }

    public static String getIntentString(Intent intent, String key, String defaultValue) {
        String value = defaultValue;
        if (intent != null) {
            // getStringExtra yields null both for a missing key and for an extra stored as null,
            // and either case keeps the default.
            final String val = intent.getStringExtra(key);
            if (val != null) {
                value = val;
            }
        }
        return value;
    }

    public static int getIntentInt(Intent intent, String key, int defaultValue) {
        int value = defaultValue;
        if (intent != null) {
            value = intent.getIntExtra(key, defaultValue);
        }
        return value;
    }

    public static boolean getIntentBoolean(Intent intent, String key, boolean defaultValue) {
        boolean value = defaultValue;
        if (intent != null) {
            value = intent.getBooleanExtra(key, value);
        }
        return value;
    }


    public static long getIntentLong(Intent intent, String key, long defaultValue) {
        long value = defaultValue;
        if (intent != null) {
            value = intent.getLongExtra(key, value);
        }
        return value;
    }

    @Nullable
    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String key) {
        // A null key returns null without reading the intent.
        if (intent != null && key != null) {
            return intent.getParcelableExtra(key);
        }
        return null;
    }

    @Nullable
    public static <T extends Parcelable> ArrayList<T> getParcelableArrayListExtra(Intent intent, String key) {
        if (intent != null && key != null) {
            return intent.getParcelableArrayListExtra(key);
        }
        return null;
    }


    private static String getQueryString(Uri uri, String key, String defaultValue) {
        String value = defaultValue;
        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as
        // "mailto:x", so those return the default.
        if (uri != null && uri.isHierarchical()) {
            value = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        }
        return value;
    }

    private static Integer getQueryInt(Uri uri, String key, Integer defaultValue) {
        Integer value = defaultValue;
        try {
            if (uri != null && uri.isHierarchical()) {
                String str = uri.getQueryParameter(key);
                if (!TextUtils.isEmpty(str)) {
                    // parseInt throws NumberFormatException on bad text or out-of-int-range text,
                    // and the catch below absorbs it.
                    value = Integer.parseInt(str);
                }
            }
        } catch (Exception ignored) {
            // not a number: keep the default value
        }
        return value;
    }


    public static void openPage(Context context, String pageKey, @Nullable Bundle args, int requestCode) {
        // Uses a fixed router mode of 3. A requestCode of 0 starts the page without expecting a
        // result.
        openPageForResult(context, pageKey, args, requestCode, 3);
    }

    public static void openPageForResult(Context context, String pageKey, @Nullable Bundle args, int requestCode, int routerMode) {
        try {
            String action = PAGE_ACTIONS.get(pageKey);
            if (!TextUtils.isEmpty(action) && context instanceof Activity) {
                if (ActivityChecker.isValid(context)) {
                    Intent it = new Intent();
                    // This intent is used only for resolution. Limiting it to this package keeps
                    // another app that declares the same action from being chosen.
                    it.setPackage(context.getPackageName());
                    it.setAction(action);

                    ComponentName componentName = it.resolveActivity(context.getPackageManager());
                    if (componentName != null) {
                        Intent intent = new Intent();
                        intent.setAction(action);
                        intent.setComponent(componentName);
                        // This extra is set before args are merged, so a "router_mode" entry in
                        // args overrides routerMode.
                        intent.putExtra("router_mode", routerMode);
                        if (args != null) {
                            intent.putExtras(args);
                        }
                        // Only a non-zero code goes through startActivityForResult; 0 means a
                        // plain start.
                        if (requestCode != 0) {
                            ((Activity) context).startActivityForResult(intent, requestCode);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed. The caller gets no signal for an exception, an
            // unknown key, or an action that resolves to no activity.
            LogUtil.logException(e);
        }
    }

    public static void openPageFromManager(Context context, String pageKey, @Nullable Bundle args) {
        // Always passes the fixed request code 4125 to the listener.
        openPageViaManager(context, pageKey, args, 4125);
    }

    private static void openPageViaManager(Context context, String pageKey, @Nullable Bundle args, int reqCode) {
        // Without a registered listener the call silently does nothing. Unlike openPageForResult,
        // the context is not required to be an Activity here, only to pass
        // ActivityChecker.isValid.
        if (CreatorManager.getListener() != null) {
            if (ActivityChecker.isValid(context)) {
                CreatorManager.getListener().openPage(context, pageKey, args, reqCode);
            }
        }
    }
}
