package com.sankuai.common.utils.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * Pins home-screen shortcuts through the system ShortcutManager (Android 8.0 and later).
 */
public final class ShortcutUtils {

    private ShortcutUtils() {
    }

    /**
     * Asks the launcher to pin the shortcut; the user may still refuse afterwards.
     *
     * @param source the caller's scene number; it does not change the request
     */
    public static PinShortcutResult requestPinShortcut(Context context, ShortcutInfoCompat info, int source) {
        if (context == null || info == null || TextUtils.isEmpty(info.id)) {
            return new PinShortcutResult(false, "invalid shortcut");
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new PinShortcutResult(false, "system not supported");
        }
        try {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null || !manager.isRequestPinShortcutSupported()) {
                return new PinShortcutResult(false, "system not supported");
            }
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, info.id);
            if (info.shortLabel != null) {
                builder.setShortLabel(info.shortLabel);
            }
            if (info.longLabel != null) {
                builder.setLongLabel(info.longLabel);
            }
            if (info.icon != null) {
                builder.setIcon(info.icon);
            }
            if (info.intents != null) {
                builder.setIntents(info.intents);
            }
            boolean accepted = manager.requestPinShortcut(builder.build(), null);
            return new PinShortcutResult(accepted, accepted ? "" : "request refused");
        } catch (Throwable t) {
            return new PinShortcutResult(false, String.valueOf(t.getMessage()));
        }
    }

    /**
     * Whether a shortcut with the same id is pinned.
     *
     * @param source the caller's scene number; it does not change the check
     */
    public static boolean hasShortcut(Context context, ShortcutInfoCompat info, int source) {
        if (context == null || info == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        try {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> pinned = manager == null ? null : manager.getPinnedShortcuts();
            if (pinned != null) {
                for (ShortcutInfo shortcut : pinned) {
                    if (TextUtils.equals(shortcut.getId(), info.id)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return false;
    }
}
