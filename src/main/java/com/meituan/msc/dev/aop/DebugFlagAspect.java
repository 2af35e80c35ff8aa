/*
 * Enables or disables a debug flag from the "msc_debug" query parameter of the data URI of the
 * Intent that launched an MSCActivity. onActivityCreate passes the activity's Intent to
 * applyDebugFromIntent, which passes its data URI to applyDebugFromUri, which calls
 * DebugManager2.setMmpDebug. Each method first asks PatchProxy whether a patch handles the call;
 * if so, it dispatches to the patch and skips its own body.
 */
package com.meituan.msc.dev.aop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.modules.container.MSCActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

public final class DebugFlagAspect {
    /**
     * Shared by the PatchProxy checks in all three methods below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5316356698560791641L);
    }

    /**
     * When no patch applies, this returns InterceptResult.proceed() after setting the flag, so the
     * activity's creation continues. The bundle is used only in the patch dispatch.
     */
    public static InterceptResult<Void> onActivityCreate(MSCActivity mSCActivity, @NonNull Bundle bundle) {
        Object[] args = {mSCActivity, bundle};
        ChangeQuickRedirect redirect = DebugFlagAspect.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this method body
        if (PatchProxy.isSupport(args, null, redirect, true, "8ea1b21b91e7440a679cffbf4e2a143c",
                4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirect,
                    true, "8ea1b21b91e7440a679cffbf4e2a143c");
        }
        applyDebugFromIntent(mSCActivity.getIntent());
        return InterceptResult.proceed();
    }

    private static void applyDebugFromIntent(Intent intent) {
        Object[] args = {intent};
        ChangeQuickRedirect redirect = DebugFlagAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "153a112383b1f562ce6dc361f80b74bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "153a112383b1f562ce6dc361f80b74bc");
            return;
        }
        if (intent == null) {
            return;
        }
        // getData() can be null, and applyDebugFromUri returns early in that case.
        applyDebugFromUri(intent.getData());
    }

    private static void applyDebugFromUri(Uri uri) {
        Object[] args = {uri};
        ChangeQuickRedirect redirect = DebugFlagAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4d38515da30c966adda8521ead89db4b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4d38515da30c966adda8521ead89db4b");
            return;
        }
        if (uri == null) {
            return;
        }
        String queryParameter = uri.getQueryParameter("msc_debug");
        // If the parameter is absent or empty, the current debug setting is left unchanged rather
        // than reset to false.
        if (TextUtils.isEmpty(queryParameter)) {
            return;
        }
        // parseBoolean ignores case, so "true" or "TRUE" enables the flag, while any other
        // non-empty value such as "1" or "yes" sets it to false.
        DebugManager2.setMmpDebug(Boolean.parseBoolean(queryParameter));
    }
}
