/*
 * Records, per Loader, whether that loader wants reverse-geocoded info, and answers whether any
 * registered loader does. addReGeoInfo and removeReGeoInfo keep a concurrent map up to date, and
 * needGeoInfo reads it. needGeoInfo leans toward true: it reports true when
 * LocateConstants.enabled is off, and also when reading the map fails.
 */
package com.meituan.android.common.locate.strategy;

import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocateConstants;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReGeoInfoStrategy {

    public static volatile ReGeoInfoStrategy instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Map<Loader, Boolean> reGeoFlags = new ConcurrentHashMap<>();

    static {
        Paladin.record(4030753730071128582L);
    }

    /**
     * Double-checked lazy creation. The volatile field makes sure other threads see the instance
     * only once it is fully built.
     */
    public static ReGeoInfoStrategy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "085e57c0575953ddb52f48a93ad13ff0", 4611686018427387904L)) {
            return (ReGeoInfoStrategy) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "085e57c0575953ddb52f48a93ad13ff0");
        }
        if (instance == null) {
            synchronized (ReGeoInfoStrategy.class) {
                if (instance == null) {
                    instance = new ReGeoInfoStrategy();
                }
            }
        }
        return instance;
    }

    public void removeReGeoInfo(Loader loader) {
        Object[] objArr = {loader};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7858e22205a34965908622ba429f96c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7858e22205a34965908622ba429f96c");
            return;
        }
        try {
            // A null loader makes ConcurrentHashMap throw NullPointerException; the catch logs it
            // at level 3 instead of passing it on.
            reGeoFlags.remove(loader);
        } catch (Exception e) {
            LogUtils2.log("SystemLocatorV3::removeReGeoInfo:: Exception: " + e.toString(), 3);
        }
    }

    public void addReGeoInfo(Loader loader, boolean reGeo) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        Object[] objArr = {loader, Byte.valueOf(reGeo ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2488ac12c8944419e50c7a39eba77399", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2488ac12c8944419e50c7a39eba77399");
            return;
        }
        try {
            // One flag per loader; a later call for the same loader replaces the earlier flag.
            reGeoFlags.put(loader, reGeo);
        } catch (Exception e) {
            LogUtils2.log("SystemLocatorV3::addReGeoInfo:: Exception: " + e.toString(), 3);
        }
    }

    /**
     * While enabled, returns true as soon as one loader has true, and false when every flag is
     * false or no loader is registered. For example {a: false, b: true} gives true, and an empty
     * map gives false.
     */
    public boolean needGeoInfo() {
        if (LocateConstants.enabled) {
            try {
                for (Map.Entry<Loader, Boolean> entry : reGeoFlags.entrySet()) {
                    if (entry.getValue()) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                LogUtils2.log("SystemLocatorV3::needGeoInfo:: Exception: " + e.toString(), 3);
                return true;
            }
        }
        return true;
    }
}
