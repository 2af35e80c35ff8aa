/*
 * Forwards location collection calls to a pluggable ICollectModule found through ServiceLoader
 * under the key locate.collect. getInstance lazily builds one shared CollectorManager, whose
 * constructor takes the first registered implementation. Each of the five overridden methods then
 * passes its argument straight to that module. With no implementation registered, each call does
 * nothing and getCurrentCollectVersion returns an empty string, so callers need no null checks.
 */
package com.sankuai.meituan.location.core.collect;

import android.content.Context;
import android.location.Location;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public class CollectorManager implements ICollectModule{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static CollectorManager instance;
    /**
     * Chosen once in the constructor and not reassigned in this class. It is null when
     * ServiceLoader finds nothing.
     */
    public ICollectModule iCollectModule;

    static {
        Paladin.record(1599186842128986767L);
        instance = null;
    }


    /**
     * The method is synchronized on the class, so concurrent first calls build only one manager.
     */
    public static synchronized CollectorManager getInstance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch covers this method, the patch supplies the instance and the lazy
        // creation below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "db68c9d0a6badc83b6248c833cb41ad1", 4611686018427387904L)) {
            return (CollectorManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "db68c9d0a6badc83b6248c833cb41ad1");
        }
        if (instance == null) {
            instance = new CollectorManager();
        }
        return instance;
    }

    public CollectorManager() {
        // getServices may return null or an empty list, and both leave iCollectModule null. When
        // several implementations are registered, only the first in list order is used.
        List services = ServiceLoader.getServices(ICollectModule.class, "locate.collect");
        if (services != null && !services.isEmpty()) {
            this.iCollectModule = (ICollectModule) services.get(0);
        }
    }

    @Override // com.sankuai.meituan.location.core.collect.ICollectModule
    public void onLocationChanged(Location location) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect2, false, "8d1c87d7610fe29a28fe3a4f18c5df0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect2, false, "8d1c87d7610fe29a28fe3a4f18c5df0b");
            return;
        }
        // The field is read into a local so the null check and the call use the same reference.
        ICollectModule iCollectModule = this.iCollectModule;
        if (iCollectModule != null) {
            iCollectModule.onLocationChanged(location);
        }
    }

    @Override // com.sankuai.meituan.location.core.collect.ICollectModule
    public String getCurrentCollectVersion() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "a4e0fce1650142d8cf40ecfe00a2a03a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "a4e0fce1650142d8cf40ecfe00a2a03a");
        }
        ICollectModule iCollectModule = this.iCollectModule;
        if (iCollectModule != null) {
            return iCollectModule.getCurrentCollectVersion();
        }
        // Returns an empty string rather than null when no module exists, so callers can compare
        // or log the result directly.
        return "";
    }

    @Override // com.sankuai.meituan.location.core.collect.ICollectModule
    public void startReportNew(Context context) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect2, false, "80d868d3c4c747086d529e7b31cbaff0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect2, false, "80d868d3c4c747086d529e7b31cbaff0");
            return;
        }
        ICollectModule iCollectModule = this.iCollectModule;
        if (iCollectModule != null) {
            iCollectModule.startReportNew(context);
        }
    }

    @Override // com.sankuai.meituan.location.core.collect.ICollectModule
    public void stopCollector() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "9a2909b3075db52b2bcbdc48d1ba751e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "9a2909b3075db52b2bcbdc48d1ba751e");
            return;
        }
        ICollectModule iCollectModule = this.iCollectModule;
        if (iCollectModule != null) {
            iCollectModule.stopCollector();
        }
    }

    @Override // com.sankuai.meituan.location.core.collect.ICollectModule
    public void updateHornConfig(String str) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect2, false, "2dc3b31616b357053e7af26c406dacd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect2, false, "2dc3b31616b357053e7af26c406dacd5");
            return;
        }
        ICollectModule iCollectModule = this.iCollectModule;
        if (iCollectModule != null) {
            iCollectModule.updateHornConfig(str);
        }
    }
}
