/*
 * Turns event fields into a developer toast and offers small helpers for string arrays, resource
 * strings and location fields. Callers pass up to four strings to report, directly or through
 * sendEvent, which maps them to cid, act, lab and val and hands them to showDebugToast. That
 * method shows the non-null fields only when the build's brand name matches a fixed internal value
 * and a dev-mode storage flag is on. Each method with a PatchProxy check first asks whether to
 * forward the call, and if so the forwarded result replaces the method body.
 */
package com.sankuai.android.spawn.utils;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.base.SystemInfo;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.CIPStorageSPAdapter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class EventReporter {
    // Robust hotfix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5063872706036447160L);
    }

    /**
     * Passes its arguments unchanged to report, so it follows the same four-slot mapping.
     */
    private static void sendEvent(String... eventData) {
        Object[] params = {eventData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "ab5018b7cfb9d26c4b2872ed74d9d9ab",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "ab5018b7cfb9d26c4b2872ed74d9d9ab");
            return;
        }
        report(eventData);
    }


    /**
     * Returns oldOne itself when newOne is null; otherwise builds a new array with oldOne's items
     * followed by newOne's, e.g. {"a","b"} plus {"c"} gives {"a","b","c"}.
     */
    private static String[] concatArrays(String[] oldOne, String... newOne) {
        Object[] params = {oldOne, newOne};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "8c100dfe1f192d6e89e637cb80e7752f",
                6917529027641081856L)) {
            return (String[]) PatchProxy.accessDispatch(params, null, redirect, true,
                    "8c100dfe1f192d6e89e637cb80e7752f");
        }
        if(newOne == null) {
            return oldOne;
        }
        String[] extended = new String[oldOne.length + newOne.length];
        System.arraycopy(oldOne, 0, extended, 0, oldOne.length);
        System.arraycopy(newOne, 0, extended, oldOne.length, newOne.length);
        return extended;
    }

    /**
     * Resolves each resource id through context.getString in order, so the result has one string
     * per id; a null context or null id array yields null rather than an empty array.
     */
    private static String[] getStrings(Context context, int...resIds) {
        Object[] params = {context, resIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "9697af3213c045ec5869c582faefeeb5",
                6917529027641081856L)) {
            return (String[]) PatchProxy.accessDispatch(params, null, redirect, true,
                    "9697af3213c045ec5869c582faefeeb5");
        }
        if(context == null || resIds == null) {
            return null;
        }
        String[] strings = new String[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            int res1 = resIds[i];
            strings[i] = context.getString(res1);
        }
        return strings;
    }

    /**
     * Fills the four slots by position and leaves bid null: report("c1", "click") gives cid c1 and
     * act click, with lab and val null; items past the fourth are ignored and a null array reports
     * nothing.
     */
    public static void report(String... items) {
        Object[] params = {items};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "16e790603bd5bcee103d6e19ab2081fc",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "16e790603bd5bcee103d6e19ab2081fc");
            return;
        }
        if(items == null)
            return;
        showDebugToast(null,
                items.length > 0 ? items[0] : null,
                items.length > 1 ? items[1] : null,
                items.length > 2 ? items[2] : null,
                items.length > 3 ? items[3] : null);
    }

    private static void showDebugToast(String bid, String cid, String act, String lab, String val) {
        Object[] params = {bid, cid, act, lab, val};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "8bd35bff176b1c77e03caf3f7a554650",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "8bd35bff176b1c77e03caf3f7a554650");
            return;
        }
        // Only non-null fields become keys, so absent slots do not appear as null entries in the
        // toast text.
        Map<String, Object> valMap = new HashMap<>();
        if (bid != null) {
            valMap.put("bid", bid);
        }
        if (cid != null) {
            valMap.put("cid", cid);
        }
        if (act != null) {
            valMap.put("act", act);
        }
        if (lab != null) {
            valMap.put("lab", lab);
        }
        if (val != null) {
            valMap.put("val", val);
        }

        // toast only for development purpose
        try {
            // The whole block sits in a catch-all, so a failed lookup, storage read or toast is
            // dropped rather than thrown to the reporter; the brand check runs first so other
            // brands return before any reflection.
            if (!TextUtils.equals("meituaninternaltest", SystemInfo.brandName)) {
                return;
            }
            // The Application is looked up reflectively through ActivityThread.currentApplication
            // because no Context is passed in; a null result ends the method.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Application application = (Application) activityThreadClass.getMethod("currentApplication").invoke(null, (Object[]) null);
            if (application == null) {
                return;
            }
            CIPStorageCenter cipStorageCenter = CIPStorageCenter.instance(application, "mtplatform_devmode");
            CIPStorageSPAdapter castedCipStorageCenter = CIPStorageSPAdapter.newInstance(cipStorageCenter);
            if (castedCipStorageCenter == null) {
                return;
            }
            // A missing flag reads as false, so the toast appears only once the dev-mode setting
            // has been stored as true.
            boolean enable_mge_toast = castedCipStorageCenter.getBoolean("enable_mge_toast", false, "devmode");
            if (enable_mge_toast) {
                Toast.makeText(application, valMap.toString(), Toast.LENGTH_LONG).show();
            }
        } catch (Throwable t) {
        }

        return;
    }

    /**
     * Gathers provider, latitude and longitude under the keys vendor, lat and lng; a null location
     * returns at once, and city is added only when an extras bundle exists.
     */
    private static void collectLocation(Location location) {
        Object[] params = {location};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "f1238b4d3d0365836c0242fb157a61f5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "f1238b4d3d0365836c0242fb157a61f5");
            return;
        }
        if(location == null)
            return;
        Map<String , Object> valMap = new HashMap<>();
        valMap.put("vendor", location.getProvider());
        valMap.put("lat", location.getLatitude());
        valMap.put("lng", location.getLongitude());
        Bundle extras = location.getExtras();
        if (extras != null) {
            // city may be missing from the extras
            Object val = extras.get("city");
            if (val != null) {
                valMap.put("city", val);
            }
        }
    }

    private static void placeholder(String... nothing) {
        // do nothing
    }
}
