/*
 * Sends user-behaviour events to the Statistics library: each report method turns the given object
 * into a page key with AppUtil.generatePageInfoKey and writes a click, page view or page-disappear
 * event carrying the caller's parameter map. newParamMap supplies a fresh map for those
 * parameters, and reportClick is reportModelClick with an empty module key. All methods are static
 * and keep no state of their own beyond the patch hook.
 */
package com.meituan.ssologin.utils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {
    // Robust hot-patch hook; when a patch is installed, calls are redirected to it
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(211464563098908625L);
    }

    public static Map<String, Object> newParamMap() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
        }
        // A new HashMap on each call, so one caller's parameters never leak into another report;
        // it also accepts null keys and values.
        return new HashMap<>();
    }
    
    public static void reportClick(Object obj, String nm, Map<String, Object> paramMap) {
        Object[] args = {obj, nm, paramMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
            return;
        }
        // Passing the empty string as module key records a plain click through the same
        // module-click path.
        reportModelClick(obj, nm, "", paramMap);
    }
    
    public static void reportModelClick(Object obj, String nm, String moduleKey, Map<String, Object> paramMap) {
        Object[] args = {obj, nm, moduleKey, paramMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
            return;
        }
        // obj is used only to derive the page key; it is not stored or otherwise read.
        String pageKey = AppUtil.generatePageInfoKey(obj);
        // The module key is the last argument of writeModelClick, after the parameter map, unlike
        // this method's own parameter order.
        Statistics.getChannel("").writeModelClick(pageKey, nm, paramMap, moduleKey);
    }
    
    private static void reportModelView(Object obj, String nm, String moduleKey, Map<String, Object> paramMap) {
        Object[] args = {obj, nm, moduleKey, paramMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
            return;
        }
        String pageKey = AppUtil.generatePageInfoKey(obj);
        Statistics.getChannel("").writeModelView(pageKey, nm, paramMap, moduleKey);
    }
    
    public static void reportPageView(Object obj, String nm, Map<String, Object> paramMap) {
        Object[] args = {obj, nm, paramMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
            return;
        }
        String pageKey = AppUtil.generatePageInfoKey(obj);
        // Unlike the module events, a page view carries no module key.
        Statistics.getChannel("").writePageView(pageKey, nm, paramMap);
    }
    
    public static void reportPageDisappear(Object obj, String nm, Map<String, Object> paramMap) {
        Object[] args = {obj, nm, paramMap};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "");
            return;
        }
        String pageKey = AppUtil.generatePageInfoKey(obj);
        // Mirrors reportPageView, deriving the page key the same way but writing a disappear event
        // instead.
        Statistics.getChannel("").writePageDisappear(pageKey, nm, paramMap);
    }
    
}
