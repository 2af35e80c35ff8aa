package com.sankuai.common.utils.shortcut;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds, updates, deletes and looks up launcher entries of three kinds (Android 8.0 and later):
 * {@link #TYPE_DYNAMIC} shortcuts of the app icon's menu, {@link #TYPE_PINNED} shortcuts on the
 * desktop and {@link #TYPE_WIDGET} desktop widgets.
 */
public final class ShortcutHelper {
    public static final int TYPE_DYNAMIC = 1;
    public static final int TYPE_PINNED = 2;
    public static final int TYPE_WIDGET = 3;

    public static final int OP_ADD = 1;
    public static final int OP_QUERY = 16;
    public static final int OP_UPDATE = 17;
    public static final int OP_DELETE = 256;

    private ShortcutHelper() {
    }

    /**
     * Whether the system can do the operation on entries of the type. Widgets cannot be removed by
     * the app, and a pinned shortcut or widget is added only where the launcher takes pin requests.
     */
    public static boolean isSupported(Context context, int type, int opType) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        try {
            if (type == TYPE_WIDGET) {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                if (widgetManager == null || opType == OP_DELETE) {
                    return false;
                }
                return opType != OP_ADD || widgetManager.isRequestPinAppWidgetSupported();
            }
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null) {
                return false;
            }
            return type != TYPE_PINNED || opType != OP_ADD || manager.isRequestPinShortcutSupported();
        } catch (Throwable t) {
            return false;
        }
    }

    public static ShortcutResult addShortcut(Context context, ShortcutInfoCompat info, int type) {
        if (context == null || info == null || TextUtils.isEmpty(info.id)) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, "invalid shortcut");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ShortcutResult(ShortcutResult.CODE_NOT_SUPPORTED, "system not supported");
        }
        try {
            if (type == TYPE_PINNED) {
                PinShortcutResult result = ShortcutUtils.requestPinShortcut(context, toPinInfo(info), type);
                return result.isSuccess() ? success() : new ShortcutResult(ShortcutResult.CODE_FAILED, result.message);
            }
            if (type == TYPE_WIDGET) {
                if (info.widgetProviderClass == null) {
                    return new ShortcutResult(ShortcutResult.CODE_FAILED, "no widget provider");
                }
                boolean accepted = AppWidgetManager.getInstance(context).requestPinAppWidget(
                        new ComponentName(context, info.widgetProviderClass), null, null);
                return accepted ? success() : new ShortcutResult(ShortcutResult.CODE_FAILED, "request refused");
            }
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            boolean added = manager != null && manager.addDynamicShortcuts(Collections.singletonList(toShortcutInfo(context, info)));
            return added ? success() : new ShortcutResult(ShortcutResult.CODE_FAILED, "rate limited");
        } catch (Throwable t) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, String.valueOf(t.getMessage()));
        }
    }

    /**
     * Updates a shortcut's labels, icon and intents, or the views of every widget of the provider.
     */
    public static ShortcutResult updateShortcut(Context context, ShortcutInfoCompat info, int type) {
        if (context == null || info == null || TextUtils.isEmpty(info.id)) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, "invalid shortcut");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ShortcutResult(ShortcutResult.CODE_NOT_SUPPORTED, "system not supported");
        }
        try {
            if (type == TYPE_WIDGET) {
                int[] ids = widgetIds(context, info);
                if (ids.length == 0 || info.remoteViews == null) {
                    return new ShortcutResult(ShortcutResult.CODE_FAILED, "no widget to update");
                }
                AppWidgetManager.getInstance(context).updateAppWidget(ids, info.remoteViews);
                return success();
            }
            if (!exists(context, info, type)) {
                return new ShortcutResult(ShortcutResult.CODE_FAILED, "shortcut not found");
            }
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            boolean updated = manager.updateShortcuts(Collections.singletonList(toShortcutInfo(context, info)));
            return updated ? success() : new ShortcutResult(ShortcutResult.CODE_FAILED, "rate limited");
        } catch (Throwable t) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, String.valueOf(t.getMessage()));
        }
    }

    /**
     * Removes a dynamic shortcut; a pinned shortcut cannot be removed by the app, so it is disabled
     * with the disabled message.
     */
    public static ShortcutResult deleteShortcut(Context context, ShortcutInfoCompat info, int type) {
        if (context == null || info == null || TextUtils.isEmpty(info.id)) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, "invalid shortcut");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || type == TYPE_WIDGET) {
            return new ShortcutResult(ShortcutResult.CODE_NOT_SUPPORTED, "not supported");
        }
        try {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            List<String> ids = Collections.singletonList(info.id);
            if (type == TYPE_PINNED) {
                manager.disableShortcuts(ids, info.disabledMessage);
            } else {
                manager.removeDynamicShortcuts(ids);
            }
            return success();
        } catch (Throwable t) {
            return new ShortcutResult(ShortcutResult.CODE_FAILED, String.valueOf(t.getMessage()));
        }
    }

    /**
     * Whether a shortcut with the id (dynamic or pinned), or a widget of the provider, is there.
     */
    public static boolean exists(Context context, ShortcutInfoCompat info, int type) {
        if (context == null || info == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        if (type == TYPE_PINNED) {
            return ShortcutUtils.hasShortcut(context, info, type);
        }
        try {
            if (type == TYPE_WIDGET) {
                return widgetIds(context, info).length > 0;
            }
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcuts = manager == null ? null : manager.getDynamicShortcuts();
            if (shortcuts != null) {
                for (ShortcutInfo shortcut : shortcuts) {
                    if (TextUtils.equals(shortcut.getId(), info.id)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    private static ShortcutResult success() {
        return new ShortcutResult(ShortcutResult.CODE_SUCCESS, "");
    }

    private static int[] widgetIds(Context context, ShortcutInfoCompat info) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        if (widgetManager == null || info.widgetProviderClass == null) {
            return new int[0];
        }
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context, info.widgetProviderClass));
        return ids == null ? new int[0] : ids;
    }

    /**
     * The intents that were given, without empty entries.
     */
    private static Intent[] intentsOf(ShortcutInfoCompat info) {
        List<Intent> intents = new ArrayList<>();
        if (info.intents != null) {
            for (Intent intent : info.intents) {
                if (intent != null) {
                    intents.add(intent);
                }
            }
        }
        return intents.toArray(new Intent[0]);
    }

    private static ShortcutInfoCompat toPinInfo(ShortcutInfoCompat info) {
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder()
                .setId(info.id)
                .setShortLabel(info.shortLabel != null ? info.shortLabel : info.label)
                .setLongLabel(info.longLabel)
                .setIcon(info.icon);
        Intent[] intents = intentsOf(info);
        if (intents.length > 0) {
            builder.setIntents(intents);
        }
        return builder.info;
    }

    private static ShortcutInfo toShortcutInfo(Context context, ShortcutInfoCompat info) {
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, info.id);
        CharSequence shortLabel = info.shortLabel != null ? info.shortLabel : info.label;
        if (!TextUtils.isEmpty(shortLabel)) {
            builder.setShortLabel(shortLabel);
        }
        if (!TextUtils.isEmpty(info.longLabel)) {
            builder.setLongLabel(info.longLabel);
        }
        if (!TextUtils.isEmpty(info.disabledMessage)) {
            builder.setDisabledMessage(info.disabledMessage);
        }
        if (info.icon != null) {
            builder.setIcon(info.icon);
        }
        Intent[] intents = intentsOf(info);
        if (intents.length > 0) {
            builder.setIntents(intents);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder.setLongLived(info.longLived);
        }
        return builder.build();
    }
}
