/*
 * Wraps one marker that lives in a native map engine, keeping its state in public fields and in
 * its MarkerOptions and forwarding each change to a native method. The constructor normalizes the
 * options and copies them into the fields, initJNIInstance binds the marker to a native pointer,
 * and addToMap adds it to the engine and sets added. Until added is set, isUnavailable reports
 * true, so nearly every setter and getter that touches the engine returns early or yields null.
 * The info window is created lazily, as a view-based or a snapshot window, and is shown and hidden
 * through native calls. The engine reports anchor and visibility changes for view windows through
 * infoWindowChange, and remove releases the window, animator, listener and typeface.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtmap.engine.TypefaceRegistry;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MarkerCollisionType;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.maps.model.animation.FrameAnimation;
import com.sankuai.meituan.mapsdk.mt.MTMapView;
import com.sankuai.meituan.mapsdk.mt.animation.AnimatorFactory;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;
import com.sankuai.meituan.mapsdk.mt.util.UniqueNameGenerator;

import java.util.List;

public class MTMarker extends MTOverlay<MarkerOptions> implements IMTMarker {

  static {
    Paladin.record(-2487056620305237971L);
  }

  /**
   * Anchor, offsets and the info-window fields below copy values from the options, so the getters
   * answer without a native call; each setter keeps the field and the options in step.
   */
  public float anchorU;
  public float anchorV;
  public int offsetX;
  public int offsetY;

  public int infoWindowOffsetX;
  public int infoWindowOffsetY;
  public int infoWindowLevel;

  /**
   * The user tag, mirrored into the options by setObject.
   */
  public Object object;
  public boolean isVisible;
  /**
   * Set once nativeAddToMap has run; isUnavailable depends on it, so it gates almost every method.
   */
  public boolean added;
  public boolean isInfoWindowShow;
  public boolean isSelect;
  public boolean isDraggable;
  public boolean isInfoWindowEnable;
  /**
   * Last visibility the engine reported through infoWindowChange; starts false, so the first
   * visible report counts as a change.
   */
  public boolean engineVisible;

  public String title;
  public String snippet;
  public String typefaceName;

  public float rotate;
  public float scale;
  public boolean clickable;
  public float infoWindowZIndex;

  public boolean isInfoWindowAllowOverlap;
  public boolean isInfoWindowIgnorePlacement;

  public BitmapDescriptor bitmapDescriptor;
  public BitmapDescriptor smallIcon;

  /**
   * Alpha as the caller gave it, before GlVersionInfo.convertAlpha; clickability checks are made
   * against this value, not the converted one.
   */
  public float originalAlpha;
  public float zIndex;

  /**
   * Callbacks and collaborators the marker uses: removal and id-assignment notices, plus the
   * adapter, map view and click listener handed to the info window through attachMarker.
   */
  public interface MarkerContext extends MTOverlay.BehaviorListener {

    MTMap.InfoWindowAdapter getInfoWindowAdapter();

    MTMapView getMapView();

    MTMap.OnInfoWindowClickListener getInfoWindowClickListener();

    IMTMarker getMarker();
  }

  public InfoWindowOverlay infoWindow;

  public IMarker.RotateIconInterceptor mRotateIconInterceptor;

  public Animator animator;
  public MarkerContext markerBehaviorListener;

  /**
   * Static and shared by every marker, so the native mapping setup succeeds at most once per
   * process; while it is false, each initJNIInstance call tries again.
   */
  public static boolean mappingInitialized;

  public MTMarker(MarkerOptions options) {
    super(options);
    added = false;
    isInfoWindowShow = false;
    isSelect = false;
    isDraggable = false;
    isInfoWindowEnable = true;
    scale = 1F;
    isVisible = true;
    engineVisible = false;
    // Captured before normalizeMarkerOptions runs, so it is the alpha exactly as passed in.
    originalAlpha = options.getAlpha();
    OverlayOptionsUtils.normalizeMarkerOptions(options);
    resolveOptions();
  }

  /**
   * Copies option values into the fields; rotate and info-window level pass through GlVersionInfo
   * conversions, and a negative scale is clamped to 0 (for example -0.5 becomes 0). Called again
   * by setOptions after the options are replaced.
   */
  private void resolveOptions() {
    MarkerOptions options = getOptions();
    if (options == null) {
      return;
    }
    isDraggable = options.isDraggable();
    bitmapDescriptor = options.getIcon();
    snippet = options.getSnippet();
    title = options.getTitle();
    infoWindowOffsetX = options.getInfoWindowOffsetX();
    infoWindowOffsetY = options.getInfoWindowOffsetY();
    isInfoWindowEnable = options.isInfoWindowEnable();
    rotate = GlVersionInfo.convertRotateAngle(options.getRotateAngle());
    scale = options.getScale();
    if (scale < 0) {
      scale = 0;
    }
    infoWindowLevel = GlVersionInfo.convertLevel(options.getInfoWindowLevel());
    infoWindowZIndex = options.getInfoWindowZIndex();

    isInfoWindowAllowOverlap = options.isInfoWindowAllowOverlap();
    isInfoWindowIgnorePlacement = options.isInfoWindowIgnorePlacement();

    zIndex = options.getZIndex();
    anchorU = options.getAnchorU();
    anchorV = options.getAnchorV();
    offsetX = options.getOffsetX();
    offsetY = options.getOffsetY();
    object = options.getTag();

    isVisible = options.isVisible();
    clickable = options.isClickable();
  }

  @Override
  public void initJNIInstance(long ptr) {
    // Retries the one-time mapping setup only while no earlier call has succeeded.
    if (!mappingInitialized) {
      mappingInitialized = NativeEngine.initMTMarkerMapping();
    }

    if (!mappingInitialized) {
      LogUtil.logError("create marker fail:markerMapping initialize failed");
      return;
    }
    // An invalid pointer leaves the marker uninitialized without logging.
    if (!checkNativePtrValid(ptr)) {
      return;
    }
    nativeInitialize(this, options, ptr);
  }

  /**
   * Registers the marker name's typeface under a fresh unique name and passes that name to the
   * engine; the name held before is removed from the registry first. Does nothing when the marker
   * is unavailable or has no name typeface.
   */
  public void updateTypefaceName() {
    if (isUnavailable() || getMarkerName() == null || getMarkerName().getTypeface() == null) {
      return;
    }
    TypefaceRegistry.removeTypeface(typefaceName);
    typefaceName = UniqueNameGenerator.nextTypefaceName();
    TypefaceRegistry.putTypeface(typefaceName, getMarkerName().getTypeface());
    nativeUpdateTypeface(typefaceName);
  }

  @Override
  public String getId() {
    // The id exists only after the marker is added to the engine.
    if (!added) {
      return null;
    }
    return super.getId();
  }

  @Override
  public void addToMap() {
    // Order matters: added must be true before the calls below, because each of them checks
    // isUnavailable and would otherwise return without doing anything.
    if (!super.isUnavailable() && !added) {
      nativeAddToMap();
      added = true;

      updateClickable(originalAlpha, clickable);
      // Pushes the selection state from the options to the engine now that the marker exists
      // there.
      setSelect(options.isSelect());

      //Notify marker add
      String markerId = getId();
      updateIconAnimate();
      updateTypefaceName();
      // markerBehaviorListener is used without a null check, so setListener must have been called
      // before addToMap.
      markerBehaviorListener.onIdAssigned(markerId);
    }
  }

  @Override
  public void destroy() {
    if (isUnavailable()) {
      return;
    }
    remove();
  }

  @Override
  public void remove() {
    if (isUnavailable()) {
      return;
    }

    // Removes the container from the map view and the window view from the container, then marks
    // the window released and drops its references so it no longer points at this marker or the
    // map view.
    if (infoWindow != null) {
      // Detach the info window views from the map view
      if (infoWindow.infoContainer != null && infoWindow.infoWindowView != null
          && infoWindow.mapViewRef.get() != null) {
        infoWindow.infoContainer.removeView(infoWindow.infoWindowView);
        infoWindow.mapViewRef.get().removeView(infoWindow.infoContainer);
      }
      infoWindow.released = true;
      // Nullify reference
      infoWindow.markerData = null;
      infoWindow.infoContainer = null;
      infoWindow.mapViewRef = null;
      infoWindow.infoWindowView = null;
      infoWindow = null;
    }

    if (animator != null) {
      animator.cancel();
      animator = null;
    }

    // The listener is notified once and then dropped, so a second remove cannot notify it again.
    if (markerBehaviorListener != null) {
      markerBehaviorListener.onRemoved();
      markerBehaviorListener = null;
    }

    TypefaceRegistry.removeTypeface(typefaceName);

    super.remove();
  }

  /**
   * Only view-based windows (MarkerInfoWindow) react. The anchor moves on every call, but the
   * container is shown or hidden only when the reported visibility differs from engineVisible. For
   * example, two calls with true in a row refresh the content once.
   */
  public void infoWindowChange(float x, float y, boolean isVisible) {
    if (isUnavailable()) {
      return;
    }
    if (!(infoWindow instanceof MarkerInfoWindow)) {
      return;
    }

    infoWindow.onAnchorMoved(x, y);
    if (isVisible != engineVisible) {
      if (isVisible) {
        // Content is refreshed before the container becomes visible, so it does not show stale
        // text.
        refreshInfoWindow();
        MarkerInfoWindow infoWindow = (MarkerInfoWindow) this.infoWindow;
        if (infoWindow.infoContainer != null) {
          if (infoWindow.infoContainer != null) {
            infoWindow.infoContainer.setVisibility(View.VISIBLE);
          }
        }
      } else {
        MarkerInfoWindow infoWindow = (MarkerInfoWindow) this.infoWindow;
        if (infoWindow.infoContainer != null) {
          if (infoWindow.infoContainer != null) {
            infoWindow.infoContainer.setVisibility(View.INVISIBLE);
          }
        }
      }
    }

    engineVisible = isVisible;
  }

  @Override
  public void setVisible(boolean isVisible) {
    if (isUnavailable()) {
      return;
    }
    this.isVisible = isVisible;
    getOptions().visible(isVisible);
    nativeUpdateVisible(isVisible);

    // hideInfoWindow clears isInfoWindowShow, so the value is saved and restored when hiding.
    // After a shown window and setVisible(false), the flag stays true, and a later
    // setVisible(true) reopens the window through showInfoWindow.
    boolean isInfoWindowShow = this.isInfoWindowShow;
    if (isVisible) {
      if (isInfoWindowShow) {
        showInfoWindow();
      } else {
        hideInfoWindow();
      }
    } else {
      hideInfoWindow();
      this.isInfoWindowShow = isInfoWindowShow;
    }
  }

  @Override
  public void setAlpha(float alpha) {
    if (isUnavailable()) {
      return;
    }
    originalAlpha = alpha;
    alpha = GlVersionInfo.convertAlpha(alpha);

    // The options and the engine get the converted alpha, while originalAlpha keeps the value
    // passed in.
    getOptions().alpha(alpha);
    nativeUpdateAlpha(alpha);

    // Unclickable if the marker is transparent
    if(Float.compare(originalAlpha, 0) == 0){
      nativeUpdateClickable(false);
    }else{
      nativeUpdateClickable(clickable);
    }
  }

  @Override
  public Object getTag() {
    // The tag and the object are the same value; neither accessor checks availability, so a tag
    // can be set before the marker is added.
    return getObject();
  }

  @Override
  public void setTag(Object object) {
    setObject(object);
  }

  @Override
  public void setClickable(boolean enable) {
    if (isUnavailable()) {
      return;
    }
    clickable = enable;
    getOptions().clickable(enable);
    // Uses originalAlpha, so a marker made transparent through setAlpha stays unclickable even
    // when enable is true.
    updateClickable(originalAlpha, clickable);
  }

  /**
   * The engine sees the marker as clickable only when it is visible, its alpha is not exactly 0
   * and curClick is true.
   */
  private void updateClickable(float curAlpha, boolean curClick){
    if (isUnavailable()) {
      return;
    }
    // Unclickable if the marker is either
    // invisible or transparent
    if(Float.compare(curAlpha, 0) == 0 || !isVisible){
      nativeUpdateClickable(false);
    }else{
      nativeUpdateClickable(curClick);
    }
  }

  @Override
  public void setObject(Object object) {
    this.object = object;
    getOptions().tag(object);
  }

  @Override
  public Object getObject() {
    return object;
  }

  @Override
  public LatLng getPosition() {
    if (isUnavailable()) {
      return null;
    }
    // The position is read from the engine rather than from the options, so it includes
    // native-side moves such as those made by setPositionByPixels.
    return nativeGetPosition();
  }

  @Override
  public void setPosition(LatLng position) {
    if (isUnavailable()) {
      return;
    }
    // A null position is ignored, leaving the current position in place.
    if (position == null) {
      return;
    }
    getOptions().position(position);
    nativeUpdatePosition(position);
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public void setTitle(String title) {
    if (isUnavailable()) {
      return;
    }
    this.title = title;
    getOptions().title(title);
    // The title is still stored when no info window exists yet; createInfoWindow reads it from the
    // options later.
    if(infoWindow == null) {
      return;
    }
    infoWindow.updateInfoWindow();
  }

  @Override
  public String getSnippet() {
    return this.snippet;
  }

  @Override
  public void setSnippet(String snippet) {
    if (isUnavailable()) {
      return;
    }
    this.snippet = snippet;
    getOptions().snippet(snippet);
    if(infoWindow == null) {
      return;
    }
    infoWindow.updateInfoWindow();
  }

  @Override
  public void setAnchor(float anchorU, float anchorV) {
    if (isUnavailable()) {
      return;
    }

    this.anchorU = anchorU;
    this.anchorV = anchorV;
    getOptions().anchor(anchorU, anchorV);

    nativeUpdateAnchor(anchorU, anchorV);
  }

  public void setListener(MarkerContext markerBehaviorListener) {
    // Uses checkRemoved instead of isUnavailable, so the listener can be attached before addToMap,
    // which requires it.
    if (checkRemoved()) {
      return;
    }
    this.markerBehaviorListener = markerBehaviorListener;
    if (infoWindow == null) {
      return;
    }
    // An info window created earlier would otherwise keep its old listener.
    infoWindow.attachMarker(markerBehaviorListener);
  }

  @Override
  public void setOffset(int x, int y) {
    if (isUnavailable()) {
      return;
    }
    this.offsetX = x;
    this.offsetY = y;
    getOptions().offset(x, y);

    nativeUpdateOffset(x, y);
  }

  @Override
  public boolean isDraggable() {
    return isDraggable;
  }

  @Override
  public void setDraggable(boolean isDraggable) {
    if (isUnavailable()) {
      return;
    }
    this.isDraggable = isDraggable;
    getOptions().draggable(isDraggable);

    nativeUpdateDraggable(isDraggable);
  }

  @Override
  public void showInfoWindow() {
    if (isUnavailable() || !isInfoWindowEnable()) {
      return;
    }
    // The window is built on first show; a disabled window is never created here.
    if (infoWindow == null) {
      createInfoWindow();
    }

    refreshInfoWindow();

    nativeShowInfoWindow();
    isInfoWindowShow = true;
  }

  /**
   * Picks a view-based window when the options ask for one and a snapshot window otherwise,
   * attaches the listener if one is set, and fills in the content at once.
   */
  private void createInfoWindow() {
    if (isUnavailable()) {
      return;
    }
      if (getOptions().isViewInfoWindow()) {
          infoWindow = new MarkerInfoWindow(getOptions());
      } else {
          infoWindow = new SnapshotInfoWindowOverlay(getOptions());
      }
      if (markerBehaviorListener != null) {
          infoWindow.attachMarker(markerBehaviorListener);
      }
      infoWindow.updateInfoWindow();
  }

  /**
   * Returns the measure specs saved by the info window as {width, height}, or null when no window
   * or no window view exists.
   */
  public int[] getInfoWindowSize() {
    if (infoWindow == null) {
        return null;
    }
      if (infoWindow.infoWindowView != null) {
          return new int[]{infoWindow.measuredWidthSpec, infoWindow.measuredHeightSpec};
      }
      return null;
  }

  @Override
  public void refreshInfoWindow() {
    if (isUnavailable() || !isInfoWindowEnable()) {
      return;
    }
    if (infoWindow != null) {
      infoWindow.updateInfoWindow();
    }
  }

  @Override
  public void hideInfoWindow() {
    if (isUnavailable()) {
      return;
    }
    // When the window is disabled or not yet created, isInfoWindowShow is left unchanged.
    if (!isInfoWindowEnable()) {
      return;
    }
    if (infoWindow == null) {
      return;
    }
    nativeHideInfoWindow();
    isInfoWindowShow = false;
  }

  @Override
  public boolean isInfoWindowShown() {
    return isInfoWindowShow;
  }

  @Override
  public void setRotateAngle(float rotate) {
    if (isUnavailable()) {
      return;
    }

    // The converted angle is stored in the field, so getRotateAngle returns it even when the
    // engine is told 0 below.
    rotate = GlVersionInfo.convertRotateAngle(rotate);
    this.rotate = rotate;

    getOptions().rotateAngle(rotate);

    // Apply rotate icon interceptor on android layer
    if(mRotateIconInterceptor != null) {
      BitmapDescriptor newBitmap = mRotateIconInterceptor.interceptRotateIcon(rotate);
      if(newBitmap != null){
        setIcon(newBitmap);
      }

      // Disable engine rotate
      getOptions().rotateAngle(0);
      rotate = 0;
    }

    nativeUpdateRotateAngle(rotate);
  }

  @Override
  public float getRotateAngle() {
    return this.rotate;
  }

  @Override
  public void startAnimation(Animation animation) {
    if (isUnavailable()) {
      return;
    }
    if (animation == null) {
      return;
    }
    // Only one animator runs at a time; starting a new animation cancels the running one,
    // including a frame animation from updateIconAnimate.
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    // The factory may return null, in which case no animation runs.
    animator = AnimatorFactory.create(this, animation);
    if (animator != null) {
      animator.start();
    }
  }

  @Override
  public float getScale() {
    return scale;
  }

  @Override
  public void setScale(float scale) {
    if (isUnavailable()) {
      return;
    }
    // Negative scales are clamped to 0, as in resolveOptions.
    if (scale < 0) {
      scale = 0;
    }
    this.scale = scale;
    getOptions().scale(scale);
    nativeUpdateScale(scale);
  }

  @Override
  public void setLevel(int level) {
    if (isUnavailable()) {
      return;
    }
    // The converted level goes only to the options and the engine; no field keeps it.
    level = GlVersionInfo.convertLevel(level);
    getOptions().level(level);
    nativeUpdateLevel(level);
  }

  @Override
  public void setPositionByPixels(int x, int y){
    if (isUnavailable()) {
      return;
    }
    nativeUpdatePositionByPixels(x,y);
  }

  @Override
  public void setInfoWindowEnable(boolean isEnable) {
    if (isUnavailable()) {
      return;
    }

    isInfoWindowEnable = isEnable;
    getOptions().infoWindowEnable(isEnable);

    // The window is created even when isEnable is false, so later content updates have a window to
    // reach.
    if (infoWindow == null) {
      createInfoWindow();
    }

    nativeUpdateInfoWindowEnable(isEnable);
  }

  @Override
  public boolean isInfoWindowEnable() {
    return isInfoWindowEnable;
  }

  @Override
  public void setToTop() {
    nativeUpdateToTop();
  }

  @Override
  public void setOptions(MarkerOptions options) {
    if (isUnavailable()) {
      return;
    }

    // updateIconAnimate runs before resolveOptions and reads the new options directly, restarting
    // any frame animation from the new icon list.
    OverlayOptionsUtils.normalizeMarkerOptions(options);
    this.options = options;

    updateIconAnimate();
    resolveOptions();
    nativeUpdateOptions(options);
    updateTypefaceName();
  }

  /**
   * Plays the options' icon list as a repeating frame animation and does nothing when the list is
   * null or empty. Duration in ms is count * 1000 / (60 / period), so each icon lasts period
   * sixtieths of a second. For example, 4 icons with period 15 give 4 * 1000 / 4 = 1000 ms. A
   * period of 0 makes the divisor infinite and the duration 0.
   */
  private void updateIconAnimate() {
    if (isUnavailable()) {
      return;
    }
    if (((MarkerOptions) options).getIcons() == null || ((MarkerOptions) options).getIcons().size() == 0) {
      return;
    }
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    FrameAnimation frameAnimation = new FrameAnimation(((MarkerOptions) options).getIcons().toArray(new BitmapDescriptor[0]));
    frameAnimation.setDuration((int) (((MarkerOptions) options).getIcons().size() * 1000f / ((60f / ((MarkerOptions) options).getPeriod()))));
    frameAnimation.setRepeatMode(Animation.RepeatMode.RESTART);
    animator = AnimatorFactory.create(this, frameAnimation);
    if (animator != null) {
      animator.start();
    }
  }

  @Override
  public MarkerOptions getOptions(Context context) {
    return options;
  }

  @Override
  public void setRotateIconInterceptor(IMarker.RotateIconInterceptor values) {
    if (isUnavailable()) {
      return;
    }

    // A null interceptor is ignored; removeRotateIconInterceptor clears it instead.
    if(values != null){
      mRotateIconInterceptor = values;
      // Re-applies the stored angle so the new interceptor takes effect immediately.
      setRotateAngle(getRotateAngle());
    }
  }

  @Override
  public void removeRotateIconInterceptor(){
    if (isUnavailable()) {
      return;
    }
    mRotateIconInterceptor = null;
    // Re-applying the stored angle hands rotation back to the engine, since there is no longer an
    // interceptor to zero it.
    setRotateAngle(getRotateAngle());
  }

  @Override
  public void setSelect(boolean isSelect) {
    setSelect(isSelect, true);
  }

  /**
   * With notifyNativeNode false, only the Java-side state and options change, for cases where the
   * engine already has the new selection.
   */
  public void setSelect(boolean isSelect, boolean notifyNativeNode) {
    if (isUnavailable()) {
      return;
    }
    getOptions().select(isSelect);
    this.isSelect = isSelect;
    if (notifyNativeNode) {
      nativeUpdateSelect(isSelect);
    }
  }

  @Override
  public boolean isSelect() {
    return isSelect;
  }

  /**
   * Retrieve the anchor U offset of the marker.
   */
  @Override
  public float getAnchorU() {
    return anchorU;
  }

  /**
   * Retrieve the anchor V offset of the marker.
   */
  @Override
  public float getAnchorV() {
    return anchorV;
  }

  /**
   * Retrieve the X offset of the marker.
   */
  @Override
  public int getOffsetX() {
    return offsetX;
  }

  /**
   * Retrieve the Y offset of the marker.
   */
  @Override
  public int getOffsetY() {
    return offsetY;
  }

  /**
   * Retrieve the X offset of the information window.
   */
  @Override
  public int getInfoWindowOffsetX() {
    return infoWindowOffsetX;
  }

  @Override
  public int getInfoWindowOffsetY() {
    return infoWindowOffsetY;
  }

  @Override
  public void setAllowOverlap(boolean allowOverlap) {
    if (isUnavailable()) {
      return;
    }
    getOptions().allowOverlap(allowOverlap);
    nativeUpdateAllowOverlap(allowOverlap);
  }

  @Override
  public void setIgnorePlacement(final boolean ignorePlacement) {
    if (isUnavailable()) {
      return;
    }
    getOptions().ignorePlacement(ignorePlacement);
    nativeUpdateIgnorePlacement(ignorePlacement);
  }

  @Override
  public void setMarkerName(MarkerOptions.MarkerName markerName) {
    if (isUnavailable()) {
      return;
    }
    if (markerName == null) {
      return;
    }
    // The typeface is refreshed after the engine gets the new name, so the name's typeface is
    // registered under a new unique name.
    getOptions().markerName(markerName);

    nativeUpdateMarkerName(markerName);
    updateTypefaceName();
  }

  @Override
  public MarkerOptions.MarkerName getMarkerName() {
    return getOptions().getMarkerName();
  }

  @Override
  public void setMarkerName(String markerName) {
    if (isUnavailable()) {
      return;
    }
    if (markerName == null) {
      return;
    }
    // Unlike the MarkerName overload, the string form does not refresh the typeface.
    getOptions().markerName(markerName);
    nativeUpdateMarkerNameString(markerName);
  }

  @Override
  public void setMarkerNameSize(int size) {
    if (isUnavailable()) {
      return;
    }

    // The size reaches the engine even when no MarkerName object exists to record it.
    if (getMarkerName() != null) {
      getMarkerName().size(size);
    }
    nativeUpdateMarkerNameSize(size);
  }

  @Override
  public void setMarkerNameColor(int color) {
    if (isUnavailable()) {
      return;
    }

    if (getMarkerName() != null) {
      getMarkerName().color(color);
    }
    nativeUpdateMarkerNameColor(color);
  }

  @Override
  public void setInfoWindowOffset(int x, int y) {
    if (isUnavailable()) {
      return;
    }
    // The two-argument form always passes true as the third argument.
    this.setInfoWindowOffset(x, y, true);
  }

  @Override
  public void setInfoWindowOffset(int infoWindowOffsetX, int infoWindowOffsetY, boolean checkOverlap) {
    if (isUnavailable()) {
      return;
    }
    this.infoWindowOffsetX = infoWindowOffsetX;
    this.infoWindowOffsetY = infoWindowOffsetY;

    getOptions().setInfoWindowOffset(infoWindowOffsetX, infoWindowOffsetY);
    nativeUpdateInfoWindowOffset(infoWindowOffsetX, infoWindowOffsetY, checkOverlap);
  }

  @Override
  public void setNameAroundIcon(boolean enable) {
    if (isUnavailable()) {
      return;
    }

    getOptions().nameAroundIcon(enable);
    nativeUpdateNameAroundIcon(enable);
  }

  @Override
  public int getInfoWindowLevel() {
    return infoWindowLevel;
  }

  @Override
  public float getInfoWindowZIndex() {
    return infoWindowZIndex;
  }

  @Override
  public void setInfoWindowZIndex(float infoWindowZIndex) {
    if (isUnavailable()) {
      return;
    }
    this.infoWindowZIndex = infoWindowZIndex;

    getOptions().infoWindowZIndex(infoWindowZIndex);
    // The z-index is stored even when the window is disabled, but only sent to the engine while it
    // is enabled.
    if (!isInfoWindowEnable()) {
      return;
    }
    nativeUpdateInfoWindowZIndex(infoWindowZIndex);
  }

  @Override
  public boolean isInfoWindowAllowOverlap() {
    return isInfoWindowAllowOverlap;
  }

  @Override
  public void setInfoWindowAllowOverlap(boolean allowOverlap) {
    if (isUnavailable()) {
      return;
    }
    this.isInfoWindowAllowOverlap = allowOverlap;

    getOptions().infoWindowAllowOverlap(allowOverlap);
    nativeUpdateInfoWindowAllowOverlap(allowOverlap);
  }

  @Override
  public boolean isInfoWindowIgnorePlacement() {
    return isInfoWindowIgnorePlacement;
  }

  @Override
  public void setInfoWindowIgnorePlacement(boolean ignorePlacement) {
    if (isUnavailable()) {
      return;
    }
    this.isInfoWindowIgnorePlacement = ignorePlacement;

    getOptions().infoWindowIgnorePlacement(ignorePlacement);
    nativeUpdateInfoWindowIgnorePlacement(ignorePlacement);
  }

  @Override
  public void setIcon(BitmapDescriptor icon) {
    if (isUnavailable()) {
      return;
    }
    if (icon == null) {
      return;
    }
    // Setting the current icon again is skipped, so the engine does no redundant update.
    if (icon.equals(getIcon())) {
      return;
    }
    this.bitmapDescriptor = icon;
    getOptions().icon(icon);

    nativeUpdateIcon(icon);
  }

  @Override
  @Nullable
  public BitmapDescriptor getIcon() {
    return bitmapDescriptor;
  }

  @Override
  public void setInfoWindowImage(BitmapDescriptor image) {
    if (isUnavailable()) {
      return;
    }
    nativeUpdateInfoWindowImage(image);
  }

  @Override
  public void setViewCalloutSize(int width, int height) {
    if (isUnavailable()) {
      return;
    }
    nativeUpdateViewCalloutSize(width, height);
  }

  @Override
  public boolean isVisible() {
    return isVisible;
  }

  @Override
  public float getZIndex() {
    return zIndex;
  }

  @Override
  public void setZIndex(float zIndex) {
    if (isUnavailable()) {
      return;
    }
    this.zIndex = zIndex;
    getOptions().zIndex(zIndex);

    nativeUpdateZIndex(zIndex);
  }

  @Override
  public void setSmallIcon(BitmapDescriptor icon) {
    if (isUnavailable()) {
      return;
    }

    if (icon == null) {
      return;
    }

    if (icon.equals(smallIcon)) {
      return;
    }
    getOptions().smallIcon(icon);
    nativeUpdateSmallIcon(icon);
  }

  @Override
  public void setIconRichText(String text, List<BitmapDescriptor> images) {
    if (isUnavailable()) {
      return;
    }

    // An empty or null text is ignored and leaves the current icon in place.
    if(TextUtils.isEmpty(text)) {
      // Text should at least have 1 char length
      return;
    }

    // Clearing the stored icon makes getIcon return null for a rich-text marker, and a later
    // setIcon with the former bitmap is no longer skipped as equal.
    this.bitmapDescriptor = null;
    getOptions().iconRichText(text, images);
    nativeUpdateIconRichText(text, images);
  }

  @Override
  public void setCollisionType(MarkerCollisionType type) {
    if (isUnavailable()) {
      return;
    }

    if (type == null) {
      return;
    }

    getOptions().collisionType(type);
    nativeUpdateCollisionType(type);
  }

  @Override
  public boolean isUnavailable() {
    // True after the base overlay becomes unavailable and also before addToMap has run.
    return super.isUnavailable()
        || !added
        ;
  }

  @Override
  public Object getPlatformMarker() {
    return this;
  }

  /**
   * Implemented in native code; the Java methods above update the fields and options first, then
   * call the matching method below to reach the engine.
   */
  @Override
  public native void nativeDestroy();

  @Override
  public native String nativeGetId();

  private native void nativeInitialize(MTMarker marker, MarkerOptions options, long jniInstance);

  private native void nativeUpdateSelect(boolean isSelect);

  private native void nativeUpdateDraggable(boolean isDraggable);

  public native void nativeUpdateVisible(boolean isVisible);

  private native LatLng nativeGetPosition();

  private native void nativeUpdatePosition(LatLng position);

  private native void nativeUpdateAnchor(float anchorU, float anchorV);

  private native void nativeUpdateAlpha(float alpha);

  private native void nativeUpdateClickable(boolean isClickable);

  public native void nativeUpdateZIndex(float zIndex);

  private native void nativeUpdateOffset(int offsetX, int offsetY);

  private native void nativeUpdateLevel(int level);

  private native void nativeUpdatePositionByPixels(int x, int y);

  private native void nativeUpdateToTop();

  private native void nativeUpdateInfoWindowEnable(boolean enable);

  private native void nativeUpdateInfoWindowOffset(int x, int y, boolean store);

  private native void nativeUpdateInfoWindowZIndex(float infoWindowZIndex);

  private native void nativeUpdateInfoWindowAllowOverlap(boolean allowOverlap);

  private native void nativeUpdateInfoWindowIgnorePlacement(boolean ignorePlacement);

  private native void nativeUpdateRotateAngle(float rotateAngle);

  private native void nativeUpdateScale(float scale);

  private native void nativeUpdateOptions(MarkerOptions options);

  private native void nativeUpdateIcon(BitmapDescriptor bitmapDescriptor);

  private native void nativeUpdateViewCalloutSize(int width, int height);

  private native void nativeUpdateSmallIcon(BitmapDescriptor smallIcon);

  private native void nativeUpdateMarkerNameColor(int color);

  private native void nativeUpdateMarkerNameSize(int size);

  private native void nativeUpdateMarkerName(MarkerOptions.MarkerName markerName);

  private native void nativeUpdateMarkerNameString(String markerName);

  private native void nativeUpdateNameAroundIcon(boolean enable);

  private native void nativeUpdateCollisionType(MarkerCollisionType type);
  private native void nativeUpdateAllowOverlap(boolean val);
  private native void nativeUpdateIgnorePlacement(boolean val);

  private native void nativeShowInfoWindow();

  private native void nativeHideInfoWindow();

  private native void nativeAddToMap();

  private native void nativeUpdateInfoWindowImage(BitmapDescriptor image);

  private native void nativeUpdateIconRichText(String text, List<BitmapDescriptor> images);

  private native void nativeUpdateTypeface(String typefaceName);
}
