/*
 * Wraps a native indoor-map object and forwards each indoor setting or query to a private native
 * method. Before the native instance is created, initJNIInstance builds the shared JNI mapping
 * through NativeEngine and only then passes the engine pointer to MTJNIObject.initJNIInstance,
 * which checks it and calls nativeInitialize. Most public methods first ask PatchProxy whether a
 * replacement is registered in changeQuickRedirect. They then return early, with a default result
 * where one is needed, when isUnavailable reports no native pointer or a removed object. Methods
 * that take an indoor or building ID also stop on a null ID before reaching native code.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;

import java.util.List;

public class MTIndoorOverlay extends MTJNIObject implements IMTIndoorOverlay {

    /**
     * Read by PatchProxy.isSupport in each patched method; when that reports support,
     * accessDispatch handles the call and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every instance. Once NativeEngine.initMTIndoorOverlayMapping returns true it is
     * not called again. A false result leaves the flag false, so the next initJNIInstance call on
     * any instance tries the mapping again.
     */
    public static boolean mappingInitialized = false;

    static {
        Paladin.record(5346221548981259835L);
    }

    @Override
    public void initJNIInstance(long enginePtr) {
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTIndoorOverlayMapping();
        }
        // When the mapping could not be built, the engine pointer is never checked and
        // nativeInitialize is never called, so this overlay gets no native instance from this
        // call.
        if (!mappingInitialized) {
            LogUtil.h("Failed to build MTIndoorOverlay mapping.");
            return;
        }
        // The mapping must exist before this call, because the base class goes straight on to
        // nativeInitialize.
        super.initJNIInstance(enginePtr);
    }

    @Override
    public void remove() {
        // Calls nativeDestroy directly instead of going through MTJNIObject.remove, so isRemoved
        // is not set by this method.
        if (isUnavailable()) {
            return;
        }
        nativeDestroy();
    }

    @Override
    public native void nativeInitialize(long enginePtr);

    @Override
    public void setIndoorEnabled(boolean enabled) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array handed to the patch
        // dispatch; the native call below still gets the plain boolean.
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a630ab1f96b1875d1f41b73e3d2b85d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7a630ab1f96b1875d1f41b73e3d2b85d");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorEnabled(enabled);
    }

    @Override
    public void setIndoorEnabled(boolean enabled, boolean supportIndoorOverview) {
        // Both flags are boxed as Bytes of 1 or 0 in the same order as the parameters.
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), new Byte(supportIndoorOverview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea1bae4f0d07f11736dbe8243df5bdb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0), new Byte(supportIndoorOverview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea1bae4f0d07f11736dbe8243df5bdb6");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorEnabledFromSupportIndoorOverview(enabled, supportIndoorOverview);
    }

    @Override
    public boolean showIndoorOverview(String indoorId) {
        if (PatchProxy.isSupport(new Object[]{indoorId}, this, changeQuickRedirect, false, "83913c08ea1721673679c08fc3fd8c67", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{indoorId}, this, changeQuickRedirect, false, "83913c08ea1721673679c08fc3fd8c67");
        }
        // A null indoorId gives false without reaching native code, the same result as an
        // unavailable object. Callers cannot tell these cases apart from a native false.
        if (isUnavailable() || indoorId == null) {
            return false;
        }
        return nativeShowIndoorOverview(indoorId);
    }

    @Override
    public void setIndoorHighlightEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "803c9dea53f51650d5f6215e29c40e9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "803c9dea53f51650d5f6215e29c40e9d");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorHighlightEnabled(enabled);
    }

    /**
     * 室内图是否已显示
     */
    @Override
    public boolean isIndoorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "959bcf8f1cf0374ff1fafbdad0db3544", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "959bcf8f1cf0374ff1fafbdad0db3544");
        }
        // With no native instance, or after removal, indoor display is reported as off rather than
        // queried.
        if (isUnavailable()) {
            return false;
        }
        return nativeIsIndoorEnabled();
    }

    @Override
    public void setIndoorFloor(int floor) {
        if (PatchProxy.isSupport(new Object[]{floor}, this, changeQuickRedirect, false, "999f6a033c7dd7113b3d69e702586a21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{floor}, this, changeQuickRedirect, false, "999f6a033c7dd7113b3d69e702586a21");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorFloor(floor);
    }

    @Override
    public void setIndoorFloorWithID(String indoorID, String floorID) {
        if (PatchProxy.isSupport(new Object[]{indoorID, floorID}, this, changeQuickRedirect, false, "efe39cd774a9b14061c29d0f3d415643", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{indoorID, floorID}, this, changeQuickRedirect, false, "efe39cd774a9b14061c29d0f3d415643");
            return;
        }
        // Only the building ID is checked for null. A null floorID is passed through to native
        // code unchanged.
        if (isUnavailable() || indoorID == null) {
            return;
        }
        nativeSetIndoorFloorWithID(indoorID, floorID);
    }

    @Override
    public void setIndoorFloor(String buildingId, String floorName, int position) {
        if (PatchProxy.isSupport(new Object[]{buildingId, floorName, position}, this, changeQuickRedirect, false, "50956a90a3ac0ebaeec33b7256dd2038", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{buildingId, floorName, position}, this, changeQuickRedirect, false, "50956a90a3ac0ebaeec33b7256dd2038");
            return;
        }
        // A null buildingId stops the call. floorName and position go to native code as given,
        // null floorName included.
        if (isUnavailable() || buildingId == null) {
            return;
        }
        nativeSetIndoorFloorFromBuildingId(buildingId, floorName, position);
    }

    @Override
    public void setIndoorMaskColor(int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "681afa84d7f6f71a551efd82c13f1152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "681afa84d7f6f71a551efd82c13f1152");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorMaskColor(color);
    }

    @Override
    public void setIndoorQueryBox(float minX, float maxX, float minY, float maxY) {
        // Unlike its neighbours, this setter has no PatchProxy check. The four bounds are passed
        // in the order minX, maxX, minY, maxY, not as two corner points.
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorQueryBox(minX, maxX, minY, maxY);
    }

    @Override
    public void setIndoorEntranceZoomLevel(double zoomLevel) {
        if (PatchProxy.isSupport(new Object[]{zoomLevel}, this, changeQuickRedirect, false, "3df77b8e48362bdd403f8c6cb8730e82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{zoomLevel}, this, changeQuickRedirect, false, "3df77b8e48362bdd403f8c6cb8730e82");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorEntranceZoomLevel(zoomLevel);
    }

    @Override
    public double getIndoorEntranceZoomLevel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0467e233768c8ae2215843d9bbfe1f5d", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0467e233768c8ae2215843d9bbfe1f5d");
        }
        // With no native instance the getter returns 17 instead of reading the native value, so
        // callers still get a number before initialization or after removal.
        if (isUnavailable()) {
            return 17d;
        }
        return nativeGetIndoorEntranceZoomLevel();
    }

    @Override
    public void setIndoorHighlightPreference(List<String> keywordList) {
        if (PatchProxy.isSupport(new Object[]{keywordList}, this, changeQuickRedirect, false, "6f5fb939d2accfa175e52b910ee7800e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keywordList}, this, changeQuickRedirect, false, "6f5fb939d2accfa175e52b910ee7800e");
            return;
        }
        // The list goes to native code as it is; neither a null list nor null entries are filtered
        // here.
        if (isUnavailable()) {
            return;
        }
        nativeSetIndoorHighlightPreference(keywordList);
    }

    @Override
    public void queryIndoorState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67bd86206eff98a9bc408083eb7d69dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67bd86206eff98a9bc408083eb7d69dd");
            return;
        }
        if (isUnavailable()) {
            return;
        }
        nativeQueryIndoorState();
    }

    /**
     * 设置需要显示的室内POI列表
     */
    @Override
    public void setVisibleIndoorPoiList(String indoorId, String floorId) {
        if (PatchProxy.isSupport(new Object[]{indoorId, floorId}, this, changeQuickRedirect, false, "48872658b98f030439a9a84b4fab290d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{indoorId, floorId}, this, changeQuickRedirect, false, "48872658b98f030439a9a84b4fab290d");
            return;
        }
        if (isUnavailable() || indoorId == null) {
            return;
        }
        // A null floorId is forwarded as null, so both branches make the same native call and only
        // indoorId is required.
        if (floorId == null) {
            nativeSetVisibleIndoorPoiList(indoorId, null);
        } else {
            nativeSetVisibleIndoorPoiList(indoorId, floorId);
        }
    }

    @Override
    public void showFallbackFloor(String indoorId) {
        if (PatchProxy.isSupport(new Object[]{indoorId}, this, changeQuickRedirect, false, "03f5c5e76dbf05e5512139f325b0be9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{indoorId}, this, changeQuickRedirect, false, "03f5c5e76dbf05e5512139f325b0be9c");
            return;
        }
        // A null indoorId returns quietly, with nothing logged.
        if (isUnavailable() || indoorId == null) {
            return;
        }
        nativeShowFallbackFloor(indoorId);
    }

    private native void nativeSetIndoorEnabled(boolean enabled);

    private native void nativeSetIndoorEnabledFromSupportIndoorOverview(boolean enabled, boolean needSupportIndoor);

    private native boolean nativeShowIndoorOverview(String indoorId);

    private native void nativeSetIndoorHighlightEnabled(boolean enabled);

    private native boolean nativeIsIndoorEnabled();

    private native void nativeSetIndoorFloor(int floor);

    private native void nativeSetIndoorFloorWithID(String indoorID, String floorID);

    private native void nativeSetIndoorFloorFromBuildingId(String indoorId, String floorName, int position);

    private native void nativeSetIndoorMaskColor(int color);

    private native void nativeSetIndoorQueryBox(float minX, float maxX, float minY, float maxY);

    private native void nativeSetIndoorEntranceZoomLevel(double zoomLevel);

    private native double nativeGetIndoorEntranceZoomLevel();

    private native void nativeSetIndoorHighlightPreference(List<String> list);

    private native void nativeQueryIndoorState();

    private native void nativeSetVisibleIndoorPoiList(String indoorId, String floorId);

    private native void nativeShowFallbackFloor(String indoorId);

    @Override
    public native void nativeDestroy();
}
