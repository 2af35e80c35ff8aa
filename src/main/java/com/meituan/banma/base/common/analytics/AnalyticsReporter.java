/*
 * Forwards page lifecycle and event reports from static methods to one replaceable
 * AnalyticsDelegate, and drops each report while no delegate is set. Plain and parameterized
 * events are also held back whenever CommonInit reports a debug build. Before a parameterized
 * event is sent, a shared commonParams map can be merged into the caller's parameter map. Most
 * methods first ask PatchProxy whether a replacement is registered for them; if so, they hand
 * their arguments to it instead of running their own body.
 */
package com.meituan.banma.base.common.analytics;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AnalyticsReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Extra key/value pairs merged into parameterized events on the flag path; null or empty adds
     * nothing.
     */
    public static Map<String, String> commonParams;
    /**
     * While null, each report method returns without doing anything.
     */
    public static AnalyticsDelegate delegate;

    static {
        Paladin.record(-2031515694849075836L);
    }

    private static void reportPageStart(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy has a patch for this method, the patch receives the activity and the
        // delegate call below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "005e08944d86a2989a0429d3b7c6bbe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "005e08944d86a2989a0429d3b7c6bbe7");
        } else if (delegate != null) {
            delegate.reportPageStart(activity);
        }
    }

    private static void reportPageEnd(Activity activity) {
        // Unlike page start, page end has no PatchProxy check and goes straight to the delegate
        // when one exists.
        if (delegate != null) {
            delegate.reportPageEnd(activity);
        }
    }

    public static void setDelegate(AnalyticsDelegate analyticsDelegate) {
        delegate = analyticsDelegate;
    }

    private static void setCommonParams(Map<String, String> map) {
        // Keeps a reference to the caller's map, so later changes to that map show up in the
        // events that follow.
        commonParams = map;
    }

    private static void reportEvent(String str) {
        // Debug builds never send plain events, even when a delegate is set.
        if (!CommonInit.isDebug() && delegate != null) {
            delegate.reportEvent(str);
        }
    }

    private static void reportEventWithParams(String str, Map<String, String> map) {
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a18b4121d93439be35cdf3144ff7950f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a18b4121d93439be35cdf3144ff7950f");
            return;
        }
        // Always passes true, so the common parameters are merged in before sending.
        reportEventWithFlag(true, str, map);
    }

    private static void reportEventWithFlag(boolean z, String str, Map<String, String> map) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {new Byte(z ? (byte) 1 : 0), str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0d54053491d8b6b16bd4e8b44a3869c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0d54053491d8b6b16bd4e8b44a3869c");
        } else if (!CommonInit.isDebug() && delegate != null) {
            // With z true, commonParams are written into the caller's map, so that map must be
            // mutable and non-null whenever commonParams has entries. Keys present in both maps
            // take the commonParams value: a caller map {"page":"a"} with commonParams
            // {"page":"b","city":"1"} is sent as {"page":"b","city":"1"}.
            if (z) {
                fillCommonParams(map);
            }
            delegate.reportEventWithParams(str, map);
        }
    }

    private static void fillCommonParams(Map<String, String> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97410eeeaa81267425c7da9d56fba62b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97410eeeaa81267425c7da9d56fba62b");
        } else if (commonParams != null && !commonParams.isEmpty()) {
            map.putAll(commonParams);
        }
    }

    /**
     * Passes its arguments through unchanged; unlike the event methods, it is not muted in debug
     * builds and adds no common parameters.
     */
    private static void reportObjectEvent(Object obj, String str, Map<String, String> map) {
        Object[] objArr = {obj, str, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "19c3c96614ebb806e971dc3cf27f8cd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "19c3c96614ebb806e971dc3cf27f8cd9");
        } else if (delegate != null) {
            delegate.reportObjectEvent(obj, str, map);
        }
    }

    private static void reportObjectEventWithTag(Object obj, String str, String str2, Map<String, Object> map) {
        Object[] objArr = {obj, str, str2, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77f11c78ae420716458c97dbf4b60f42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77f11c78ae420716458c97dbf4b60f42");
        } else if (delegate != null) {
            delegate.reportObjectEventWithTag(obj, str, str2, map);
        }
    }

    /**
     * Same forwarding as the tagged variant, but it calls the delegate's once method instead.
     */
    private static void reportObjectEventOnce(Object obj, String str, String str2, Map<String, Object> map) {
        Object[] objArr = {obj, str, str2, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ca5584697c64e5bd9320c5a929be2060", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ca5584697c64e5bd9320c5a929be2060");
        } else if (delegate != null) {
            delegate.reportObjectEventOnce(obj, str, str2, map);
        }
    }
}
