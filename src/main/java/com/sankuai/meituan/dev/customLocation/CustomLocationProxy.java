/*
 * Lets a developer pin the device location to fixed coordinates. State lives in the static fields
 * mode, latitude and longitude. The save methods update them, push them to the MasterLocator
 * through applyToLocator and persist them to CIPStorage, while loadFromStorage reads them back and
 * applies them again. Only mode 2 counts as custom, and 0 means none. getLocation and
 * getMtLocation build fresh location objects from the current coordinates on each call.
 */
package com.sankuai.meituan.dev.customLocation;

import android.content.Context;
import android.location.Location;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.d;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomLocationProxy {
    /**
     * Storage keys for the three persisted values; all of them go in the same CIPStorage instance
     * opened by getStorageCenter.
     */
    public static final String CUSTOM_LOCATION_KEY = "MasterLocatorProxy_customlocation";
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public static final int MODE_CUSTOM = 2;
    public static final int MODE_NONE = 0;
    public static final String LATITUDE_KEY = "MasterLocatorProxy_latitude";
    public static final String LONGITUDE_KEY = "MasterLocatorProxy_longitude";
    /**
     * Volatile so that writes are seen across threads; loadFromStorage may briefly hold a raw
     * stored value here before it changes that value to 2.
     */
    public static volatile int mode = 0;
    /**
     * These stay at 0.0 until a save or load sets them; a null location in a save leaves them as
     * they were.
     */
    public static double latitude = 0.0d;
    public static double longitude = 0.0d;

    static {
        Paladin.record(-8752712397391545160L);
    }

    private static void loadFromStorage(Context context, MasterLocator masterLocator) {
        Object[] objArr = {context, masterLocator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "eaa666c503d0270b0807b7f3de736735", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "eaa666c503d0270b0807b7f3de736735");
            return;
        }
        CIPStorageCenter storageCenter = getStorageCenter(context);
        // With a null context no storage is opened and the in-memory state is left unchanged.
        if (storageCenter != null) {
            latitude = storageCenter.getDouble(LATITUDE_KEY, 0.0d);
            longitude = storageCenter.getDouble(LONGITUDE_KEY, 0.0d);
            mode = storageCenter.getInteger(CUSTOM_LOCATION_KEY, 0);
            // Any nonzero stored mode becomes custom, so a stored 1 becomes 2 and
            // isCustomLocationEnabled treats it as on.
            if (mode != 0) {
                mode = 2;
            }
            // Pushes the loaded coordinates to the given locator, which happens only when the
            // loaded mode is 2.
            applyToLocator(masterLocator);
        }
    }

    public static boolean isCustomLocationEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // True only for mode 2, read directly from the volatile field.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c734fc9df1c3b0762f7a6c76bfd6e2fb", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c734fc9df1c3b0762f7a6c76bfd6e2fb")).booleanValue() : mode == 2;
    }

    private static int getMode() {
        return mode;
    }

    private static void saveLocation(Context context, int i, Location location) {
        Object[] objArr = {context, new Integer(i), location};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cc8278bbe5002686f881ce52f332d41f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cc8278bbe5002686f881ce52f332d41f");
        } else if (i == 0 || i == 2) {
            mode = i;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            // Applies the values to the locator from SingletonProvider.get() before persisting, so
            // the locator sees them even if no storage can be opened.
            applyToLocator(SingletonProvider.get());
            // The hook is registered only when the brand name equals a fixed value and custom mode
            // is on; its callback ignores the location passed in and returns the stored
            // coordinates.
            if ("meituaninternaltest".equals(com.meituan.android.base.SystemInfo.brandName) && isCustomLocationEnabled()) {
                d.a(new d.a() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.privacy.locate.d.a
                    public final MtLocation a(MtLocation mtLocation) {
                        return CustomLocationProxy.getMtLocation();
                    }
                });
            }
            // Persists i rather than the field, which holds the same value here; a null context
            // skips the write but keeps the in-memory change.
            CIPStorageCenter storageCenter = getStorageCenter(context);
            if (storageCenter != null) {
                storageCenter.setDouble(LATITUDE_KEY, latitude);
                storageCenter.setDouble(LONGITUDE_KEY, longitude);
                storageCenter.setInteger(CUSTOM_LOCATION_KEY, i);
            }
        }
    }

    /**
     * Same flow as saveLocation, but the coordinates come from an MtLocation instead of a
     * Location.
     */
    private static void saveMtLocation(Context context, int i, MtLocation mtLocation) {
        Object[] objArr = {context, new Integer(i), mtLocation};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "84d48485132ce7a596ce6f9ebb2112af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "84d48485132ce7a596ce6f9ebb2112af");
        } else if (i == 0 || i == 2) {
            mode = i;
            if (mtLocation != null) {
                latitude = mtLocation.getLatitude();
                longitude = mtLocation.getLongitude();
            }
            applyToLocator(SingletonProvider.get());
            if ("meituaninternaltest".equals(com.meituan.android.base.SystemInfo.brandName) && isCustomLocationEnabled()) {
                d.a(new d.a() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.meituan.android.privacy.locate.d.a
                    public final MtLocation a(MtLocation mtLocation) {
                        Object[] objArr = {mtLocation};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3c0dd9df245635230eb703fc792283a", 4611686018427387904L) ? (MtLocation) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3c0dd9df245635230eb703fc792283a") : CustomLocationProxy.getMtLocation();
                    }
                });
            }
            CIPStorageCenter storageCenter = getStorageCenter(context);
            if (storageCenter != null) {
                storageCenter.setDouble(LATITUDE_KEY, latitude);
                storageCenter.setDouble(LONGITUDE_KEY, longitude);
                storageCenter.setInteger(CUSTOM_LOCATION_KEY, i);
            }
        }
    }

    public static Location getLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ce04fead2a18a48d8e29bf27995ba52", 4611686018427387904L)) {
            return (Location) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ce04fead2a18a48d8e29bf27995ba52");
        }
        // Builds a new Location with provider name "mark" and a fixed accuracy of 10 metres; it
        // reflects the fields at call time, not later changes.
        Location location = new Location("mark");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10.0f);
        return location;
    }

    public static MtLocation getMtLocation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5af785a75fb4c0832089bdc031ecdb81", 4611686018427387904L)) {
            return (MtLocation) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5af785a75fb4c0832089bdc031ecdb81");
        }
        // MtLocation counterpart of getLocation, with the same provider name and accuracy.
        MtLocation mtLocation = new MtLocation("mark", 0);
        mtLocation.setLatitude(latitude);
        mtLocation.setLongitude(longitude);
        mtLocation.setAccuracy(10.0f);
        return mtLocation;
    }

    private static CIPStorageCenter getStorageCenter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns null for a null context, otherwise the "mtplatform_base" storage instance, which
        // every read and write in this class shares.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83ff7b8c8c169ae4204f414699333f2b", 4611686018427387904L) ? (CIPStorageCenter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83ff7b8c8c169ae4204f414699333f2b") : context == null ? null : CIPStorageCenter.instance(context, "mtplatform_base", 2);
    }

    private static void applyToLocator(MasterLocator masterLocator) {
        Object[] objArr = {masterLocator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "129d5a0ebdf9e83e94cb5645a10b835c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "129d5a0ebdf9e83e94cb5645a10b835c");
        } else if (masterLocator != null) {
            MtLocation mtLocation = getMtLocation();
            // In mode 0 the locator is left untouched, so this method does not remove a custom
            // location set earlier.
            if (mode == 2) {
                masterLocator.setMtLocation(mtLocation);
            }
        }
    }
}
