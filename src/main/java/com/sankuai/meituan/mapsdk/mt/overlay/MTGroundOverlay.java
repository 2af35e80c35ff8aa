/*
 * Wraps a native ground overlay, which places an image on the map either by position and size or
 * by bounds, behind IGroundOverlay. The constructor binds the native handle, normalizes the
 * options and replays them through the public setters, then registers the overlay with the
 * MapElementSet. Most setters check isUnavailable, send the value to native, cache some values in
 * fields and write them back into options, so options keeps matching the overlay. Bounds,
 * position, width and height are read from native, the id is fetched once and cached, and the
 * other getters return fields.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.MapUtils;
import com.sankuai.meituan.mapsdk.maps.business.MapElementSet;
import com.sankuai.meituan.mapsdk.maps.interfaces.IGroundOverlay;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.GroundOverlayOptions;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

public class MTGroundOverlay implements IGroundOverlay {

  /**
   * Bounds that setAlpha uses to clamp the value before inverting it for native.
   */
  public static final float ALPHA_TRANSPARENT = 0f;
  public static final float ALPHA_OPAQUE = 1f;

  /**
   * Read at the top of most methods: when PatchProxy.isSupport reports a replacement, the call
   * goes through accessDispatch and the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared by all instances. Each construction calls NativeEngine.initMTGroundOverlayMapping until
   * it returns true once, and it is never called again after that.
   */
  public static boolean sMappingInitialized;

  /**
   * The overlay adds itself here at the end of a full construction and removes itself in remove().
   */
  public MapElementSet overlayKeeper;
  /**
   * Copy of the current state that every setter writes back into when it is non-null. It stays
   * null if construction stops early.
   */
  public GroundOverlayOptions options;
  /**
   * Zero means there is no native counterpart: isUnavailable tests this, and guarded methods then
   * return early or return a default.
   */
  public long nativePtr;

  public float alpha;
  public float anchorX;
  public float anchorY;
  public float bearing;
  public LatLng position;
  public BitmapDescriptor image;
  /**
   * Integer copies of the size, truncated from the float values native reports, and passed along
   * to options.position.
   */
  public int width;
  public int height;
  public boolean isVisible;
  public float zIndex;
  public Bundle extraInfo;
  /**
   * Cached by getId after the first non-empty native answer.
   */
  public String id;

  static {
    Paladin.record(-4331166855742856514L);
  }

  /**
   * Binds to the native overlay behind overlayPtr and replays options through the setters. It
   * returns early, unregistered and with options still null, when the mapping can't be built or
   * overlayPtr is 0.
   */
  public MTGroundOverlay(long overlayPtr, GroundOverlayOptions options, MapElementSet overlayKeeper) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Long(overlayPtr), options, overlayKeeper}, this, changeQuickRedirect, false, "353e93e718cffc8e8b0fb8428bdb2b44", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{new Long(overlayPtr), options, overlayKeeper}, this, changeQuickRedirect, false, "353e93e718cffc8e8b0fb8428bdb2b44");
      return;
    }
    if (!sMappingInitialized) {
      sMappingInitialized = NativeEngine.initMTGroundOverlayMapping();
    }
    if (!sMappingInitialized) {
      LogUtil.logError("Failed to build MTGroundOverlay mapping.");
      return;
    }
    this.overlayKeeper = overlayKeeper;
    if (overlayPtr == 0) {
      return;
    }
    nInitialize(overlayPtr);
    // Normalized before being stored and replayed, so the setters below receive normalized values.
    OverlayOptionsUtils.normalizeGroundOverlayOptions(options);
    this.options = options;
    // The setters also write back into options, which at this point is the same object they read
    // from.
    setImage(options.getImage());
    setBearing(options.getBearing());
    setAnchor(options.getAnchorX(), options.getAnchorY());
    // A position wins; bounds are used only when there is no position. width and height are
    // assigned before setPosition because it passes them to options.position, and setDimensions
    // then replaces them with the size native reports.
    if (options.getPosition() != null) {
      width = options.getWidth();
      height = options.getHeight();
      setPosition(options.getPosition());
      setDimensions(width, height);
    } else if (options.getBounds() != null) {
      setPositionFromBounds(options.getBounds());
    }
    setZIndex(options.getZIndex());
    setVisible(options.isVisible());
    setTransparency(options.getTransparency());
    setLevel(options.getLevel());
    setExtraInfo(options.getExtraInfo());

    // Fetches and caches the native id before the overlay is handed to the keeper.
    getId();
    overlayKeeper.addElement(this);
  }

  @Override
  public void setPositionFromBounds(LatLngBounds bounds) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{bounds}, this, changeQuickRedirect, false, "57bf3042212c9c909b39f513aa1e7deb", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{bounds}, this, changeQuickRedirect, false, "57bf3042212c9c909b39f513aa1e7deb");
      return;
    }
    // Null bounds are ignored. This path leaves the position, width and height fields untouched,
    // so they keep any earlier values.
    if (isUnavailable() || bounds == null) {
      return;
    }
    nSetBounds(bounds);
    if (options != null) {
      options.positionFromBounds(bounds);
    }
  }

  @Override
  public LatLngBounds getBounds() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "513517bc6d7de1581e49a063b5eb0abb", 4611686018427387904L)) {
      return (LatLngBounds) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "513517bc6d7de1581e49a063b5eb0abb");
    }
    if (isUnavailable()) {
      return null;
    }
    return nGetBounds();
  }

  @Override
  public void setPosition(LatLng position) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "46464b0441876a3b0c2cfae3cc1b855f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "46464b0441876a3b0c2cfae3cc1b855f");
      return;
    }
    if (isUnavailable() || position == null) {
      return;
    }
    this.position = position;
    nSetPosition(position);
    if (options != null) {
      // options.position also records the current width and height, which are still 0 if no size
      // has been set yet.
      options.position(position, width, height);
    }
  }

  @Override
  public LatLng getPosition() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4dd8abe9965c73e7b0cb813216514f92", 4611686018427387904L)) {
      return (LatLng) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4dd8abe9965c73e7b0cb813216514f92");
    }
    if (isUnavailable()) {
      return null;
    }
    return nGetPosition();
  }

  /**
   * Sets only the width, passing -1 as the height. Both fields are then read back from native and
   * truncated, so a native width of 120.8 is stored as 120 and the fields show what native
   * applied.
   */
  @Override
  public void setDimensions(float width) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Float(width)}, this, changeQuickRedirect, false, "07d0eb8b6185013aa6baef1c8e092066", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Float(width)}, this, changeQuickRedirect, false, "07d0eb8b6185013aa6baef1c8e092066");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    nSetDimension(width, -1f);
    this.width = (int) getWidth();
    this.height = (int) getHeight();
    if (options != null) {
      options.position(position, this.width, this.height);
    }
  }

  /**
   * Uses the same read-back as the one-argument form. options.position receives the position
   * field, which is null until setPosition has run.
   */
  @Override
  public void setDimensions(float width, float height) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Float(width), new Float(height)}, this, changeQuickRedirect, false, "41da92a338c881a911cd8abd3552bf73", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Float(width), new Float(height)}, this, changeQuickRedirect, false, "41da92a338c881a911cd8abd3552bf73");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    nSetDimension(width, height);
    this.width = (int) getWidth();
    this.height = (int) getHeight();
    if (options != null) {
      options.position(position, this.width, this.height);
    }
  }

  /**
   * Returns 0 when there is no native overlay; otherwise the native float, widened to double.
   */
  @Override
  public double getWidth() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4896f7f6997341471b830ece2c7040c1", 4611686018427387904L)) {
      return (Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4896f7f6997341471b830ece2c7040c1");
    }
    if (isUnavailable()) {
      return 0;
    }
    return nGetWidth();
  }

  @Override
  public double getHeight() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cac4a1ad016066a65839fe660e302e89", 4611686018427387904L)) {
      return (Double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cac4a1ad016066a65839fe660e302e89");
    }
    if (isUnavailable()) {
      return 0;
    }
    return nGetHeight();
  }

  @Override
  public void setImage(BitmapDescriptor image) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{image}, this, changeQuickRedirect, false, "0c4c33fc62cec0315f3512356cf20522", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{image}, this, changeQuickRedirect, false, "0c4c33fc62cec0315f3512356cf20522");
      return;
    }
    // Descriptors without a bitmap are ignored. The identity check below skips native work only
    // when the same instance is passed again; an equal but different descriptor is still sent.
    if (isUnavailable() || image == null || image.getBitmap() == null) {
      return;
    }
    if (image != this.image) {
      this.image = image;
      nSetImage(image);
      if (options != null) {
        options.image(image);
      }
    }
  }

  @Override
  public BitmapDescriptor getImage() {
    return image;
  }

  /**
   * Private, so only the constructor sets the level. The value normalized by GlVersionInfo goes to
   * both native and options.
   */
  private void setLevel(int level) {
    if (isUnavailable()) {
      return;
    }
    int ver = GlVersionInfo.normalizeLevel(level);
    nSetLevel(ver);
    if (options != null) {
      options.level(ver);
    }
  }

  @Override
  public void setZIndex(float zIndex) {
    if (isUnavailable()) {
      return;
    }
    // Cached here because getZIndex reads only this field and does not ask native.
    this.zIndex = zIndex;
    nSetZIndex(zIndex);
    if (options != null) {
      options.zIndex(zIndex);
    }
  }

  @Override
  public float getZIndex() {
    return zIndex;
  }

  @Override
  public void setVisible(boolean visible) {
    if (isUnavailable()) {
      return;
    }
    // Cached for isVisible, which does not query native.
    isVisible = visible;
    nSetVisible(visible);
    if (options != null) {
      options.visible(visible);
    }
  }

  @Override
  public boolean isVisible() {
    return isVisible;
  }

  /**
   * Delegates to setAlpha, which normalizes and stores the value. options.transparency gets the
   * raw argument, and it is written even when native is unavailable, because only setAlpha checks.
   */
  @Override
  public void setTransparency(float transparency) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Float(transparency)}, this, changeQuickRedirect, false, "b0c9c6b1edc6ffe709ea7d8065923a4a", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Float(transparency)}, this, changeQuickRedirect, false, "b0c9c6b1edc6ffe709ea7d8065923a4a");
      return;
    }
    setAlpha(transparency);
    if (options != null) {
      options.transparency(transparency);
    }
  }

  /**
   * Returns the same value as getAlpha: the stored transparency, not the opacity sent to native.
   */
  @Override
  public float getTransparency() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d78dfad4f62f46211884ff44523ba38", 4611686018427387904L)) {
      return (Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d78dfad4f62f46211884ff44523ba38");
    }
    return getAlpha();
  }

  @Override
  public void setAlpha(float alpha) {
    if (isUnavailable()) {
      return;
    }
    // Worked example: a normalized 0.25 is stored, and native gets 1 - 0.25 = 0.75. A normalized
    // 1.5 would be stored as 1.5 but clamped to 1, so native would get 0.
    alpha = GlVersionInfo.normalizeAlpha(alpha);
    this.alpha = alpha;
    // The stored value is a transparency; the native layer receives its inverse.
    nSetAlpha(1f - MapUtils.clamp(alpha, ALPHA_TRANSPARENT, ALPHA_OPAQUE));
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public void setAnchor(float u, float v) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{new Float(u), new Float(v)}, this, changeQuickRedirect, false, "4da9e05535d64b43d00613e00cbb597c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Float(u), new Float(v)}, this, changeQuickRedirect, false, "4da9e05535d64b43d00613e00cbb597c");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    // Anchors are stored as given, without normalization or range checks.
    anchorX = u;
    anchorY = v;
    nSetAnchor(anchorX, anchorY);
    if (options != null) {
      options.anchor(u, v);
    }
  }

  @Override
  public float getAnchorX() {
    return anchorX;
  }

  @Override
  public float getAnchorY() {
    return anchorY;
  }

  @Override
  public void setBearing(float bearing) {
    if (isUnavailable()) {
      return;
    }
    // The normalized bearing, not the argument, is cached and reported by getBearing.
    bearing = GlVersionInfo.normalizeBearing(bearing);
    this.bearing = bearing;
    nSetBearing(bearing);
    if (options != null) {
      options.bearing(bearing);
    }
  }

  @Override
  public float getBearing() {
    return bearing;
  }

  @Override
  public String getId() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5085c458ae1e52940406460c9f6dfc5d", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5085c458ae1e52940406460c9f6dfc5d");
    }
    // Without native, returns whatever id was cached before, which may be null.
    if (isUnavailable()) {
      return id;
    }
    // TextUtils.isEmpty treats null and "" alike, so native is asked again on each call until it
    // returns a non-empty id.
    if (TextUtils.isEmpty(id)) {
      this.id = nGetId();
    }
    return id;
  }

  @Override
  public void setExtraInfo(Bundle extraInfo) {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[]{extraInfo}, this, changeQuickRedirect, false, "0c464ff824a8656d3f67b7013b0aa19e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{extraInfo}, this, changeQuickRedirect, false, "0c464ff824a8656d3f67b7013b0aa19e");
      return;
    }
    if (isUnavailable()) {
      return;
    }
    // Held only in this field and in options; it is never sent to native.
    this.extraInfo = extraInfo;
    if (options != null) {
      options.extraInfo(extraInfo);
    }
  }

  @Override
  public Bundle getExtraInfo() {
    final ChangeQuickRedirect changeQuickRedirect = MTGroundOverlay.changeQuickRedirect;
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9292b0c8e990c0bcc12bef68a2a1b64c", 4611686018427387904L)) {
      return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9292b0c8e990c0bcc12bef68a2a1b64c");
    }
    // Returns null without native even when a Bundle was stored earlier.
    if (isUnavailable()) {
      return null;
    }
    return extraInfo;
  }

  @Override
  public void remove() {
    if (isUnavailable()) {
      return;
    }
    // Destroys the native overlay first, then drops the wrapper from the keeper. This Java code
    // does not change nativePtr.
    nDestroy();
    overlayKeeper.removeElement(this);
  }

  private boolean isUnavailable() {
    return nativePtr == 0;
  }

  // Native Methods
  private native void nInitialize(long overlayPtr);
  private native void nSetBounds(LatLngBounds bounds);
  private native LatLngBounds nGetBounds();
  private native void nSetPosition(LatLng position);
  private native LatLng nGetPosition();
  /**
   * A height of -1 is what setDimensions(float) sends for a width-only change.
   */
  private native void nSetDimension(float width, float height);
  private native float nGetWidth();
  private native float nGetHeight();
  private native void nSetImage(BitmapDescriptor descriptor);
  private native void nSetLevel(int level);
  private native void nSetZIndex(float zIndex);
  private native void nSetVisible(boolean visible);
  private native void nSetAlpha(float alpha);
  private native void nSetAnchor(float u, float v);
  private native void nSetBearing(float bearing);
  private native String nGetId();
  private native void nDestroy();
}
