/*
 * Groups small helpers: format calls that return an empty string instead of throwing, a launcher
 * that opens a URI in an activity, and a map merge. startActivityForUri builds an ACTION_VIEW
 * intent and asks queryActivities whether anything can resolve it. When asked, it uses
 * canCurrentAppHandle to require that the handler lives in the caller's own package. It then
 * starts the activity and passes the intent to the lifecycle module. Each failure along that path
 * is logged and turned into a false result rather than an exception.
 */
package com.meituan.android.knb.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.protocol.lifecycle.LifecycleCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CommonUtils {
    public static final String TAG = "CommonUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-895657401963182305L);
    }

    /**
     * Any exception from String.format is logged and yields "". Examples are a bad format
     * specifier, an argument of the wrong type or a null pattern. Callers cannot tell such a
     * failure from a format that produced nothing.
     */
    public static String formatString(String formatString, Object... objects) {
        if (PatchProxy.isSupport(new Object[]{formatString, objects}, null, changeQuickRedirect, true, "44f9240e351e66f39a353a6c37c34593", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{formatString, objects}, null, changeQuickRedirect, true, "44f9240e351e66f39a353a6c37c34593");
        }
        try {
            return String.format(formatString, objects);
        } catch (Exception e) {
            KnbLog.logError(TAG, TAG, "getFormatString error", e);
            return "";
        }
    }

    /**
     * Same as formatString but with an explicit Locale, which controls details such as the decimal
     * separator: "%.1f" with 1.5 gives "1,5" under a German locale.
     */
    public static String formatLocaleString(Locale locale, String formatString, Object... objects) {
        if (PatchProxy.isSupport(new Object[]{locale, formatString, objects}, null, changeQuickRedirect, true, "f84cf1d20aefff36e0106df5832ed1bc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{locale, formatString, objects}, null, changeQuickRedirect, true, "f84cf1d20aefff36e0106df5832ed1bc");
        }
        try {
            return String.format(locale, formatString, objects);
        } catch (Exception e) {
            KnbLog.logError(TAG, TAG, "getFormatString error", e);
            return "";
        }
    }

    /**
     * Returns true only when startActivity and the lifecycle notification both complete without
     * throwing. When flag is true, the intent is pinned to the calling app's package, so an
     * activity of another app that also matches the URI is never chosen.
     */
    public static boolean startActivityForUri(KnbContext knbContext, Uri uri, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{knbContext, uri, new Byte((byte) (flag ? 1 : 0))}, null, changeQuickRedirect, true, "ac0780322f5617c79705b7292409be5b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{knbContext, uri, new Byte((byte) (flag ? 1 : 0))}, null, changeQuickRedirect, true, "ac0780322f5617c79705b7292409be5b");
        }
        if (knbContext == null || uri == null) {
            KnbLog.logWithContext(knbContext, "knb_bridge", TAG, "startActivity: knbContext or uri is null");
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null Context makes queryActivities return null, which the emptiness check below turns
        // into false.
        Context context = knbContext.getContext();
        // Resolving first avoids starting an intent nothing can handle, and it gives the flag
        // branch the list of handlers to inspect.
        List<ResolveInfo> activities = queryActivities(context, intent);
        if (CollectionUtils2.isEmpty(activities)) {
            KnbLog.logWithContext(knbContext, "knb_bridge", TAG, "startActivity: no activity can handle intent");
            return false;
        }
        // only let an activity of the current app handle the intent
        if (flag) {
            String packageName = context.getPackageName();
            if (TextUtils.isEmpty(packageName) || !canCurrentAppHandle(context, activities, packageName)) {
                KnbLog.logWithContext(knbContext, "knb_bridge", TAG, "startActivity: no activity in app can handle intent");
                return false;
            }
            // setPackage limits resolution to this package, so only its activities are considered
            // when the intent is started.
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
            // The lifecycle module hears about the intent only after a successful start. A module
            // that does not implement LifecycleCallback is skipped.
            KnbNamed lifecycleModule = knbContext.getModule(KnbModuleType.KNB_LIFECYCLE);
            if (lifecycleModule instanceof LifecycleCallback) {
                ((LifecycleCallback) lifecycleModule).handleIntent(intent);
            }
            return true;
        } catch (Exception e) {
            KnbLog.logWithContext(knbContext, "knb_bridge", TAG, "startActivity: start activity error", e);
        }
        return false;
    }

    /**
     * Scans the resolved activities for one whose package equals packageName and returns on the
     * first match. Entries that are null or lack activityInfo or a package name are logged and
     * skipped rather than ending the scan. A null or empty list gives false.
     */
    private static boolean canCurrentAppHandle(Context context, List<ResolveInfo> resolveInfos, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, resolveInfos, packageName}, null, changeQuickRedirect, true, "ddd36cf9dc47efe88b817f99fa96fab6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, resolveInfos, packageName}, null, changeQuickRedirect, true, "ddd36cf9dc47efe88b817f99fa96fab6");
        }
        if (context == null || CollectionUtils2.isEmpty(resolveInfos) || TextUtils.isEmpty(packageName)) {
            KnbLog.logMessage("knb_bridge", TAG, "canCurrentAppHandle: context or activities or packageName is null");
            return false;
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo == null) {
                KnbLog.logMessage("knb_bridge", TAG, "canCurrentAppHandle: resolveInfo is null");
                continue;
            }
            String activityPackageName = resolveInfo.activityInfo == null ? null : resolveInfo.activityInfo.packageName;
            if (TextUtils.isEmpty(activityPackageName)) {
                KnbLog.logMessage("knb_bridge", TAG, "canCurrentAppHandle: packageName is null");
                continue;
            }
            if (packageName.equals(activityPackageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, the set an
     * implicit startActivity can reach. Returns null rather than an empty list when the context or
     * PackageManager is missing, and the caller treats both alike.
     */
    private static List<ResolveInfo> queryActivities(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "c573f0ec40be80ce6c4fe771b817368a", 4611686018427387904L)) {
            return (List<ResolveInfo>) PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "c573f0ec40be80ce6c4fe771b817368a");
        }
        if (context == null || intent == null) {
            KnbLog.logMessage("knb_bridge", TAG, "queryIntentActivities: context or intent is null");
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            KnbLog.logMessage("knb_bridge", TAG, "queryIntentActivities: packageManager is null");
            return null;
        }
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * Copies header first, then cookies, into a new HashMap, so a key present in both ends with
     * the cookie value: {a=1} and {a=2} give {a=2}. Neither input map is modified, and two null
     * inputs give an empty map.
     */
    public static Map<String, String> mergeMaps(Map<String, String> header, Map<String, String> cookies) {
        if (PatchProxy.isSupport(new Object[]{header, cookies}, null, changeQuickRedirect, true, "de660403c1bc9741c0e5ef1e0fe47ac6", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{header, cookies}, null, changeQuickRedirect, true, "de660403c1bc9741c0e5ef1e0fe47ac6");
        }
        Map<String, String> result = new HashMap<>();
        if (header != null) {
            result.putAll(header);
        }
        if (cookies != null) {
            result.putAll(cookies);
        }
        return result;
    }
}
