/*
 * Checks locate scopes and permissions, and reads the last known location through
 * PrivacyLocationManager, turning it into an MsiLocation. getLocation fetches that location with
 * the given first argument and the MSC environment context, then hands it to convertLocation with
 * the coordinate type string, which decides where latitude and longitude come from.
 */
package com.meituan.msc.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationManager;
import com.meituan.msi.api.location.MsiLocation;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LocationUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5622023909922677989L);
    }

    /**
     * Returns true at the first non-null entry naming either locate scope; an empty array gives
     * false, and a null array throws NullPointerException.
     */
    public static boolean hasLocateScope(String[] strArr) {
        for (String str : strArr) {
            if (str != null && (str.equals("Locate.once") || str.equals("Locate.continuous"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Either scope granted for the given string is enough; the continuous check runs only when the
     * once check fails.
     */
    public static boolean hasLocatePermission(Context context, String str) {
        return MsiPermissionGuard.hasPermission(context, "Locate.once", str) || MsiPermissionGuard.hasPermission(context, "Locate.continuous", str);
    }

    public static MsiLocation getLocation(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect held in changeQuickRedirect supports this call, its dispatched result
        // replaces the method body entirely.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ebc058e025fcc161516dded9b77f51a7", 4611686018427387904L)) {
            return (MsiLocation) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ebc058e025fcc161516dded9b77f51a7");
        }
        MtLocation mtLocation = PrivacyLocationManager.instance().getLastLocation(str, com.meituan.msc.extern.MSCEnvHelper.getContext());
        if (mtLocation != null) {
            return convertLocation(mtLocation, str2);
        }
        // A missing last location yields null rather than an empty MsiLocation.
        return null;
    }

    private static MsiLocation convertLocation(MtLocation mtLocation, String str) {
        Object[] objArr = {mtLocation, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b170b5a7747555d550db5c4d2a235486", 4611686018427387904L)) {
            return (MsiLocation) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b170b5a7747555d550db5c4d2a235486");
        }
        MsiLocation msiLocation = new MsiLocation();
        // Only the exact string "wgs84" consults the extras; any other type takes the location's
        // own coordinates, and a null type throws here.
        if (str.contentEquals("wgs84")) {
            // Prefer the raw GPS coordinates from the extras when both are present
            Bundle extras = mtLocation.getExtras();
            // Both keys must be present, so a bundle holding only gpslat still falls back to the
            // plain coordinates.
            if (extras == null || !extras.containsKey("gpslat") || !extras.containsKey("gpslng")) {
                msiLocation.latitude = mtLocation.getLatitude();
                msiLocation.longitude = mtLocation.getLongitude();
            } else {
                msiLocation.latitude = extras.getDouble("gpslat");
                msiLocation.longitude = extras.getDouble("gpslng");
            }
        } else {
            msiLocation.latitude = mtLocation.getLatitude();
            msiLocation.longitude = mtLocation.getLongitude();
        }
        // The timestamp is copied for every coordinate type; no other MsiLocation fields are set
        // here.
        msiLocation.mtTimestamp = mtLocation.getTime();
        return msiLocation;
    }
}
