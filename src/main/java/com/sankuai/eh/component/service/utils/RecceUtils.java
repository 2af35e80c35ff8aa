/*
 * Decides whether an activity was opened for the Recce kernel by reading the scheme that
 * RenewalCallback.extractScheme pulls from the launching intent's data string, logging the answer
 * under the "Recce-Android" tag.
 */
package com.sankuai.eh.component.service.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8534157742049366976L);
    }

    public static boolean isRecceKernel(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Robust hot-patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "abcdd7a2b4f0567e637d68f2c8a39b75",
                4611686018427387904L)) {
            // When isSupport returns true, the dispatched result is returned and none of the
            // checks below run.
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "abcdd7a2b4f0567e637d68f2c8a39b75");
        }
        // A null activity or intent skips the check and ends in false.
        if(activity != null && activity.getIntent() != null) {
            String scheme = RenewalCallback.extractScheme(activity.getIntent().getDataString());
            // This is a prefix test, so both "recce" and "recceX" count as true.
            if (!TextUtils.isEmpty(scheme) && scheme.startsWith("recce")) {
                Log.i("Recce-Android", "isRecceKernel true");
                return true;
            }
        }
        Log.i("Recce-Android", "isRecceKernel false");
        return false;
    }
}
