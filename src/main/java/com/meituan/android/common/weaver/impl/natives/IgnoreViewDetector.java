/*
 * Decides whether a view should be ignored during first-screen detection, based on its String tag
 * or its native ID from the MRN finder matching "ffp_ignore_view_tag". Every check is gated by
 * detectIgnoreFilter, which passes when the debugger forces it or when the page path helper
 * reports 1 and the remote AB group is 1. isIgnoreView sets the sticky hasIgnoreView flag.
 * isOnlyIgnoreViewChange uses that flag and compares the grid type and child count with those from
 * its previous call. setPagePath must run first for the page-based gate to open.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.common.weaver.impl.IMRNFinder;
import com.meituan.android.common.weaver.impl.IShell;
import com.meituan.android.common.weaver.impl.Inner;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 检测Weaver Ignore Tag或NativeID
 */
public class IgnoreViewDetector {
    public static final String TAG = "IgnoreViewDetector";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null when Inner.shell is null or the shell's matcher is not an IMRNFinder;
     * isIgnoreView then matches on the tag alone.
     */
    public IMRNFinder mrnFinder;

    public PagePathHelper pagePathHelper;

    // 检测到忽略View
    public boolean hasIgnoreView = false;

    // 上一次的GridView类型和子View数量
    public String lastGridViewType;
    /**
     * Updated only when the filter passes, since isOnlyIgnoreViewChange returns early otherwise.
     */
    public int lastChildCount = 0;
    /**
     * Read once when the detector is built, so later remote config changes do not affect this
     * instance.
     */
    public final int abIgnoreFilter = RemoteConfig.sConfig.abGroup("test_ignore_filter");

    static {
        Paladin.record(1947312424856117242L);
    }

    public IgnoreViewDetector() {
        IShell mistApiMatcher = Inner.shell;
        if (Inner.checkNull(mistApiMatcher)) {
            return;
        }
        AbstractViewMatcher matcher = mistApiMatcher.newMRNRootFinder();
        if (matcher instanceof IMRNFinder) {
            this.mrnFinder = (IMRNFinder) matcher;
        }
    }

    public void setPagePath(PagePathHelper path) {
        this.pagePathHelper = path;
    }

    public boolean isIgnoreView(View view) {
        Object[] os = {view};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2dd652a537744646e273bb47930a4716",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2dd652a537744646e273bb47930a4716");
        }
        // With the filter off, no view is ignored and hasIgnoreView is left untouched.
        if (!detectIgnoreFilter()) {
            return false;
        }
        String tag = "";
        // Non-String tags, including null, fall back to the empty tag.
        if (view.getTag() instanceof String) {
            tag = (String) view.getTag();
        }
        String nativeID = mrnFinder != null ? mrnFinder.getNativeID(view) : "";
        boolean isIgnore = "ffp_ignore_view_tag".equals(tag)
                || "ffp_ignore_view_tag".equals(nativeID);
        if (!hasIgnoreView && isIgnore) {
            hasIgnoreView = true;
        }
        Logger.getLogger().d(TAG, ":  isIgnoreView: view=",view," isIgnore=",isIgnore," tag=",tag," nativeID=",nativeID);

        return isIgnore;
    }

    public boolean isOnlyIgnoreViewChange(@NonNull String currentGridViewType, int currentChildCount) {
        Object[] os = {currentGridViewType, Integer.valueOf(currentChildCount)};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "313f98a66a97b466587046a6d1805b20",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "313f98a66a97b466587046a6d1805b20");
        }
        if (!detectIgnoreFilter()) {
            return false;
        }
        // The first call always gives false, because lastGridViewType starts null. Example: if the
        // previous call passed ("grid", 5), an ignore view was seen, and this call passes ("grid",
        // 5), the result is true; passing ("grid", 6) gives false.
        boolean isOnlyIgnoreChange = hasIgnoreView
                && currentGridViewType.equals(lastGridViewType)
                && currentChildCount == lastChildCount;
        Logger.getLogger().d(TAG, " isOnlyIgnoreChange=", isOnlyIgnoreChange
                , " hasIgnoreView=", hasIgnoreView
                , ", lastChildCount=", lastChildCount
                , ", curChildCount=", currentChildCount
                , ", lastGridViewType=", lastGridViewType
                , ", currentGridViewType=", currentGridViewType
        );

        // Recorded after the comparison, so the next call compares against this call's values.
        lastGridViewType = currentGridViewType;
        lastChildCount = currentChildCount;
        return isOnlyIgnoreChange;
    }

    private boolean detectIgnoreFilter() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5cf5479215b1c5cc954e4548618bb27d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5cf5479215b1c5cc954e4548618bb27d");
        }
        // && binds tighter than ||, so the debugger override alone is enough, while the page path
        // needs both the helper result 1 and AB group 1.
        return FFPDebugger.getFFPDebugger().filterIgnore() ||
                pagePathHelper != null && 1 == pagePathHelper.detectIgnoreFilter() && abIgnoreFilter == 1;
    }

    public void fillIgnoreInfo(@NonNull NativeFFPEvent event) {
        Object[] os = {event};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "21f090b607b5776542262e47948bdb56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "21f090b607b5776542262e47948bdb56");
            return;
        }
        // Unlike detectIgnoreFilter, this ignores the AB group and the debugger. The group value
        // is attached for any matching page, whether it is 1 or not.
        if (pagePathHelper != null && 1 == pagePathHelper.detectIgnoreFilter()) {
            event.with("test_ignore_filter", abIgnoreFilter);
        }
    }
}
