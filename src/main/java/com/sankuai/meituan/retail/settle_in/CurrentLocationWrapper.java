/*
 * Answers a Flutter method-channel call with the device's current position, or with null when none
 * can be had. requestCurrentLocation reports a start step and passes to
 * locateWithPermissionFallback, which checks the "Locate.once" scope through a privacy permission
 * guard. With permission, locateWithLoader starts an instant-strategy loader whose
 * LocationLoadListener sends the reply. Without it, requestLocationPermission asks for the scope
 * and LocationPermissionCallback sends the reply. Every early exit in these methods answers
 * success(null), so the Dart side gets a value rather than an error on those paths; the class
 * holds no instance state and is reached as a singleton through getInstance.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.utils.LogUtils;

import io.flutter.plugin.common.MethodChannel;

/**
 * <pre>
 *   description: 获得用户当前地理位置
 * </pre>
 */
public final class CurrentLocationWrapper {

    public static final String LOG_TAG = "RetailGetCurrentLocationWrapper";
    /**
     * Read by PatchProxy.isSupport at the top of most methods. When support is reported,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped, so edits
     * below have no effect on that path.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6358665287667931150L);
    }

    /**
     * Private so that CurrentLocationHolder.INSTANCE is the only instance.
     */
    private CurrentLocationWrapper() {
    }

    public static CurrentLocationWrapper getInstance() {

        Object[] objects = {};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "e5ef209575cb15c83ff01c14acc85f9f", 4611686018427387904L)
                ;
        if (isSupport) {
            return (CurrentLocationWrapper) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "e5ef209575cb15c83ff01c14acc85f9f");
        }

        return CurrentLocationHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialised, on the first
     * getInstance call, and the JVM's class initialisation makes that happen once even with
     * several threads.
     */
    private static final class CurrentLocationHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final CurrentLocationWrapper INSTANCE = new CurrentLocationWrapper();

        public static CurrentLocationWrapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取当前定位
     */
    public final void requestCurrentLocation(@NonNull MethodChannel.Result result, @NonNull Activity rxBaseActivity) {
        Object[] objects = {result, rxBaseActivity};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "0e71cebc85c98705ccd68694a5aa2e53", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "0e71cebc85c98705ccd68694a5aa2e53");
            return;
        }

        // Step 1 of the QualityMonitor trace; failure steps 1001, 1002 and 1003 and success step 0
        // are reported further along the flow.
        QualityMonitor.reportCurrentLocation("1 - 开始获取当前手机经纬度");

        locateWithPermissionFallback(result, rxBaseActivity);
    }

    /**
     * rxBaseActivity serves both as the Context for the permission check and as the activity the
     * request is shown on; the tracked current activity only decides whether a request is made at
     * all.
     */
    private void locateWithPermissionFallback(@NonNull MethodChannel.Result result, @NonNull final Activity rxBaseActivity) {
        Object[] objects = {result, rxBaseActivity};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6ae05838331976f13f2e9beb43daf4a7", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6ae05838331976f13f2e9beb43daf4a7");
            return;
        }
        // With permission, location starts at once. Without it, permission is requested only while
        // a tracked activity exists. Otherwise the call is answered with success(null).
        if (hasLocationPermission(rxBaseActivity)) {
            locateWithLoader(result, rxBaseActivity);
        } else {
            // Reported before the branch, so it is logged even when the call then ends with
            // success(null).
            QualityMonitor.reportCurrentLocation("1001 - 定位权限检查失败");

            if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
                requestLocationPermission(result, rxBaseActivity);
            } else {
                result.success(null);
            }
        }
    }


    private void locateWithLoader(@NonNull MethodChannel.Result result, @NonNull Activity rxBaseActivity) {
        Object[] objects = {result, rxBaseActivity};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f38c1e47086cb6877617caaa485ad8bd", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f38c1e47086cb6877617caaa485ad8bd");
            return;
        }
        // The factory wraps the locator held by MasterLocatorHolder and is tagged with the same
        // business id that the permission calls and the loader config use.
        final PrivacyLocationFactory privacyLocationFactory = PrivacyLocationFactory.create(rxBaseActivity, "YOUR_PRIVACY_BUSINESS_ID", MasterLocatorHolder.getInstance().masterLocator);

        final LoadConfigImpl loadConfig = new LoadConfigImpl();
        loadConfig.set("business_id", "YOUR_PRIVACY_BUSINESS_ID");

        // A null factory or null loader ends the call with success(null), the same reply the Dart
        // side gets when no usable location comes back.
        if (privacyLocationFactory == null) {
            result.success(null);
            return;
        }
        @SuppressWarnings("unchecked") final Loader<MtLocation> loader = privacyLocationFactory.createLoader(rxBaseActivity, LocationLoaderFactory.LoadStrategy.instant, loadConfig);

        if (loader == null) {
            result.success(null);
            return;
        }
        // The listener is registered before startLoading so the loader has a receiver for its
        // result, and it keeps the loader so it can stop it afterwards.
        loader.registerListener(0, new LocationLoadListener(loader, result));
        loader.startLoading();
    }


    private void requestLocationPermission(@NonNull MethodChannel.Result result, @NonNull Activity currentActivity) {

        Object[] objects = {result, currentActivity};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1c5bd2e4f1aafd570d473b3deca9dc28", 4611686018427387904L)
                ;
        if (isSupport) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1c5bd2e4f1aafd570d473b3deca9dc28");
            return;
        }
        // The answer arrives later in LocationPermissionCallback, which replies to result itself
        // and starts no location request.
        IPermissionGuard guard = Privacy.createPermissionGuard();
        if (guard == null) {
            result.success(null);
            return;
        }
        LocationPermissionCallback callback = new LocationPermissionCallback(result);
        guard.requestPermission(
                currentActivity,
                "Locate.once",
                "YOUR_PRIVACY_BUSINESS_ID",
                callback);
    }


    /**
     * checkPermission's result counts as granted only when positive; zero, a negative value, a
     * null guard or any Throwable (logged under LOG_TAG) all count as denied, which leads the
     * caller into its no-permission branch.
     */
    private boolean hasLocationPermission(Context context) {

        Object[] objects = {context};
        ChangeQuickRedirect changeQuickRedirect = CurrentLocationWrapper.changeQuickRedirect;
        boolean isSupport = PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "9d4acb0b7762edc8b1bbaf4df87b72f6", 4611686018427387904L)
                ;
        if (isSupport) {
            return (boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "9d4acb0b7762edc8b1bbaf4df87b72f6");
        }
        try {
            IPermissionGuard guard = Privacy.createPermissionGuard();

            if (guard == null) {
                return false;
            }
            int result = guard.checkPermission(
                    context,
                    "Locate.once",
                    "YOUR_PRIVACY_BUSINESS_ID");
            return result > 0;
        } catch (Throwable e) {
            LogUtils.logExceptionTagged(LOG_TAG, e);
        }

        return false;
    }
}
