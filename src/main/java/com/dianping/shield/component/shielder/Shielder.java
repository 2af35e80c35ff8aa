/*
 * Routes page lifecycle calls and input events to per-page sets of monitors through one shared
 * instance. onAppear makes a page current, creates its four monitors on first sight and tells them
 * it appeared; onEvent forwards each event only to the current page's monitors; onDisappear
 * notifies them and drops the set when the page is left by going back. A page is therefore only
 * observed between an onAppear and its onDisappear, and the entry points return early while the
 * report config is disabled. A foreground counter stops event forwarding while two or more pages
 * are counted as visible.
 */
package com.dianping.shield.component.shielder;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.shield.component.shielder.base.ReportConfig;
import com.dianping.shield.component.shielder.monitor.ClickNotResponseMonitor;
import com.dianping.shield.component.shielder.monitor.FalseTouchMonitor;
import com.dianping.shield.component.shielder.monitor.ShieldMonitor;
import com.dianping.shield.component.shielder.monitor.ShieldMonitorEvent;
import com.dianping.shield.component.shielder.monitor.TextEllipsizeMonitor;
import com.dianping.shield.component.shielder.monitor.ViewTreeMonitor;
import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Shielder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8351798117579568081L);
    }
    /**
     * Shared config; onAppear refreshes it, and each entry point checks isEnabled before doing any
     * work.
     */
    public final ReportConfig reportConfig;
    /**
     * Name of the page that events go to; empty means no page is current, and then onEvent drops
     * everything.
     */
    public String currentPage;

    /**
     * Appears minus disappears, never below zero; at 2 or more onEvent stops forwarding. Example:
     * A appears (1), B appears before A leaves (2, events dropped), A disappears (1, events reach
     * B again).
     */
    public int foregroundPageCount;
    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * built object.
     */
    public volatile static Shielder instance;
    /**
     * Keyed by page name; an entry lives from the page's first onAppear until an onDisappear with
     * GO_BACK removes it.
     */
    public final Map<String, List<ShieldMonitor>> monitorsMap;

    public Shielder() {
        currentPage = "";
        monitorsMap = new HashMap<>();
        reportConfig = ReportConfig.getInstance();
    }

    /**
     * Lazily creates the single instance, taking the lock only while instance is still null. Like
     * the other methods here, it first lets PatchProxy dispatch the call and skips its own body
     * when the proxy reports support.
     */
    public static Shielder getInstance() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "bdc496f9ebe960fa34861a57795ed47e", 4611686018427387904L)) {
            return (Shielder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "bdc496f9ebe960fa34861a57795ed47e");
        }
        if (instance == null) {
            synchronized (Shielder.class) {
                if (instance == null) {
                    instance = new Shielder();
                }
            }
        }
        return instance;
    }

    @NonNull
    private List<ShieldMonitor> obtainMonitors(String pageName) {
        Object[] objArr = new Object[]{pageName};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c812c25a32d5ed8e90f59c1762bef271", 4611686018427387904L)) {
            return (List<ShieldMonitor>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c812c25a32d5ed8e90f59c1762bef271");
        }
        List<ShieldMonitor> monitors = monitorsMap.get(pageName);
        if (monitors == null) {
            monitors = new ArrayList<>();
            monitors.add(new ClickNotResponseMonitor(pageName));
            monitors.add(new FalseTouchMonitor(pageName));
            monitors.add(new ViewTreeMonitor(pageName));
            monitors.add(new TextEllipsizeMonitor(pageName));
            monitorsMap.put(pageName, monitors);
        }
        return monitors;
    }

    @Nullable
    public List<ShieldMonitor> getMonitors(String pageName) {
        Object[] objArr = new Object[]{pageName};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8bc60ee5d4bfbf83ba653568ab6f8e6e", 4611686018427387904L)) {
            return (List<ShieldMonitor>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8bc60ee5d4bfbf83ba653568ab6f8e6e");
        }
        return monitorsMap.get(pageName);
    }

    public void onEvent(ShieldMonitorEvent event, Object param) {
        Object[] objArr = new Object[]{event, param};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b4beafe651e36f7782794fb004d0cb28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b4beafe651e36f7782794fb004d0cb28");
            return;
        }
        // Events are dropped when reporting is off or two or more pages are counted as foreground;
        // otherwise currentPage alone decides the target.
        if (!reportConfig.isEnabled() || foregroundPageCount >= 2) {
            return;
        }
        String pageName = currentPage;

        if (TextUtils.isEmpty(pageName)) {
            return;
        }

        List<ShieldMonitor> monitors = getMonitors(pageName);
        if (monitors == null) {
            return;
        }

        for (ShieldMonitor monitor : monitors) {
            monitor.onEvent(event, param);
        }
    }

    public void onDisappear(String pageName, PageDisappearType type) {
        Object[] objArr = new Object[]{pageName, type};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7b100afab5ab720e5f2a79b18f4ad756", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7b100afab5ab720e5f2a79b18f4ad756");
            return;
        }
        if (!reportConfig.isEnabled() || TextUtils.isEmpty(pageName) || type == null) {
            return;
        }
        List<ShieldMonitor> monitors = getMonitors(pageName);
        // A page with no stored list returns here, so its disappear neither lowers the count nor
        // notifies anything.
        if (monitors == null) {
            return;
        }
        // Clamped at zero so surplus disappear calls cannot drive the count negative.
        foregroundPageCount = Math.max(0, foregroundPageCount - 1);
        for (ShieldMonitor monitor : monitors) {
            monitor.onPageDisappear(type);
        }
        // Going back discards the page's monitors, so a later appear of the same name starts with
        // new ones; other disappear types keep them for reuse.
        if (type == PageDisappearType.GO_BACK) {
            monitorsMap.remove(pageName);
        }
        // Only clears the current page if it is this one; a late disappear for an older page
        // leaves the newer current page in place.
        if (TextUtils.equals(currentPage, pageName)) {
            currentPage = "";
        }
    }

    public void onAppear(String pageName, PageAppearType type) {
        Object[] objArr = new Object[]{pageName, type};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d89e28572486cfddae333223bf043f3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d89e28572486cfddae333223bf043f3e");
            return;
        }
        // Refresh comes before the enabled check, so a config change takes effect on the next page
        // appear.
        reportConfig.refresh();
        if (!reportConfig.isEnabled()) {
            return;
        }
        if (TextUtils.isEmpty(pageName) || type == null) {
            return;
        }

        // A repeated appear for the page that is already current is ignored, and the count is not
        // raised.
        if (!TextUtils.isEmpty(currentPage) && TextUtils.equals(currentPage, pageName)) {
            return;
        }

        foregroundPageCount = Math.max(1, foregroundPageCount + 1);
        String tmpPageName = currentPage;
        // When a different page is still current, its monitors receive a GO_AHEAD disappear here;
        // unlike onDisappear, the count is not lowered and the old list stays in the map.
        if (!TextUtils.isEmpty(tmpPageName) && !TextUtils.equals(tmpPageName, pageName)) {
            // 兜底执行
            List<ShieldMonitor> tmpMonitors = getMonitors(tmpPageName);
            if (tmpMonitors == null || tmpMonitors.isEmpty()) {
                // no op.
            } else {
                for (ShieldMonitor monitor : tmpMonitors) {
                    monitor.onPageDisappear(PageDisappearType.GO_AHEAD);
                }
            }
        }

        // Switched before the monitors are notified, so an onEvent call made while they handle
        // onPageAppear already targets this page, subject to the count check.
        currentPage = pageName;

        List<ShieldMonitor> monitors = obtainMonitors(pageName);
        for (ShieldMonitor monitor : monitors) {
            monitor.onPageAppear(type);
        }
    }
}
