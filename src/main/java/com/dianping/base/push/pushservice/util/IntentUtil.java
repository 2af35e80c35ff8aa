/*
 * Checks whether an intent resolves to an activity in an app whose signatures match the calling
 * app's.
 */
package com.dianping.base.push.pushservice.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IntentUtil {
    static {
        Paladin.record(1885835243868043744L);
    }

    public static boolean isSafeIntent(Context contexts, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{contexts, intent}, null, changeQuickRedirect, true, "5b80ddd22a0b108706b2690d3662e059", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{contexts, intent}, null, changeQuickRedirect, true, "5b80ddd22a0b108706b2690d3662e059");
        }
        PackageManager mPackageManager = contexts.getPackageManager();
        // When no activity handles the intent, resolveActivity returns null and the method answers
        // false.
        ResolveInfo resolveInfo = mPackageManager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            int targetUid = resolveInfo.activityInfo.applicationInfo.uid;
            // Only an exact SIGNATURE_MATCH between the caller's uid and the target's uid returns
            // true. Every other comparison result falls through to false.
            if (mPackageManager.checkSignatures(contexts.getApplicationInfo().uid, targetUid) == PackageManager.SIGNATURE_MATCH) {
                return true;
            }
        }
        return false;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
