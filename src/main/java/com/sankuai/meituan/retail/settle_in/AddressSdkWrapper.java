/*
 * Obtains one device position, turns it into a city name, and uses the result to initialise and
 * start the address SDK before telling the caller to continue. initAddressSdk and
 * initAddressSdkUnguarded build a LocationCallback and hand it to tryGetLocate, which runs a
 * one-shot location loader and passes the reading to notifyLocation. notifyLocation
 * reverse-geocodes on a background thread and reports back on the UI thread. Both callback
 * outcomes feed buildAddressInfo, whose AddressParams goes to FeatureSwitch.init under
 * RECO_SCENE_CODE; FeatureSwitch.start runs next and then the caller's onLocateReady fires, so the
 * caller proceeds whether or not a position was found. The wrapper keeps no instance state and is
 * reached through a lazily created singleton.
 */
package com.sankuai.meituan.retail.settle_in;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.GeoCoderImplRetrofit;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.waimai.addrsdk.FeatureSwitch;
import com.sankuai.waimai.addrsdk.base.AddressParams;
import com.sankuai.waimai.addrsdk.base.AddressInfo;
import com.sankuai.waimai.addrsdk.retrofit.AddressRetrofit;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

/**
 * The class holds no fields besides constants and the redirect hook. Each init call therefore
 * starts its own location attempt with its own loader, callbacks and params, and overlapping calls
 * will each reach FeatureSwitch.init and start.
 */
public final class AddressSdkWrapper {

    /**
     * Static hook read by every PatchProxy.isSupport check in the outer class. When a check
     * returns true, the method hands its arguments to PatchProxy.accessDispatch and returns that
     * value, or nothing, so its own body below the guard does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created when the JVM first initialises InstanceHolder, which happens on the first
         * getInstance call rather than when AddressSdkWrapper loads. Class initialisation runs
         * once under the JVM's lock, so concurrent first calls still get the same object.
         */
        public static final AddressSdkWrapper INSTANCE = new AddressSdkWrapper();

        public static AddressSdkWrapper getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Returns the single wrapper unless the redirect check diverts the call; in that case the
     * dispatched object is returned and InstanceHolder is not touched. The target passed to the
     * check is null because there is no receiver.
     */
    public static AddressSdkWrapper getInstance(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0f9a82749f0c5348c19d4bd292852257", 4611686018427387904L)){
            return (AddressSdkWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0f9a82749f0c5348c19d4bd292852257");
        }
        return  InstanceHolder.getInstance();
    }

    static {
        Paladin.record(-6733406280633998223L);
    }

    /**
     * Log tag used when initAddressSdk catches an exception.
     */
    public static final String TAG = "RetailAddressSDKWrapper";

    /**
     * Private so that InstanceHolder.INSTANCE is the only instance created here.
     */
    private AddressSdkWrapper() {
    }

    /**
     * Scene key passed to both FeatureSwitch.init and FeatureSwitch.start in every callback path.
     * Changing it in one call and not the other would split the two calls across different keys.
     */
    public static final String RECO_SCENE_CODE = "reco_sc";

    /**
     * Same flow as initAddressSdk but with no try block. Any exception raised while building the
     * factory or loader, or from an onFailure that runs synchronously, propagates to the caller.
     * jumpCallback must be non-null, because both callback branches call onLocateReady on it
     * without a check.
     */
    private void initAddressSdkUnguarded(Activity activity, final AddressSDKTransferActivity.AddressJumpCallback jumpCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "3027a4aae496ff62dcbe40d193e3ac46", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "3027a4aae496ff62dcbe40d193e3ac46");
            return;
        }
        // Both branches do the same four steps and differ only in the params. onSuccess passes the
        // real location and the geocoded city name. onFailure passes null and the fixed failure
        // text, which makes every coordinate getter return 0.
        LocationCallback callback = new LocationCallback(){
            @Override
            public void onSuccess(MtLocation location, String cityName) {
                if (PatchProxy.isSupport(new Object[]{location, cityName}, this, changeQuickRedirect, false, "10805dbfa3d34754e82b4d4726f5073f", 4611686018427387904L)){
                    PatchProxy.accessDispatch(new Object[]{location, cityName}, this, changeQuickRedirect, false, "10805dbfa3d34754e82b4d4726f5073f");
                    return;
                }
                // The address network layer is set up before FeatureSwitch.init and start, and the
                // caller is notified last, so onLocateReady only runs after start has been called.
                // The city name becomes the params' detail text, not its city field, which stays
                // empty.
                AddressRetrofit.init(AppEnv.getAppContext(), RetrofitFactory.getOk3NvCallFactory());
                FeatureSwitch.init(AppEnv.getAppContext(), RECO_SCENE_CODE, buildAddressInfo(AddressSdkWrapper.this,location,cityName), (Integer)0);
                FeatureSwitch.start(RECO_SCENE_CODE);
                jumpCallback.onLocateReady();
            }

            @Override
            public void onFailure() {
                AddressRetrofit.init(AppEnv.getAppContext(), RetrofitFactory.getOk3NvCallFactory());
                FeatureSwitch.init(AppEnv.getAppContext(), RECO_SCENE_CODE, buildAddressInfo(AddressSdkWrapper.this,null,"定位失败"), (Integer)0);
                FeatureSwitch.start(RECO_SCENE_CODE);
                // The caller is told it can proceed even though no position was found, so it
                // cannot assume the coordinates are set.
                jumpCallback.onLocateReady();
            }
        };
        // May call onFailure before returning, when no factory or loader can be made; otherwise
        // the outcome arrives later through the loader listener.
        tryGetLocate(activity,callback);
    }

    /**
     * Guarded entry point. Only exceptions thrown before tryGetLocate returns are caught and
     * logged; callbacks that run later on the loader or the thread pool are outside this try. When
     * an exception is caught, jumpCallback may not receive onLocateReady.
     */
    private void initAddressSdk(Activity activity, final AddressSDKTransferActivity.AddressJumpCallback jumpCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "35e6c7e916e82092fd37f66badcf99c3", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "35e6c7e916e82092fd37f66badcf99c3");
            return;
        }
        try {
            if (PatchProxy.isSupport(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "3027a4aae496ff62dcbe40d193e3ac46", 4611686018427387904L)){
                PatchProxy.accessDispatch(new Object[]{activity, jumpCallback}, this, changeQuickRedirect, false, "3027a4aae496ff62dcbe40d193e3ac46");
                return;
            }
            // A separate copy of the callback in initAddressSdkUnguarded, so editing one leaves
            // the other unchanged.
            LocationCallback callback = new LocationCallback(){
                @Override
                public void onSuccess(MtLocation location, String cityName) {
                    if (PatchProxy.isSupport(new Object[]{location, cityName}, this, changeQuickRedirect, false, "10805dbfa3d34754e82b4d4726f5073f", 4611686018427387904L)){
                        PatchProxy.accessDispatch(new Object[]{location, cityName}, this, changeQuickRedirect, false, "10805dbfa3d34754e82b4d4726f5073f");
                        return;
                    }
                    AddressRetrofit.init(AppEnv.getAppContext(), RetrofitFactory.getOk3NvCallFactory());
                    FeatureSwitch.init(AppEnv.getAppContext(), RECO_SCENE_CODE, buildAddressInfo(AddressSdkWrapper.this,location,cityName), (Integer)0);
                    FeatureSwitch.start(RECO_SCENE_CODE);
                    jumpCallback.onLocateReady();
                }

                @Override
                public void onFailure() {
                    AddressRetrofit.init(AppEnv.getAppContext(), RetrofitFactory.getOk3NvCallFactory());
                    FeatureSwitch.init(AppEnv.getAppContext(), RECO_SCENE_CODE, buildAddressInfo(AddressSdkWrapper.this,null,"定位失败"), (Integer)0);
                    FeatureSwitch.start(RECO_SCENE_CODE);
                    jumpCallback.onLocateReady();
                }
            };
            tryGetLocate(activity,callback);
        } catch (Exception e) {
            // The exception goes to the tagged log first, then a fixed error message is logged on
            // its own.
            AppLogger.logExceptionWithTag(TAG, e);
            AppLogger.logError("地址SDK初始化失败");
        }
    }


    /**
     * Starts a single instant location request and routes the outcome to notifyLocation, or
     * straight to callback.onFailure when no factory or loader is available. The same business id
     * string is given to the privacy factory and to the load config. Nothing is returned; the
     * caller learns the result only through callback.
     */
    private void tryGetLocate(Activity activity, final LocationCallback callback) {
        final PrivacyLocationFactory privacyLocationFactory =
                PrivacyLocationFactory.create(activity, "YOUR_LOCATION_BUSINESS_ID",
                        MasterLocatorHolder.getInstance().masterLocator);

        // Built even when the factory turns out to be null below; it is used only when creating
        // the loader.
        final LoadConfigImpl loadConfig = new LoadConfigImpl();
        loadConfig.set("business_id", "YOUR_LOCATION_BUSINESS_ID");

        // Checked before any loader work, so a null factory ends the attempt synchronously on the
        // calling thread.
        if (privacyLocationFactory == null) {
            callback.onFailure();
            return;
        }

        // The loader is built with the application context rather than the activity, using the
        // instant strategy and the config above.
        final Loader<MtLocation> loader = privacyLocationFactory.createLocationLoader(AppEnv.getAppContext(), LocationLoaderFactory.LoadStrategy.instant, loadConfig);
                if (loader == null) {
                    callback.onFailure();
                    return;
                }

                // The listener is registered before startLoading because a Loader hands delivered
                // results only to a registered listener, and a result delivered earlier would be
                // dropped. Listener id 0 is the only id used here.
                loader.registerListener(0, new Loader.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(@NonNull Loader completedLoader, Object o) {
                        // The cast assumes the loader delivers an MtLocation or null; any other
                        // type would throw ClassCastException here.
                        MtLocation location = (MtLocation) o;
                        // A zero coordinate means there is no usable fix
                        if (location == null || location.getLongitude() == 0 || location.getLatitude() == 0) {
                            // Example: a reading with longitude 121.4 and latitude 0 is discarded,
                            // and so is 0, 0. Either zero coordinate sends the flow to onFailure.
                            location = null;
                        }
                        // Stopping right after the first result keeps the loader from delivering
                        // further readings, so callback gets one outcome for this attempt.
                        loader.stopLoading();
                        // The static notifyLocation is called with this wrapper as its redirect
                        // target; the private instance overload of the same name is not used on
                        // this path.
                        notifyLocation(AddressSdkWrapper.this,callback,location);
                    }

                    private void onLocationReady(@NonNull Loader<MtLocation> completedLoader, MtLocation location) {
                        if (location == null || location.getLongitude() == 0 || location.getLatitude() == 0) {
                            location = null;
                        } 
                        loader.stopLoading();
                        notifyLocation(AddressSdkWrapper.this,callback,location);
                    }
                });
                // Starts the request. Nothing is reported to callback until the listener fires.
                loader.startLoading();
    }

    /**
     * Turns a location into a city name. A null location fails at once on the calling thread;
     * otherwise geocoding runs on a background thread and the outcome is posted to the UI thread.
     * The util argument is used only as the target of the redirect check.
     */
    public static void notifyLocation(AddressSdkWrapper util, final LocationCallback callback, final MtLocation location){
        if (PatchProxy.isSupport(new Object[]{callback,location}, util, changeQuickRedirect, false, "eaa552ca70abd895ffe71c06d95c88df", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{callback,location},util, changeQuickRedirect, false, "eaa552ca70abd895ffe71c06d95c88df");
            return;
        }

        if (location != null) {
            // Reverse geocoding runs in the background, the result is delivered on the UI thread
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    try {
                        GeoCoderImplRetrofit geoCoder = new GeoCoderImplRetrofit();
                        // getAddress is called directly on the background thread and may block. An
                        // IOException from it is caught below, and a null result is treated as
                        // failure on the UI thread.
                        AddressResult result = geoCoder.getAddress(location);
                        // Only the callback delivery is posted to the UI thread; the geocoding has
                        // already finished on the background thread.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                if (result != null){
                                    // getCity may return null. In that case getAddressDetail and
                                    // getAddressName fall back to the failure text, while the
                                    // coordinates still come from the real location.
                                    String cityName = result.getCity();
                                    callback.onSuccess(location,cityName);
                                }else {
                                    callback.onFailure();
                                }
                            }
                        });
                    } catch (IOException e) {
                        // This failure call is made from the background task itself, not posted to
                        // the UI thread, so onFailure can run on either thread depending on the
                        // path.
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
            });
        }else {
            // No location, so onFailure runs synchronously on whatever thread delivered the loader
            // result.
            callback.onFailure();
        }
    }

    /**
     * Instance overload with the same body and the same redirect key as the static notifyLocation.
     * tryGetLocate calls the static one, so edits here do not affect that path.
     */
    private void notifyLocation(final LocationCallback callback, final MtLocation location){
        if (PatchProxy.isSupport(new Object[]{callback,location}, this, changeQuickRedirect, false, "eaa552ca70abd895ffe71c06d95c88df", 4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[]{callback,location}, this, changeQuickRedirect, false, "eaa552ca70abd895ffe71c06d95c88df");
            return;
        }

        if (location != null) {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                @Override
                public void run() {
                    try {
                        GeoCoderImplRetrofit geoCoder = new GeoCoderImplRetrofit();
                        AddressResult result = geoCoder.getAddress(location);
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                            @Override
                            public void run() {
                                if (result != null){
                                    String cityName = result.getCity();
                                    callback.onSuccess(location,cityName);
                                }else {
                                    callback.onFailure();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onFailure();
                    }
                }
            });
        }else {
            callback.onFailure();
        }
    }

    /**
     * Wraps one location and one detail string in an AddressParams whose getters compute their
     * values on every call. Fixed fields return constants, and device fields read DeviceInfo2, the
     * fingerprint manager and the guard library when asked. The access token is fetched from
     * UserCenter2 at call time, so a token that changes after init is seen by later reads. Either
     * argument may be null: the coordinates then read 0 and the detail text falls back.
     */
    public static AddressParams buildAddressInfo(AddressSdkWrapper wrapper,MtLocation location,String detailAddress) {
        if (PatchProxy.isSupport(new Object[]{location,detailAddress}, wrapper, changeQuickRedirect, false, "f8df9d0005e6fbb3d666469d4c14b893", 4611686018427387904L)){
            return (AddressParams) PatchProxy.accessDispatch(new Object[]{location,detailAddress},wrapper, changeQuickRedirect, false, "f8df9d0005e6fbb3d666469d4c14b893");
        }
        return new AddressParams() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public String getCity() {
                // The city stays empty; the geocoded city name reaches the SDK through
                // getAddressDetail and getAddressName instead.
                return "";
            }

            @Override
            public String getAppVersion() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public String getDeviceVersion() {
                return DeviceInfo2.deviceVersion;
            }

            @Override
            public String getAddress() {
                return "";
            }

            @Override
            public int getPageType() {
                return 1;
            }

            @Override
            public AddressInfo getAddressInfo() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "886b7c83d0796e8d6674d50f2914167f", 4611686018427387904L)){
                    return (AddressInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "886b7c83d0796e8d6674d50f2914167f");
                }
                // A new empty AddressInfo is returned on each call, so nothing set on one returned
                // object is visible in the next.
                return new AddressInfo();
            }

            @Override
            public boolean isOfflineEnabled() {
                return true;
            }

            @Override
            public String getSessionId() {
                // The session id is read each time rather than captured when the params were
                // built.
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String getPlatform() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f31fba0c824dda3f4cce48e5c1cf68fe", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f31fba0c824dda3f4cce48e5c1cf68fe");
                }
                return "39";
            }

            @Override
            public String getOsType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c80503b30001b04645711594f7b79ac", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c80503b30001b04645711594f7b79ac");
                }
                return "0";
            }

            @Override
            public String getDeviceId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31f4710197af425fc3f787e9e89ff1bf", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31f4710197af425fc3f787e9e89ff1bf");
                }
                // The identification bytes are turned into text with the platform default charset;
                // a null result gives an empty id.
                byte[] data = MTGuard.userIdentification(ContextHolder.getContext());
                if (data != null) {
                    return new String(data);
                }
                return "";
            }

            @Override
            public String getDeviceFingerprint() {
                return FingerPrintManager.getInstance().getDeviceFingerprint();
            }

            @Override
            public String getTenant() {
                return "";
            }

            @Override
            public String getProductId() {
                return "1137";
            }

            @Override
            public String getChannel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7efd91dcc20f779e8a7f4bc147d048bd", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7efd91dcc20f779e8a7f4bc147d048bd");
                }
                return "";
            }

            @Override
            public String getUuid() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d16cd84dee6df63eb1535913ef4a6bcf", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d16cd84dee6df63eb1535913ef4a6bcf");
                }
                return "00000000-0000-0000-0000-000000000000";
            }

            @Override
            public double getLongitude() {
                // Returns 0 when the params were built without a location, which is the same value
                // tryGetLocate treats as no reading.
                if (location != null){
                    return location.getLongitude();
                }
                return 0;
            }

            @Override
            public double getLatitude() {
                if (location != null){
                    return location.getLatitude();
                }
                return 0;
            }

            @Override
            public double getLongitudeChecked() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84467e3508548cb83e8bbddd9e414029", 4611686018427387904L)){
                    return (double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84467e3508548cb83e8bbddd9e414029");
                }
                // Returns exactly what getLongitude returns; no further check is made here.
                if (location != null){
                    return location.getLongitude();
                }
                return 0;
            }

            @Override
            public double getLatitudeChecked() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08edc38fb8398be601a55d69ae62db6", 4611686018427387904L)){
                    return (double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08edc38fb8398be601a55d69ae62db6");
                }
                // Mirrors getLatitude, with 0 when the params were built without a location.
                if (location != null){
                    return location.getLatitude();
                }
                return 0;
            }

            @Override
            public String getAddressDetail() {
                // Example: onSuccess with the city name "Shanghai" makes this return "Shanghai".
                // onFailure passes the failure text, and a null city name from the geocoder also
                // yields the failure text.
                return detailAddress == null ? "定位失败" : detailAddress;
            }

            @Override
            public String getAddressName() {
                // Computed the same way as getAddressDetail, so the two values always match.
                return detailAddress == null ? "定位失败" : detailAddress;
            }


            @Override
            public String getExtra() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2670b180b67e4c6f7e4aba812758cf2", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2670b180b67e4c6f7e4aba812758cf2");
                }
                return "";
            }

            @Override
            public String getDistrict() {
                return "";
            }

            @Override
            public String getBizType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e03afe8edb5c1cb118e2dac031950283", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e03afe8edb5c1cb118e2dac031950283");
                }
                return "WAIMAI";
            }

            @Override
            public String getAccessToken() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b30416627ea35d9ae639691f8afe64", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b30416627ea35d9ae639691f8afe64");
                }
                // Read on each call, so the SDK sees the current token rather than one captured at
                // init.
                return UserCenter2.getAccessToken();
            }

            @Override
            public String getDeviceType() {
                return DeviceInfo2.deviceType;
            }
        };
    }

    /**
     * Instance twin of buildAddressInfo, with the same getters and the same redirect key. The
     * callbacks call buildAddressInfo, so changes here do not reach the SDK through them.
     */
    private AddressParams createAddressInfo(MtLocation location,String detailAddress) {
        if (PatchProxy.isSupport(new Object[]{location,detailAddress}, this, changeQuickRedirect, false, "f8df9d0005e6fbb3d666469d4c14b893", 4611686018427387904L)){
            return (AddressParams) PatchProxy.accessDispatch(new Object[]{location,detailAddress}, this, changeQuickRedirect, false, "f8df9d0005e6fbb3d666469d4c14b893");
        }
        return new AddressParams() {
            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public String getCity() {
                return "";
            }

            @Override
            public String getAppVersion() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public String getDeviceVersion() {
                return DeviceInfo2.deviceVersion;
            }

            @Override
            public String getAddress() {
                return "";
            }

            @Override
            public int getPageType() {
                return 1;
            }

            @Override
            public AddressInfo getAddressInfo() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "886b7c83d0796e8d6674d50f2914167f", 4611686018427387904L)){
                    return (AddressInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "886b7c83d0796e8d6674d50f2914167f");
                }
                return new AddressInfo();
            }

            @Override
            public boolean isOfflineEnabled() {
                return true;
            }

            @Override
            public String getSessionId() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String getPlatform() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f31fba0c824dda3f4cce48e5c1cf68fe", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f31fba0c824dda3f4cce48e5c1cf68fe");
                }
                return "39";
            }

            @Override
            public String getOsType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c80503b30001b04645711594f7b79ac", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c80503b30001b04645711594f7b79ac");
                }
                return "0";
            }

            @Override
            public String getDeviceId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31f4710197af425fc3f787e9e89ff1bf", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31f4710197af425fc3f787e9e89ff1bf");
                }
                // As in buildAddressInfo, the bytes are decoded with the default charset and a
                // null result gives an empty id.
                byte[] data = MTGuard.userIdentification(ContextHolder.getContext());
                if (data != null) {
                    return new String(data);
                }
                return "";
            }

            @Override
            public String getDeviceFingerprint() {
                return FingerPrintManager.getInstance().getDeviceFingerprint();
            }

            @Override
            public String getTenant() {
                return "";
            }

            @Override
            public String getProductId() {
                return "1137";
            }

            @Override
            public String getChannel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7efd91dcc20f779e8a7f4bc147d048bd", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7efd91dcc20f779e8a7f4bc147d048bd");
                }
                return "";
            }

            @Override
            public String getUuid() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d16cd84dee6df63eb1535913ef4a6bcf", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d16cd84dee6df63eb1535913ef4a6bcf");
                }
                return "00000000-0000-0000-0000-000000000000";
            }

            @Override
            public double getLongitude() {
                // As in buildAddressInfo, 0 stands in for the coordinate when the params were
                // built without a location.
                if (location != null){
                    return location.getLongitude();
                }
                return 0;
            }

            @Override
            public double getLatitude() {
                if (location != null){
                    return location.getLatitude();
                }
                return 0;
            }

            @Override
            public double getLongitudeChecked() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84467e3508548cb83e8bbddd9e414029", 4611686018427387904L)){
                    return (double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84467e3508548cb83e8bbddd9e414029");
                }
                if (location != null){
                    return location.getLongitude();
                }
                return 0;
            }

            @Override
            public double getLatitudeChecked() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08edc38fb8398be601a55d69ae62db6", 4611686018427387904L)){
                    return (double) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08edc38fb8398be601a55d69ae62db6");
                }
                if (location != null){
                    return location.getLatitude();
                }
                return 0;
            }

            @Override
            public String getAddressDetail() {
                // A null detail falls back to the failure text, the same rule as in
                // buildAddressInfo.
                return detailAddress == null ? "定位失败" : detailAddress;
            }

            @Override
            public String getAddressName() {
                return detailAddress == null ? "定位失败" : detailAddress;
            }


            @Override
            public String getExtra() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2670b180b67e4c6f7e4aba812758cf2", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2670b180b67e4c6f7e4aba812758cf2");
                }
                return "";
            }

            @Override
            public String getDistrict() {
                return "";
            }

            @Override
            public String getBizType() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e03afe8edb5c1cb118e2dac031950283", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e03afe8edb5c1cb118e2dac031950283");
                }
                return "WAIMAI";
            }

            @Override
            public String getAccessToken() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47b30416627ea35d9ae639691f8afe64", 4611686018427387904L)){
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47b30416627ea35d9ae639691f8afe64");
                }
                // As in buildAddressInfo, the token is fetched on each call rather than stored.
                return UserCenter2.getAccessToken();
            }

            @Override
            public String getDeviceType() {
                return DeviceInfo2.deviceType;
            }
        };
    }


    /**
     * When reached through tryGetLocate, onSuccess receives a non-null location with both
     * coordinates non-zero, together with the geocoded city name, which may be null. onFailure
     * carries no detail about why locating failed.
     */
    public interface LocationCallback{
        void onSuccess(MtLocation location, String cityName);
        void onFailure();
    }

    /**
     * Told once a location attempt has ended, whether or not a fix was found.
     */
    public interface LocateCallback {
        void onLocateFinished();
    }

}
