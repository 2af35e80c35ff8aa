package com.meituan.android.paladin;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Static entry points for resource recording. Each one catches Throwable, so a recording failure
 * never reaches the caller.
 */
public class Paladin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * -1 means init has not run. Only the first init stores a time; later calls keep it.
     */
    public static long initTime = -1l;

    /**
     * Init paladin
     *
     * @param context context, can be Application Context
     */
    public static void init(final Context context) {
        try {
            // The one-argument form always passes isSync as false.
            init(context, false);
        } catch (Throwable e) {

        }
    }

    /**
     * Paladin 打点数据延迟启动
     */
    public static void delayPaladin() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Paladin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e42955c59747247a362ba976084ccc85",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e42955c59747247a362ba976084ccc85");
            return;
        }
        System.out.println("PaladinDelayed");
        // While delayed is set, trace(int) reports nothing until the manager's delayEnded becomes
        // true.
        PaladinManager.delayed = true;
    }

    /**
     * @param context context, can be Application Context
     * @param isSync  flag passed on to PaladinManager
     */
    public static void init(final Context context, boolean isSync) {
        try {
            if (initTime == -1l) {
                initTime = System.currentTimeMillis();
            }
            PaladinManager.getInstance().init(context, isSync);
        } catch (Throwable e) {
        }
    }

    /**
     * @param resId resource id
     */
    public static void record(String resId) {
        try {
            PaladinManager.getInstance().record(resId);
        } catch (Throwable e) {
        }
    }

    /**
     * record resource report by numeric key
     *
     * @param resKey resource key
     */
    public static void record(long resKey) {
        Object[] args = {new Long(resKey)};
        ChangeQuickRedirect redirect = Paladin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e27a23779661f078241a0a7b5ff66a21",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "e27a23779661f078241a0a7b5ff66a21");
            return;
        }
        try {
            // The key is recorded as its decimal string, e.g. 42 becomes "42".
            PaladinManager.getInstance().record(String.valueOf(resKey));
        } catch (Throwable e) {

        }
    }

    /**
     * get resource report info.
     * <p>
     * and reported to our server
     *
     * @param resKey resource key
     * @return the resKey you pass in, you can directly change the code like: int result = getInt(1); <br/>
     * into<br/>
     * int result = getInt(Paladin.trace(1));
     */
    public static int trace(int resKey) {
        Object[] args = {new Integer(resKey)};
        ChangeQuickRedirect redirect = Paladin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "19bcd8e7c9ea54c1bceac9ea1a5092d4",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, redirect, true,
                    "19bcd8e7c9ea54c1bceac9ea1a5092d4");
        }
        try {
            PaladinManager manager = PaladinManager.getInstance();
            Object[] managerArgs = {new Integer(resKey)};
            ChangeQuickRedirect managerRedirect = PaladinManager.changeQuickRedirect;
            // This inlines the patch check of a PaladinManager method; if that hook is patched, it
            // replaces the filter-and-record logic below.
            if (PatchProxy.isSupport(managerArgs, manager, managerRedirect, false, "9d4accc6e17e38e7778359b19bde9874",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, manager, managerRedirect, false,
                        "9d4accc6e17e38e7778359b19bde9874");
            } else if (manager.enable && (!PaladinManager.delayed || manager.delayEnded)) {
                // skip ids that the filter reports as already recorded
                if (PaladinManager.resourceReportedFilter.isHit(resKey)) {
                    if (manager.debug) {
                        PaladinLogger.log("[PaladinReport] resourceReportedFilter contained, return..." + resKey);
                    }
                } else {
                    if (manager.debug) {
                        PaladinLogger.log("[PaladinReport] resourceReportedFilter not contain, report..." + resKey);
                    }
                    // The key is added to the filter before recording, so a repeated trace of the
                    // same key is skipped even if record throws.
                    PaladinManager.resourceReportedFilter.add(resKey);
                    manager.record(String.valueOf(resKey));
                }
            }
        } catch (Throwable e) {

        }
        // The key is returned unchanged whatever happened, so wrapping a call site with trace
        // keeps its behavior.
        return resKey;
    }

    /**
     * @param resId resource id
     * @return the resId you pass in, you can directly change the code like: <br/>
     * Drawable d = res.getDrawable(R.drawable.xxx); <br/>
     * into <br/>
     * Drawable d = res.getDrawable(Paladin.trace(R.drawable.xxx));
     */
    public static String trace(String resId) {
        Object[] args = {resId};
        ChangeQuickRedirect redirect = Paladin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b7216347610eab4e7fb683f529aafcd2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "b7216347610eab4e7fb683f529aafcd2");
        }
        // A null resId throws here, is caught, and null is returned.
        try {
            // These prefixes pass through without being recorded.
            if (resId.startsWith("SourcePic/") || resId.startsWith("tencentmap/")
                    || resId.startsWith("bitmap_@") || resId.startsWith("mbc/")
            ) {
                return resId;
            }
            String recordId = resId;
            if (resId.endsWith(".so")) {
                // "lib<name>.so" is recorded as "<name>"
                recordId = resId.substring(resId.lastIndexOf("/") + 4, resId.length() - 3);
            }
            PaladinManager.getInstance().record(recordId);
        } catch (Throwable e) {
        }
        return resId;
    }
}
