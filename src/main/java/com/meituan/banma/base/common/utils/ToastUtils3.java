/*
 * Routes toast requests to ToastUtils2. A string resource is first turned into text through the
 * Context. The text goes to the plain-text variant, which adds a duration of 0 and passes text,
 * flag and duration to ToastUtils2.showToast. The short variant calls ToastUtils2.showWithDuration
 * directly. Each patchable method first asks PatchProxy whether a redirect is installed for it
 * and, if so, dispatches there instead of running its own body.
 */
package com.meituan.banma.base.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToastUtils3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8543779449569181530L);
    }

    private static void showToast(Context context, String str, boolean z) {
        // The flag is boxed as byte 1 or 0 in the argument array given to PatchProxy. When
        // isSupport reports a redirect, accessDispatch runs and the fallback below is skipped.
        Object[] objArr = {context, str, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ecc3f97699e4e34cc5028a1c7c37b00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ecc3f97699e4e34cc5028a1c7c37b00");
        } else {
            showToastWithDuration(context, str, z, 0);
        }
    }

    private static void showToastWithDuration(Context context, String str, boolean z, int i) {
        Object[] objArr = {context, str, Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c3bd35dbbf6263e2272a5ba5ee19fee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c3bd35dbbf6263e2272a5ba5ee19fee");
        } else {
            ToastUtils2.showToast(str, z, i);
        }
    }

    private static void showToastRes(Context context, @StringRes int i, boolean z) {
        Object[] objArr = {context, Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "05d6230386cb3a8b3543f6642ec77a6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "05d6230386cb3a8b3543f6642ec77a6c");
        } else {
            // The context must be non-null here to resolve the resource. After that, ToastUtils2
            // receives only the text, the flag and the duration, never the context.
            showToast(context, context.getString(i), z);
        }
    }

    /**
     * Skips the PatchProxy check and calls ToastUtils2.showWithDuration with false as the second
     * argument.
     */
    private static void showShortToast(String str) {
        ToastUtils2.showWithDuration(str, false);
    }
}
