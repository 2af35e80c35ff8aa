/*
 * Answers a web page's request for the device location through an IJSHandlerDelegate, giving
 * lat/lng or an error code, and reports each outcome to ChainMonitorManager2. In the web process,
 * requestLocation and the two report methods cross to the other process with RemoteCall. Each call
 * names a static method of this class whose @MethodName matches the string set as methodName.
 * Outside the web process they run directly. getLocation does the real work: it checks the host
 * Activity, asks TitansPermissionUtil for "Locate.once", builds a Loader from
 * PrivacyLocationFactory, and replies from the loader's completion listener. Most methods first
 * let PatchProxy, through the shared changeQuickRedirect field, take the call and skip the body.
 */
package com.sankuai.wme.knb.webprocess.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.content.Loader;
import android.util.Log;

import com.dianping.titans.js.IJSHandlerDelegate;
import com.dianping.titans.js.JsBridgeResult;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.loader.LoadConfigImpl;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationFactory;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.titans.result.IRequestPermissionCallback;
import com.sankuai.titans.result.TitansPermissionUtil;
import com.sankuai.wm.webview.multipro.core.IMultiProListener;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.MultiProListener;
import com.sankuai.wm.webview.multipro.core.ParamMap;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;

import org.json.JSONObject;

public class IpcLocationHandler {
    public static final String LOG_TAG = "IPCLocationLoader";
    /**
     * Names of the coordinate systems accepted in the "type" field of getLocation's param; any
     * other value, or none, falls back to GCJ02.
     */
    public static final String COORD_GCJ02 = "GCJ02";
    public static final String COORD_WGS84 = "WGS84";
    /**
     * Read by each PatchProxy.isSupport check in this class; when PatchProxy reports support for a
     * method, accessDispatch gets the same arguments and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Registers this class with Paladin once, when the class is loaded.
        Paladin.record(5299422508589433109L);
    }

    /**
     * Replaces a non-finite coordinate with the sentinel -10000: NaN or +Infinity gives -10000.0,
     * while 39.9 passes through unchanged.
     */
    private static double checkedCoordinate(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return -10000D;
        }
        return value;
    }

    /**
     * Same rule as checkedCoordinate, and the form the loader listener in getLocation calls:
     * Double.NaN gives -10000.0, while 116.4 is returned as 116.4.
     */
    public static double sanitizeCoordinate(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return -10000D;
        }
        return value;
    }

    /**
     * Turns a location received over IPC into the bridge reply. Raw getLatitude/getLongitude go
     * out as lat and lng, without the sanitizing or WGS84 choice that getLocation applies.
     */
    public static void dispatchLocationResult(final IJSHandlerDelegate delegate, final MtLocation location) {
        if (PatchProxy.isSupport(new Object[]{delegate, location}, null, IpcLocationHandler.changeQuickRedirect, true, "2aa9b9ebb9e26208176f626d07b7ab39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{delegate, location}, null, IpcLocationHandler.changeQuickRedirect, true, "2aa9b9ebb9e26208176f626d07b7ab39");
            return;
        }
        JsBridgeResult result = new JsBridgeResult();
        // No location: the failure is reported first through reportException, which in the web
        // process is itself a RemoteCall, then the page gets errorCode -1 "fail".
        if (location == null) {
            IpcLocationHandler.reportException();
            result.errorCode = -1;
            result.errorMsg = "fail";
            delegate.failCallback(result);
        } else {
            IpcLocationHandler.reportNormal();
            result.errorCode = 0;
            result.errorMsg = "success";
            result.putProperty("lat", location.getLatitude());
            result.putProperty("lng", location.getLongitude());
            delegate.successCallback(result);
        }
    }

    /**
     * Entry point for a page's location request. In the web process it asks the other process to
     * run getLocation asynchronously and answers from the reply. Elsewhere it calls getLocation
     * directly, so param's timeout and type apply.
     */
    public static void requestLocation(final JSONObject param, final IJSHandlerDelegate<JsBridgeResult> delegate) {
        if (MultiProcessUtils.isWebProcess()) {
            if (PatchProxy.isSupport(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "7d409581ebeef55c02b80f3b49892378", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "7d409581ebeef55c02b80f3b49892378");
            } else {
                // The call is built with a single null argument; the JSON param is not added to
                // it.
                RemoteCall remoteCall = RemoteCall.create().setClass(IpcLocationHandler.class);
                remoteCall.methodName = "getLocation";
                remoteCall.addParams((Object) null).invokeAsync(null, new MultiProListener() {
                    @Override
                    public final ParamMap onComplete(ParamMap map) throws RemoteException {
                        // A null reply map counts as no location, so the page still gets the -1
                        // failure. The first parameter is cast to MtLocation, so a reply holding
                        // another type throws ClassCastException here.
                        MtLocation location = map == null ? null : (MtLocation) map.getFirstParam();
                        IpcLocationHandler.dispatchLocationResult(delegate, location);
                        return null;
                    }
                });
            }
        } else {
            if (PatchProxy.isSupport(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "bc0517adbcd59103c4d613bce5e0ac14", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "bc0517adbcd59103c4d613bce5e0ac14");
            } else {
                // Same process: listener is null because getLocation answers the delegate itself.
                IpcLocationHandler.getLocation(param, delegate, null);
            }
        }
    }

    /**
     * Repeats the web-process branch of requestLocation, under the same PatchProxy key.
     */
    private static void requestLocationRemote(final JSONObject param, final IJSHandlerDelegate<JsBridgeResult> delegate) {
        if (PatchProxy.isSupport(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "7d409581ebeef55c02b80f3b49892378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "7d409581ebeef55c02b80f3b49892378");
            return;
        }
        RemoteCall remoteCall = RemoteCall.create().setClass(IpcLocationHandler.class);
        remoteCall.methodName = "getLocation";
        remoteCall.addParams((Object) null).invokeAsync(null, new MultiProListener() {
            @Override
            public final ParamMap onComplete(ParamMap map) throws RemoteException {
                MtLocation location = map == null ? null : (MtLocation) map.getFirstParam();
                IpcLocationHandler.dispatchLocationResult(delegate, location);
                return null;
            }
        });
    }

    /**
     * Repeats the local branch of requestLocation, under the same PatchProxy key.
     */
    private static void requestLocationLocal(final JSONObject param, final IJSHandlerDelegate<JsBridgeResult> delegate) {
        if (PatchProxy.isSupport(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "bc0517adbcd59103c4d613bce5e0ac14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, delegate}, null, IpcLocationHandler.changeQuickRedirect, true, "bc0517adbcd59103c4d613bce5e0ac14");
            return;
        }
        IpcLocationHandler.getLocation(param, delegate, null);
    }

    /**
     * Same outcome rules as dispatchLocationResult: -1 "fail" for null, otherwise 0 "success" with
     * raw lat/lng. It uses an early return instead of else.
     */
    private static void handleLocationResult(final IJSHandlerDelegate<JsBridgeResult> delegate, final MtLocation location) {
        if (PatchProxy.isSupport(new Object[]{delegate, location}, null, IpcLocationHandler.changeQuickRedirect, true, "2aa9b9ebb9e26208176f626d07b7ab39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{delegate, location}, null, IpcLocationHandler.changeQuickRedirect, true, "2aa9b9ebb9e26208176f626d07b7ab39");
            return;
        }
        JsBridgeResult result = new JsBridgeResult();
        if (location == null) {
            IpcLocationHandler.reportException();
            result.errorCode = -1;
            result.errorMsg = "fail";
            delegate.failCallback(result);
            return;
        }
        IpcLocationHandler.reportNormal();
        result.errorCode = 0;
        result.errorMsg = "success";
        result.putProperty("lat", location.getLatitude());
        result.putProperty("lng", location.getLongitude());
        delegate.successCallback(result);
    }

    /**
     * Records a failed lookup. In the web process it forwards by name, synchronously, to this
     * method in the other process. There the else branch builds a TYPE_LOCATION_FAILED report; for
     * a wmPoiId of 123 the detail reads "location: poiid: 123", or "location: poi null" when
     * PoiManager has no poi.
     */
    @MethodName("reportException")
    public static void reportException() {
        if (PatchProxy.isSupport(new Object[0], null, IpcLocationHandler.changeQuickRedirect, true, "e53476ba566bb9be190229bbd8e1e2f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, IpcLocationHandler.changeQuickRedirect, true, "e53476ba566bb9be190229bbd8e1e2f4");
        } else if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(IpcLocationHandler.class);
            remoteCall.methodName = "reportException";
            remoteCall.invokeSync((Serializable) null);
        } else {
            PoiInfo poiInfoData = PoiManager.getInstance().getPoiInfo();
            ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo("modules_business_web", "modules_webview_location", "TYPE_LOCATION_FAILED", "location: " + (poiInfoData == null ? "poi null" : "poiid: " + poiInfoData.wmPoiId));
            ChainMonitorManager2.reportException(reportInfo);
        }
    }

    /**
     * Success counterpart of reportException: it forwards by name from the web process, otherwise
     * sends a TYPE_LOCATION_SUCCESS report with no detail.
     */
    @MethodName("reportNormal")
    public static void reportNormal() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall remoteCall = RemoteCall.create().setClass(IpcLocationHandler.class);
            remoteCall.methodName = "reportNormal";
            remoteCall.invokeSync((Serializable) null);
            return;
        }
        ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo("modules_business_web", "modules_webview_location", "TYPE_LOCATION_SUCCESS", null);
        ChainMonitorManager2.reportNormal(reportInfo);
    }

    /**
     * Fetches one location and ends in a single delegate callback. The codes are: -500 if the host
     * or Activity is missing, the permission tool's errorInfo if denied, -500 "no loader", -501
     * with the stack trace for any Throwable during setup, -1 if the loader delivers null, and 0
     * with lat/lng on success.
     */
    @MethodName("getLocation")
    public static void getLocation(final JSONObject param, final IJSHandlerDelegate<JsBridgeResult> delegate, final IMultiProListener listener) {
        if (PatchProxy.isSupport(new Object[]{param, delegate, listener}, null, IpcLocationHandler.changeQuickRedirect, true, "6f10f149843225112916ec51167faf37", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, delegate, listener}, null, IpcLocationHandler.changeQuickRedirect, true, "6f10f149843225112916ec51167faf37");
            return;
        }
        AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation exec ...");
        // The Activity is needed for the permission check and for building the loader, so without
        // it the request fails before any permission check.
        if (delegate.getJsHost() == null || delegate.getJsHost().getActivity() == null) {
            AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec,code = -500,getActivity is null");
            JsBridgeResult result = new JsBridgeResult();
            result.errorCode = -500;
            result.errorMsg = "Activity is null";
            delegate.failCallback(result);
            return;
        }
        // The same sceneToken is passed to the permission check, to PrivacyLocationFactory.create
        // and as the loader's business_id.
        final String sceneToken = UrlUtils2.getSceneToken(param);
        final LocationLoaderFactory.LoadStrategy strategy = LocationLoaderFactory.LoadStrategy.normal;
        final String permissionId = "Locate.once";
        // All loading happens inside this callback, only once permission is granted.
        TitansPermissionUtil.checkSelfPermission(delegate.getJsHost().getActivity(), "Locate.once", sceneToken, new IRequestPermissionCallback() {
            @Override
            public final void onResult(final boolean b, final int errorInfo) {
                // Denied: errorCode is the errorInfo handed to onResult, and the message carries
                // the permission id and sceneToken.
                if (!b) {
                    AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec,code = " + errorInfo + ",permission denied");
                    final JsBridgeResult result = new JsBridgeResult();
                    result.errorCode = errorInfo;
                    result.errorMsg = "no permission for location\uff0cpermissionId=" + permissionId + "\uff0csceneToken=" + sceneToken;
                    delegate.failCallback(result);
                    return;
                }
                // The try covers reading param, building the loader and startLoading. A null param
                // throws on optLong and ends as -501 rather than escaping the callback.
                try {
                    // Example: {} gives 15000 and locationTimeout "15000"; {"timeout":3000} gives
                    // "3000".
                    final long timeout = param.optLong("timeout", 15000L);
                    final String coordType = param.optString("type", IpcLocationHandler.COORD_GCJ02);
                    String coordFinal = IpcLocationHandler.COORD_GCJ02;
                    // Matching ignores case: "wgs84" becomes WGS84, while "BD09" or a missing type
                    // becomes GCJ02.
                    if (IpcLocationHandler.COORD_WGS84.equalsIgnoreCase(coordType)) {
                        coordFinal = IpcLocationHandler.COORD_WGS84;
                    }
                    // The listener branches on this copy, which holds only one of the two
                    // constants.
                    final String coordTypeFinal = coordFinal;
                    final LoadConfigImpl loadConfig = new LoadConfigImpl();
                    loadConfig.set("locationTimeout", String.valueOf(timeout));
                    loadConfig.set("business_id", sceneToken);
                    PrivacyLocationFactory locationLoaderFactory = PrivacyLocationFactory.create(delegate.getJsHost().getActivity(), sceneToken, SingletonProvider.get());
                    Loader<MtLocation> locationLoader = null;
                    // A null factory skips createLoader, so both nulls fall into the single -500
                    // check below.
                    if (locationLoaderFactory != null) {
                        locationLoader = locationLoaderFactory.createLoader(delegate.getJsHost().getActivity().getApplicationContext(), strategy, loadConfig);
                    }
                    if (locationLoaderFactory == null || locationLoader == null) {
                        AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec,code = -500,locationLoaderFactory or mLocationLoader is null");
                        final JsBridgeResult result2 = new JsBridgeResult();
                        result2.errorCode = -500;
                        result2.errorMsg = "no loader";
                        delegate.failCallback(result2);
                        return;
                    }
                    final Loader<MtLocation> activeLoader = locationLoader;
                    // 声明 final 变量用于内部类
                    locationLoader.registerListener(0, new Loader.OnLoadCompleteListener<MtLocation>() {
                        @Override
                        public void onLoadComplete(Loader<MtLocation> loader, MtLocation data) {
                            // Stops the loader as soon as a result arrives, making this a one-shot
                            // request.
                            activeLoader.stopLoading();
                            JsBridgeResult result2 = new JsBridgeResult();
                            if (data == null) {
                                // This path reports straight to ChainMonitorManager2 under
                                // "business_basic_function2" instead of calling reportException,
                                // so it makes no RemoteCall.
                                PoiInfo poi = PoiManager.getInstance().getPoiInfo();
                                ChainCompleteReportInfo ex = new ChainCompleteReportInfo(
                                    "business_basic_function2",
                                    "modules_webview_location",
                                    "TYPE_LOCATION_FAILED",
                                    "location: " + (poi == null ? "poi null" : "poiid: " + poi.wmPoiId));
                                ChainMonitorManager2.reportException(ex);
                                AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec,data = null");
                                result2.errorCode = -1;
                                result2.errorMsg = "fail";
                                delegate.failCallback(result2);
                            } else {
                                ChainCompleteReportInfo normal = new ChainCompleteReportInfo(
                                    "business_basic_function2",
                                    "modules_webview_location",
                                    "TYPE_LOCATION_SUCCESS",
                                    null);
                                ChainMonitorManager2.reportNormal(normal);
                                
                                // These sentinels survive when WGS84 is asked for but data has no
                                // extras. The page then still gets success with lat = lng =
                                // -10000.
                                double lat = -10000D;
                                double lng = -10000D;
                                
                                // WGS84 reads the "gpslat"/"gpslng" extras, where a missing key
                                // also yields -10000. GCJ02 uses the location's own latitude and
                                // longitude, and both routes pass through sanitizeCoordinate.
                                if ("WGS84".equals(coordTypeFinal)) {
                                    Bundle extras = data.getExtras();
                                    if (extras != null) {
                                        lat = IpcLocationHandler.sanitizeCoordinate(extras.getDouble("gpslat", -10000D));
                                        lng = IpcLocationHandler.sanitizeCoordinate(extras.getDouble("gpslng", -10000D));
                                    }
                                } else {
                                    lat = IpcLocationHandler.sanitizeCoordinate(data.getLatitude());
                                    lng = IpcLocationHandler.sanitizeCoordinate(data.getLongitude());
                                }
                                
                                result2.errorCode = 0;
                                result2.errorMsg = "success";
                                result2.putProperty("lat", lat);
                                result2.putProperty("lng", lng);
                                AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation success callback exec : lat = " + lat + ", lng = " + lng);
                                delegate.successCallback(result2);
                            }
                        }

                        // Repeats the steps of onLoadComplete, returning early on null data
                        // instead of branching.
                        private void handleLocation(Loader<MtLocation> loader, MtLocation data) {
                            activeLoader.stopLoading();
                            
                            final JsBridgeResult result = new JsBridgeResult();
                            if (data == null) {
                                PoiInfo poiInfoData = PoiManager.getInstance().getPoiInfo();
                                ChainCompleteReportInfo reportInfo = new ChainCompleteReportInfo("business_basic_function2", "modules_webview_location", "TYPE_LOCATION_FAILED", "location: " + (poiInfoData == null ? "poi null" : "poiid: " + poiInfoData.wmPoiId));
                                ChainMonitorManager2.reportException(reportInfo);
                                AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec,data = null");
                                result.errorCode = -1;
                                result.errorMsg = "fail";
                                delegate.failCallback(result);
                                return;
                            }
                            ChainCompleteReportInfo reportInfo2 = new ChainCompleteReportInfo("business_basic_function2", "modules_webview_location", "TYPE_LOCATION_SUCCESS", null);
                            ChainMonitorManager2.reportNormal(reportInfo2);
                            double lat = -10000D;
                            double lng = -10000D;
                            if ("WGS84".equals(coordTypeFinal)) {
                                Bundle bundle = data.getExtras();
                                if (bundle != null) {
                                    lat = IpcLocationHandler.sanitizeCoordinate(bundle.getDouble("gpslat", -10000D));
                                    lng = IpcLocationHandler.sanitizeCoordinate(bundle.getDouble("gpslng", -10000D));
                                }
                            } else {
                                lat = IpcLocationHandler.sanitizeCoordinate(data.getLatitude());
                                lng = IpcLocationHandler.sanitizeCoordinate(data.getLongitude());
                            }
                            result.errorCode = 0;
                            result.errorMsg = "success";
                            result.putProperty("lat", lat);
                            result.putProperty("lng", lng);
                            AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation success callback exec : lat = " + lat + ", lng = " + lng);
                            delegate.successCallback(result);
                        }
                    });
                    AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation startLoading for location sdk");
                    // Called only after the listener is in place; results arrive later through
                    // onLoadComplete, not from this call.
                    locationLoader.startLoading();
                } catch (Throwable e) {
                    AppLogger.logInfo(IpcLocationHandler.LOG_TAG, "getLocation fail callback exec code=-501,exception occur\uff1a " + Log.getStackTraceString(e));
                    JsBridgeResult result3 = new JsBridgeResult();
                    result3.errorCode = -501;
                    result3.errorMsg = Log.getStackTraceString(e);
                    delegate.failCallback(result3);
                }
            }
        });
    }
}
