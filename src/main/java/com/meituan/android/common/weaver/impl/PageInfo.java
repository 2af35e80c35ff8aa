/*
 * Carries a page's name, module, timestamp and a stack flag, built through a four-argument
 * constructor that the shorter ones delegate to. The shorter forms fill an empty module name and,
 * when no flag is given, set stackNoWidgetRecord to true. type and hostId are never set by a
 * constructor; type goes through setType and hostId only by direct field assignment.
 */
package com.meituan.android.common.weaver.impl;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 页面信息类
 */
public class PageInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public long pageTime;
    public String pageName;
    public String moduleName;
    public String hostId;

    /**
     * Set to true by constructors that take no flag argument.
     */
    public boolean stackNoWidgetRecord;

    static {
        Paladin.record(-2260959528046506474L);
    }

    /**
     * Equivalent to the four-argument form with an empty module name and the flag set to true; it
     * has no redirect check of its own.
     */
    public PageInfo(String pageName, long pageTime) {
        this(pageName, "", pageTime, true);
    }

    public PageInfo(String pageName, String moduleName, long pageTime) {
        this(pageName, moduleName, pageTime, true);
        // The delegated constructor has already assigned the fields, so a redirect taken here only
        // adds behaviour after that assignment.
        Object[] os = {pageName, moduleName, new Long(pageTime)};
        ChangeQuickRedirect changeQuickRedirect = PageInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b550f059749f3496e9d029120af94082",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b550f059749f3496e9d029120af94082");
            return;
        }
    }

    public PageInfo(String pageName, long pageTime, boolean stackNoWidgetRecord) {
        this(pageName, "", pageTime, stackNoWidgetRecord);
        // The flag is passed to the redirect as a Byte, 1 for true and 0 for false.
        Object[] os = {pageName, new Long(pageTime), new Byte(stackNoWidgetRecord ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PageInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bc6d9f4d80883420a36a5d1c81f1ef43",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bc6d9f4d80883420a36a5d1c81f1ef43");
            return;
        }
    }

    public PageInfo(String pageName, String moduleName, long pageTime, boolean stackNoWidgetRecord) {
        Object[] os = {pageName, moduleName, new Long(pageTime), new Byte(stackNoWidgetRecord ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = PageInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3688f66a7aaec35d89524c8001328ea8",
                6917529027641081856L)) {
            // When a redirect handles construction, the fields below stay at their defaults: null
            // strings, zero time and a false flag.
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3688f66a7aaec35d89524c8001328ea8");
            return;
        }
        this.pageName = pageName;
        this.moduleName = moduleName;
        this.pageTime = pageTime;
        this.stackNoWidgetRecord = stackNoWidgetRecord;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getPageTime() {
        return pageTime;
    }

    public String getPageName() {
        return pageName;
    }

    public String getModuleName() {
        return moduleName;
    }

    @Override
    @NonNull
    public String toString() {
        // type and hostId are left out of the text.
        return "{pageTime:" + pageTime +
                ", pageName:" + pageName +
                ", moduleName:" + moduleName +
                ", stackNoWidgetRecord:" + stackNoWidgetRecord +
                "}";
    }
}
