/*
 * Configures a native map engine through JNI before a map view uses it, and guards every call on
 * whether that engine exists. The constructor runs only if the native libraries are loaded. It
 * creates the native object, then pushes the fixed settings: URL parameters, render switches,
 * screen scale, logo and compass bitmaps, log options and remote config flags. After that, callers
 * chain the public setters for per-map options and finally call destroyNative. Every native call
 * except nativeInitialize and nativeSetHornConfig sits behind isAvailable, so when native setup
 * did not happen, calls become no-ops that still return this.
 */
package com.sankuai.meituan.mapsdk.mt.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.core.widgets.LogoImageProvider;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.ErrorInfo2;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.DensityUtils;
import com.sankuai.meituan.mapsdk.maps.MapsInitializer;
import com.sankuai.meituan.mapsdk.maps.interfaces.ZoomMode;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.CoordinateType;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;
import com.sankuai.meituan.mapsdk.maps.model.Platform;
import com.sankuai.meituan.mapsdk.maps.model.RestrictBoundsFitMode;
import com.sankuai.meituan.mapsdk.mt.MTMapInitializer;
import com.sankuai.meituan.mapsdk.mt.egl.SharedEngineManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * One instance holds one native engine-options object, addressed by nativePtr. The public setters
 * only forward to native code, and only while that pointer is non-zero. Apart from the fields, no
 * Java-side copy of the chosen options is kept.
 */
public class NativeEngineOptions {
    /**
     * When this is set and PatchProxy.isSupport returns true, every method passes its boxed
     * arguments to PatchProxy.accessDispatch and skips its own body. Setters then return whatever
     * the dispatch returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero means there is no native object behind this instance. isAvailable reads only this
     * field, and every guarded method returns early while it is zero.
     */
    public long nativePtr;
    /**
     * Widget image type used for the compass bitmap. It is kept apart from the logo types 1, 2, 5
     * and 3 that the constructor passes to setLogoImage.
     */
    public static final int IMAGE_TYPE_COMPASS = 10;

    static{
        Paladin.record(-1977681560382433749L);
    }
    /**
     * Assigned only on the loaded-libraries path of the constructor, and stays null otherwise.
     * setLogoImage dereferences it without a check, so it must be set before any logo is pushed.
     */
    public LogoImageProvider logoImageProvider;
    /**
     * Stays null when the native libraries were not loaded, because the assignment sits inside the
     * loaded branch.
     */
    public String mapKey;
    /**
     * Holds the application context rather than the one passed in, so a short-lived context such
     * as an Activity is not kept reachable. setCompassImage reads resources through it.
     */
    public Context appContext;

    /**
     * Builds the native object and applies every startup setting in a fixed order.
     * nativeInitialize comes first because each later step checks isAvailable. A null platform
     * only drops the containerPlatform parameter here, and setLogOptions falls back to NATIVE.
     * context must be non-null, since getApplicationContext is called on it before any check.
     */
    public NativeEngineOptions(Context context, String mapKey, Platform platform, String containerBiz) {
        // Patched path: the arguments go to the redirect, and none of the setup below runs.
        if (PatchProxy.isSupport(new Object[]{context, mapKey, platform, containerBiz}, this, changeQuickRedirect, false, "7fdab3d4b942294ad28e48fc89fe4eb3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, mapKey, platform, containerBiz}, this, changeQuickRedirect, false, "7fdab3d4b942294ad28e48fc89fe4eb3");
            return;
        }
        // Set before the library check, so appContext is filled even when the native side is never
        // initialized.
        this.appContext = context.getApplicationContext();
        // Without the native libraries, no native method can be called. The object is left with
        // nativePtr at zero and a null mapKey, so later setters do nothing.
        if (MTMapInitializer.isLoaded()) {
            // Must run before every other step below. Each of them tests nativePtr, so moving a
            // setter above this line would turn it into a silent no-op.
            nativeInitialize();
            this.mapKey = mapKey;
            // Builds an ampersand-joined query string, for example key=abc&appid=<cat
            // id>&deviceModel=<Build.MODEL>&osVersion=Android <release>&esVersion=<GL version>.
            // Values are inserted as String.format gives them, so a null mapKey becomes the text
            // key=null.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("%s=%s", "key", mapKey));
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=%s", "appid", MapsInitializer.getCatAppId()));
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=%s", "deviceModel", Build.MODEL));
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=%s", "osVersion", "Android " + Build.VERSION.RELEASE));
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=%s", "esVersion", GlVersionInfo.getVersion()));

            // Optional pair, added only for a non-null platform. Its toString is lowercased, so a
            // value printing as NATIVE is sent as native.
            if (platform != null) {
                stringBuilder.append("&");
                stringBuilder.append(String.format("%s=%s", "containerPlatform", platform.toString()
                        .toLowerCase()));
            }
            // TextUtils.isEmpty covers both null and an empty string, so neither adds a
            // containerBiz pair.
            if (!TextUtils.isEmpty(containerBiz)) {
                stringBuilder.append("&");
                stringBuilder.append(String.format("%s=%s", "containerBiz", containerBiz));
            }
            // Handed to native code in one call, after every pair has been appended.
            userUrlParameters(stringBuilder.toString());

            // Takes the per-key render switch from MapConfig, passing RENDER_FUNC_DEFAULT as the
            // fallback.
            int renderFuncSwitch = MapConfig.getNewMapSymbolRender(mapKey, MapConfig.RENDER_FUNC_DEFAULT);
            renderFuncSwitch(renderFuncSwitch);

            // Read once and reused by both enableSeparateMapFree and setHornConfig, so the two
            // native calls get the same flag.
            boolean separateMapFree = MapConfig.isEnableSeparateMapFree(mapKey);
            enableSeparateMapFree(separateMapFree);
            // Screen density from DensityUtils becomes the native screen scale.
            setScreenScale(DensityUtils.getDensity());
            // Must be created before the setLogoImage calls below, which dereference it.
            logoImageProvider = new LogoImageProvider(context, false);
            setLogoImage(1);
            setLogoImage(2);
            setLogoImage(5);
            setLogoImage(3);
            // The compass bitmap is decoded from resources here instead of coming from the logo
            // provider.
            setCompassImage();
            // Log options take the same mapKey and platform that built the URL parameters above.
            setLogOptions(mapKey, platform);
            // Runs last. Unlike the other setup steps it has no isAvailable guard, so it relies on
            // nativeInitialize having run just above.
            setHornConfig(mapKey, separateMapFree);
        } else {
            // Only this message is logged. No exception is thrown, and the caller still gets an
            // instance whose setters do nothing.
            LogUtil.e("[NativeEngineOptions] So libraries haven't loaded, can't run `nativeInitialize`.");
        }
    }

    /**
     * Returns the raw native handle, zero when the native side was never initialized.
     */
    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * Null when the constructor took the libraries-not-loaded branch.
     */
    public String getMapKey() {
        return mapKey;
    }

    /**
     * The single gate for every guarded native call in this class.
     */
    private boolean isAvailable() {
        return nativePtr != 0;
    }


    /**
     * Private and called only from the constructor. It is skipped when there is no native object.
     */
    private void setScreenScale(float screenScale) {
        if (PatchProxy.isSupport(new Object[]{new Float(screenScale)}, this, changeQuickRedirect, false, "c7687c0932a4d607486e2bdff57e063f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(screenScale)}, this, changeQuickRedirect, false, "c7687c0932a4d607486e2bdff57e063f");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeSetScreenScale(screenScale);
    }

    /**
     * Chainable setter. A null or empty path is ignored, so an earlier native value is not cleared
     * by passing an empty string.
     */
    public NativeEngineOptions localDataPath(String localDataPath) {
        if (PatchProxy.isSupport(new Object[]{localDataPath}, this, changeQuickRedirect, false, "e341b9c039e2887167a11ed5e6a88f99", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{localDataPath}, this, changeQuickRedirect, false, "e341b9c039e2887167a11ed5e6a88f99");
        }
        if (!isAvailable()) {
            return this;
        }
        if (!TextUtils.isEmpty(localDataPath)) {
            nativeSetLocalDataPath(localDataPath);
        }
        return this;
    }

    /**
     * Same pattern as localDataPath: guard on the native object, ignore null or empty input,
     * return this.
     */
    public NativeEngineOptions mapStyle(String mapStyle) {
        if (PatchProxy.isSupport(new Object[]{mapStyle}, this, changeQuickRedirect, false, "2bf01b29cd94f2299f9a5c9cb93297fc", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{mapStyle}, this, changeQuickRedirect, false, "2bf01b29cd94f2299f9a5c9cb93297fc");
        }
        if (!isAvailable()) {
            return this;
        }
        if (!TextUtils.isEmpty(mapStyle)) {
            nativeSetMapStyle(mapStyle);
        }
        return this;
    }

    /**
     * A null or empty colour string leaves the native style colour untouched.
     */
    public NativeEngineOptions mapStyleColor(String mapStyleColor) {
        if (PatchProxy.isSupport(new Object[]{mapStyleColor}, this, changeQuickRedirect, false, "20e3ce6b40001a688bbb62e4214f779b", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{mapStyleColor}, this, changeQuickRedirect, false, "20e3ce6b40001a688bbb62e4214f779b");
        }
        if (!isAvailable()) {
            return this;
        }
        if (!TextUtils.isEmpty(mapStyleColor)) {
            nativeSetMapStyleColor(mapStyleColor);
        }
        return this;
    }

    /**
     * Forwards to a separate native entry from mapStyle, and skips null or empty input in the same
     * way.
     */
    public NativeEngineOptions localMapStyle(String mapStyle) {
        if (PatchProxy.isSupport(new Object[]{mapStyle}, this, changeQuickRedirect, false, "bd7ad55c7aeb2ebfbe52736d85b5283c", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{mapStyle}, this, changeQuickRedirect, false, "bd7ad55c7aeb2ebfbe52736d85b5283c");
        }
        if (!isAvailable()) {
            return this;
        }
        if (!TextUtils.isEmpty(mapStyle)) {
            nativeSetLocalMapStyle(mapStyle);
        }
        return this;
    }

    /**
     * Private. It receives the query string the constructor built and passes it to native code
     * unchanged.
     */
    private void userUrlParameters(String userUrlParameters) {
        if (PatchProxy.isSupport(new Object[]{userUrlParameters}, this, changeQuickRedirect, false, "79b96f01da6ef94bcc8eeb126c91fac2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{userUrlParameters}, this, changeQuickRedirect, false, "79b96f01da6ef94bcc8eeb126c91fac2");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeSetUserUrlParameters(userUrlParameters);
    }

    /**
     * A null cameraPosition skips the native call entirely, and the four padding values are then
     * ignored too. Otherwise all five arguments go to native code unchanged.
     */
    public NativeEngineOptions initCamera(CameraPosition cameraPosition, int padding, int paddingLeft, int paddingRight, int paddingBottom) {
        if (PatchProxy.isSupport(new Object[]{cameraPosition, new Integer(padding), new Integer(paddingLeft), new Integer(paddingRight), new Integer(paddingBottom)}, this, changeQuickRedirect, false, "870c54c96b3b5f21ed5ae58d125b6c93", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{cameraPosition, new Integer(padding), new Integer(paddingLeft), new Integer(paddingRight), new Integer(paddingBottom)}, this, changeQuickRedirect, false, "870c54c96b3b5f21ed5ae58d125b6c93");
        }
        if (!isAvailable()) {
            return this;
        }
        if (cameraPosition != null) {
            nativeSetInitCamera(cameraPosition, padding, paddingLeft, paddingRight, paddingBottom);
        }
        return this;
    }

    /**
     * Only the enum's getValue integer crosses to native code, and a null zoomMode is ignored.
     */
    public NativeEngineOptions zoomMode(ZoomMode zoomMode) {
        if (PatchProxy.isSupport(new Object[]{zoomMode}, this, changeQuickRedirect, false, "f097968de7fbf50dda7f6332e53dee1e", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{zoomMode}, this, changeQuickRedirect, false, "f097968de7fbf50dda7f6332e53dee1e");
        }
        if (!isAvailable()) {
            return this;
        }
        if (zoomMode != null) {
            nativeSetZoomMode(zoomMode.getValue());
        }
        return this;
    }

    /**
     * Unlike most setters, a null argument is not skipped here. It falls back to VECTOR, and
     * MapConfig then has the final say.
     */
    public NativeEngineOptions basemapSourceType(MapViewOptions.BasemapSourceType basemapSourceType) {
        if (PatchProxy.isSupport(new Object[]{basemapSourceType}, this, changeQuickRedirect, false, "5f0e7eafafa17bd2560a5492790fb432", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{basemapSourceType}, this, changeQuickRedirect, false, "5f0e7eafafa17bd2560a5492790fb432");
        }
        if (isAvailable()) {
            // Default value, used when the caller passes null.
            int sourceType = MapViewOptions.BasemapSourceType.VECTOR.getValue();
            if (basemapSourceType != null) {
                sourceType = basemapSourceType.getValue();
            }
            // MapConfig gets the map key and the chosen value and returns the type actually sent.
            // So null in, with no config for the key, takes VECTOR's value through this call.
            sourceType = MapConfig.getBaseMapSourceType(mapKey, sourceType);
            nativeSetBasemapSourceType(sourceType);
        }
        return this;
    }

    /**
     * Has no null case: the boolean goes straight to native code once the native object exists.
     */
    public NativeEngineOptions preload(boolean preload) {
        if (PatchProxy.isSupport(new Object[]{new Byte(preload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "38934262bde3c51eb33c4c957fd23ba0", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Byte(preload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "38934262bde3c51eb33c4c957fd23ba0");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetPreload(preload);
        return this;
    }

    /**
     * The flag passes through unchanged. setHornConfig separately sends overseas settings read
     * from MapConfig.
     */
    public NativeEngineOptions useOverseasMap(boolean useOverseasMap) {
        if (PatchProxy.isSupport(new Object[]{new Byte(useOverseasMap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87d618c841ea2f2c7f0fe0133b67b431", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Byte(useOverseasMap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "87d618c841ea2f2c7f0fe0133b67b431");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetUseOverseasMap(useOverseasMap);
        return this;
    }

    /**
     * Private. The constructor calls it with the value read from MapConfig for the map key.
     */
    private void enableSeparateMapFree(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4fa10fefa900d4c4b598d47109f1482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4fa10fefa900d4c4b598d47109f1482");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeSetSeparateMapFreeEnabled(enable);
    }

    /**
     * Public but returns void, so it cannot be chained like the NativeEngineOptions setters. The
     * constructor also calls it with the value from MapConfig.
     */
    public void renderFuncSwitch(int funcSwitch) {
        if (PatchProxy.isSupport(new Object[]{new Integer(funcSwitch)}, this, changeQuickRedirect, false, "11e79f39b5b19a71e879daca0ffca067", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(funcSwitch)}, this, changeQuickRedirect, false, "11e79f39b5b19a71e879daca0ffca067");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeSetRenderFuncSwitch(funcSwitch);
    }

    /**
     * Returns void like renderFuncSwitch. The level integer is forwarded unchanged.
     */
    public void deviceLevel(int level) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "6fa72641c4229699a83e0730d1b0ad40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, "6fa72641c4229699a83e0730d1b0ad40");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeSetDeviceLevel(level);
    }

    /**
     * The colour integer is forwarded unchanged, with no range check on the Java side.
     */
    public NativeEngineOptions tileBackgroundColor(int tileBackgroundColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tileBackgroundColor)}, this, changeQuickRedirect, false, "54e9895b7a8321a41bc56166f5b08ad3", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Integer(tileBackgroundColor)}, this, changeQuickRedirect, false, "54e9895b7a8321a41bc56166f5b08ad3");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetTileBackgroundColor(tileBackgroundColor);
        return this;
    }

    /**
     * Both arguments are required. If bounds or fitMode is null, nothing is sent, and an earlier
     * restriction is not cleared from here.
     */
    public NativeEngineOptions boundsForCameraTarget(LatLngBounds bounds, RestrictBoundsFitMode fitMode) {
        if (PatchProxy.isSupport(new Object[]{bounds, fitMode}, this, changeQuickRedirect, false, "4a981c91db2b37b90b2a4c30fddba8d5", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{bounds, fitMode}, this, changeQuickRedirect, false, "4a981c91db2b37b90b2a4c30fddba8d5");
        }
        if (!isAvailable()) {
            return this;
        }
        if (bounds != null && fitMode != null) {
            nativeSetBoundsForCameraTarget(bounds, fitMode.getValue());
        }
        return this;
    }

    /**
     * Sends the enum's value field, not its ordinal. A null type is ignored.
     */
    public NativeEngineOptions coordinateType(CoordinateType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "631523c14e2fba6cbbc4725568037352", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "631523c14e2fba6cbbc4725568037352");
        }
        if (!isAvailable()) {
            return this;
        }
        if (null != type) {
            nativeSetCoordinateType(type.value);
        }
        return this;
    }

    /**
     * A plain boolean pass-through behind the availability guard.
     */
    public NativeEngineOptions renderInterruptable(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "380b6916da8b5ddad123532dd25a0caa", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "380b6916da8b5ddad123532dd25a0caa");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetRenderInterruptable(enabled);
        return this;
    }


    /**
     * The same integer is both the key asked of logoImageProvider and the widget image type sent
     * to native code. For example, type 2 fetches logo 2 and stores it in native slot 2.
     */
    private void setLogoImage(int logoImageBitmap2Default) {
        if (PatchProxy.isSupport(new Object[]{new Integer(logoImageBitmap2Default)}, this, changeQuickRedirect, false, "7a0793392fe1a461cb67c32838f6379f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(logoImageBitmap2Default)}, this, changeQuickRedirect, false, "7a0793392fe1a461cb67c32838f6379f");
            return;
        }
        // The two locals hold the same number, so the provider key and the native type cannot
        // differ.
        int logoBitmapType = logoImageBitmap2Default;
        Bitmap logoImageBitmap = this.logoImageProvider.getLogo(logoImageBitmap2Default);
        setWidgetImage(logoBitmapType, logoImageBitmap);
    }

    /**
     * A chainable boolean pass-through behind the availability guard.
     */
    public NativeEngineOptions enableMapAnimation(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "85882d12abd0c8140ef355927473f0bf", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "85882d12abd0c8140ef355927473f0bf");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetMapAnimationEnabled(enabled);
        return this;
    }


    /**
     * Shared path for the logo and compass bitmaps. A null bitmap, such as a failed decode or a
     * missing logo, is dropped rather than sent to native code.
     */
    private void setWidgetImage(int imageType, Bitmap imageData) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imageType), imageData}, this, changeQuickRedirect, false, "ff20f3653a711673b524d828df1a491d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageType), imageData}, this, changeQuickRedirect, false, "ff20f3653a711673b524d828df1a491d");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        if (imageData != null) {
            nativeSetWidgetImage(imageType, imageData);
        }
    }

    /**
     * Decodes the drawable each time it is called and stores it under IMAGE_TYPE_COMPASS. If
     * decodeResource returns null, setWidgetImage skips it.
     */
    private void setCompassImage() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f34e8e8d1b51673ea9c8589b27cbc1c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f34e8e8d1b51673ea9c8589b27cbc1c5");
            return;
        }
        setWidgetImage(IMAGE_TYPE_COMPASS, BitmapFactory.decodeResource(this.appContext.getResources(), Paladin.trace(R.drawable.mtmapsdk_compass_icon)));
    }

    /**
     * Points this engine at the process-wide shared engine, but only when enable is true and both
     * native pointers are non-zero. Passing false returns immediately and does not undo an earlier
     * true.
     */
    public NativeEngineOptions enableShareEnginePattern(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9713c4aa21b47b77a293ef944ba64f2d", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "9713c4aa21b47b77a293ef944ba64f2d");
        }
        // Returning before the SharedEngineManager lookup means the disabled case never touches
        // the singleton.
        if (!enable) {
            return this;
        }
        long sharedEnginePtr = SharedEngineManager.getInstance().getNativePtr();
        // A zero shared pointer means there is no shared engine yet, so nothing is linked. The
        // caller gets no signal of this beyond the returned this.
        if (!isAvailable() || sharedEnginePtr == 0L) {
            return this;
        }
        nativeSetSharedNativeEnginePtr(sharedEnginePtr);
        return this;
    }

    /**
     * Private and called once from the constructor. It sends the map key, platform value, app id,
     * a fixed integer and a trace id.
     */
    private void setLogOptions(String mapKey, Platform platform) {
        if (PatchProxy.isSupport(new Object[]{mapKey, platform}, this, changeQuickRedirect, false, "71cc5b4d9c7304607150fef72bce908a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapKey, platform}, this, changeQuickRedirect, false, "71cc5b4d9c7304607150fef72bce908a");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        // A null platform falls back to NATIVE for logging only. The URL parameters built earlier
        // simply omit the containerPlatform pair.
        if (platform == null) {
            platform = Platform.NATIVE;
        }

        // The trace id comes from ReportManager for a fixed tag string and is passed in the
        // parameter named version.
        String traceId = ReportManager.getInstance().getTraceId("5.1240.402");
        // The fixed integer is passed in the parameter named apiVersion.
        nativeSetLogOptions(mapKey, platform.getValue(), MapsInitializer.getCatAppId(), 414, traceId);
    }

    /**
     * Collects about ten MapConfig and ErrorInfo2 values for the map key and sends them in one
     * native call, with separateMapFree taken from the constructor. Parameter order must match
     * nativeSetHornConfig exactly, because adjacent booleans would silently swap.
     */
    private void setHornConfig(String mapKey, boolean separateMapFree) {
        if (PatchProxy.isSupport(new Object[]{mapKey, new Byte(separateMapFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b01b390f28c25b5784e282b6645e34dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapKey, new Byte(separateMapFree ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b01b390f28c25b5784e282b6645e34dc");
            return;
        }
        // The nullable Integer is unboxed only when non-null, then widened to float. A configured
        // value of 1 arrives as 1.0f, so null never triggers an unboxing NullPointerException.
        Integer overseasMapSwitcher = MapConfig.getOverseasMapInnerSwitcher(mapKey);
        // NaN tells the native side that no overseas switcher is configured
        nativeSetHornConfig(overseasMapSwitcher != null ? overseasMapSwitcher : Float.NaN,
                MapConfig.isMapboxOverseasMapEnabled(mapKey),
                MapConfig.isSetMapMaxCacheSize(),
                separateMapFree,
                MapConfig.getPickUpPadding(mapKey),
                MapConfig.getCameraChangeThreshold(mapKey),
                MapConfig.isReportRaptorTrack(mapKey, 6000L, true),
                MapConfig.isMergeCameraChangeEnabled(mapKey),
                MapConfig.getRenderDriverFuncSwitch(mapKey),
                ErrorInfo2.isSwitchOn(mapKey, 0x7d4L));
    }


    /**
     * Sends a duration and a config string as they are. The meaning of both is left to native
     * code.
     */
    public NativeEngineOptions logInfo(long duration, String config) {
        if (PatchProxy.isSupport(new Object[]{new Long(duration), config}, this, changeQuickRedirect, false, "ff1c7b80d7eb7bc3e097fc5064417e80", 4611686018427387904L)) {
            return (NativeEngineOptions) PatchProxy.accessDispatch(new Object[]{new Long(duration), config}, this, changeQuickRedirect, false, "ff1c7b80d7eb7bc3e097fc5064417e80");
        }
        if (!isAvailable()) {
            return this;
        }
        nativeSetLogInfo(duration, config);
        return this;
    }


    /**
     * Frees native resources only when a native object exists. No Java field is changed here.
     */
    public void destroyNative() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "518b1e02f86084d278e2497d36df7256", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "518b1e02f86084d278e2497d36df7256");
            return;
        }
        if (!isAvailable()) {
            return;
        }
        nativeDestroy();
    }


    /**
     * Creates the native counterpart. The constructor checks that the libraries are loaded before
     * calling it.
     */
    private native void nativeInitialize();

    private native void nativeSetScreenScale(float screenScale);

    private native void nativeSetLocalDataPath(String localDataPath);

    private native void nativeSetMapStyle(String mapStyle);

    private native void nativeSetMapStyleColor(String mapStyleColor);

    private native void nativeSetLocalMapStyle(String mapStyle);

    private native void nativeSetUserUrlParameters(String userUrlParameters);

    private native void nativeSetInitCamera(CameraPosition cameraPosition, int padding, int paddingLeft, int paddingRight, int paddingBottom);

    private native void nativeSetZoomMode(int zoomMode);

    private native void nativeSetBasemapSourceType(int sourceType);

    private native void nativeSetPreload(boolean preload);

    private native void nativeSetUseOverseasMap(boolean useOverseasMap);

    private native void nativeSetSeparateMapFreeEnabled(boolean enable);

    private native void nativeSetRenderFuncSwitch(int funcSwitch);

    private native void nativeSetDeviceLevel(int level);

    private native void nativeSetTileBackgroundColor(int tileBackgroundColor);

    private native void nativeSetBoundsForCameraTarget(LatLngBounds bounds, int fitMode);

    private native void nativeSetCoordinateType(int type);

    private native void nativeSetRenderInterruptable(boolean enabled);

    /**
     * Receives the bitmaps from setWidgetImage, which never passes null.
     */
    private native void nativeSetWidgetImage(int imageType, Bitmap imageData);

    private native void nativeSetMapAnimationEnabled(boolean enabled);

    /**
     * Receives the shared engine's pointer, which enableShareEnginePattern checks is non-zero
     * first.
     */
    private native void nativeSetSharedNativeEnginePtr(long sharedNativePtr);

    /**
     * The last argument carries the trace id from ReportManager.
     */
    private native void nativeSetLogOptions(String key, int platform, int appId, int apiVersion, String version);

    private native void nativeDestroy();

    private native void nativeSetLogInfo(long duration, String config);

    /**
     * Argument order here fixes the order used in setHornConfig. The first value is NaN when no
     * overseas switcher is configured.
     */
    private native void nativeSetHornConfig(float overseasSwitch,
                                            boolean mapboxOverseasEnabled,
                                            boolean setMapMaxCacheSize,
                                            boolean separateMapFree,
                                            double pickUpPadding,
                                            double cameraChangeThreshold,
                                            boolean reportRaptorTrack,
                                            boolean mergeCameraChangeEnabled,
                                            int renderDriverFuncSwitch,
                                            boolean enableAsyncPickup);
}
