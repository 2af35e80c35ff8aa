/*
 * Wraps a native heat overlay built from HeatOverlayOptions, on top of the generic MTOverlay base.
 * The constructor normalizes the options and copies visibility and z-index into fields.
 * initJNIInstance then checks the shared native mapping and that point data is present before
 * handing off to the base class. After that, setters update the field, the options and native in
 * turn, while points and radius are read from native, returning null or 0 when isUnavailable
 * holds.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.HeatOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class MTHeatOverlay extends MTOverlay<HeatOverlayOptions> implements IMTHeatOverlay {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by all instances and set once the native mapping builds; after a failure, the next
   * initJNIInstance tries again.
   */
  public static boolean mappingInitialized;

  /**
   * Cached from the options so that getZIndex and isVisible need no native call.
   */
  public float zIndex;
  public boolean isVisible;

  static {
    Paladin.record(-6016889187051455597L);
  }

  public MTHeatOverlay(HeatOverlayOptions options) {
    super(options);
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "a75a5a039f23b5686fff5eb821ffe778", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "a75a5a039f23b5686fff5eb821ffe778");
      return;
    }
    // Normalized after super(options) has received the object. resolveOptions then reads
    // visibility and z-index back through getOptions().
    OverlayOptionsUtils.normalizeHeatOverlayOptions(options);
    resolveOptions();
  }

  /**
   * Does nothing when getOptions() is null, leaving the fields at their defaults.
   */
  private void resolveOptions() {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81be4292e61315dd4204afad72034d2e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81be4292e61315dd4204afad72034d2e");
      return;
    }
    HeatOverlayOptions options = getOptions();
    if (options == null) {
      return;
    }
    isVisible = options.isVisible();
    zIndex = options.getZIndex();
  }

  @Override
  public void initJNIInstance(long mapPtr) {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Long(mapPtr)}, this, changeQuickRedirect, false, "196124234b6193c7640a7ecad1baba16", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(mapPtr)}, this, changeQuickRedirect, false, "196124234b6193c7640a7ecad1baba16");
      return;
    }
    if (!mappingInitialized) {
      mappingInitialized = NativeEngine.initMTHeatOverlayMapping();
    }
    if (!mappingInitialized) {
      LogUtil.logError("Failed to build MTHeatOverlay mapping.");
      return;
    }
    // At least one of weightedData or data must be non-null, and either alone is enough. On this
    // failure, or a mapping failure, super.initJNIInstance is never called.
    if (getOptions().getWeightedData() == null && getOptions().getData() == null) {
      LogUtil.logError("Initialization of MTHeatOverlay failed: missing weightData|data properties.");
      return;
    }
    super.initJNIInstance(mapPtr);
  }

  @Override
  public List<LatLng> getPoints() {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e649b96848fc76f01ee0e8ce5e7eaef0", 4611686018427387904L)) {
      return (List<LatLng>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e649b96848fc76f01ee0e8ce5e7eaef0");
    }
    // Returns null, not an empty list, when unavailable.
    if (isUnavailable()) {
      return null;
    }
    // A fresh list on every call, which native fills.
    List<LatLng> pts = new ArrayList<>();
    nativeGetPoints(pts);
    return pts;
  }

  @Override
  public void updateHeatOverlay(HeatOverlayOptions options) {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "5eb3257f506d10cb316e129958ee8c99", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "5eb3257f506d10cb316e129958ee8c99");
      return;
    }
    if (isUnavailable() || options == null) {
      return;
    }
    // The incoming options are normalized before resolveOptions runs, and before they replace
    // this.options and go to native.
    OverlayOptionsUtils.normalizeHeatOverlayOptions(options);
    resolveOptions();
    this.options = options;
    nativeUpdateOptions(options);
  }

  @Override
  public boolean isVisible() {
    return isVisible;
  }

  @Override
  public void setVisible(boolean visible) {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy check and dispatch.
    if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e1d6a1de8381313cc43782b8dd8ddbd", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e1d6a1de8381313cc43782b8dd8ddbd");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    isVisible = visible;
    getOptions().visible(visible);
    nativeUpdateVisible(visible);
  }

  @Override
  public float getZIndex() {
    return zIndex;
  }

  @Override
  public void setZIndex(float zIndex) {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Float(zIndex)}, this, changeQuickRedirect, false, "9117fb5f6a441f12a573d219b5b40a68", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Float(zIndex)}, this, changeQuickRedirect, false, "9117fb5f6a441f12a573d219b5b40a68");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    // Field, options and native are updated in that order; getZIndex reads only the field.
    this.zIndex = zIndex;
    getOptions().zIndex(zIndex);
    nativeUpdateZIndex(zIndex);
  }

  @Override
  public int getRadius() {
    final ChangeQuickRedirect changeQuickRedirect = MTHeatOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4ae0ec7fac05ef9ba863d52842675e6", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4ae0ec7fac05ef9ba863d52842675e6");
    }
    // 0 when unavailable; otherwise read from native on each call with no caching.
    if (isUnavailable()) {
      return 0;
    }
    return nativeGetRadius();
  }

  // Native Methods
  @Override
  public native void nativeInitialize(HeatOverlayOptions options, long mapPtr);
  @Override
  public native void nativeDestroy();
  /**
   * Sends a whole options object and is used by updateHeatOverlay; visibility and z-index have
   * their own native calls below.
   */
  private native void nativeUpdateOptions(HeatOverlayOptions options);
  @Override
  public native String nativeGetId();
  public native void nativeUpdateVisible(boolean visible);
  public native void nativeUpdateZIndex(float zIndex);
  private native void nativeGetPoints(List<LatLng> pts);
  private native int nativeGetRadius();

}
