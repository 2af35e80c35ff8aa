/*
 * Base for Wi-Fi connectors that turn a ConnectRequest into a matched network model. connect
 * stores the request and listener, ensures Wi-Fi is on (switching it on if the request allows),
 * runs the subclass's checkPrerequisites, then takes a fresh cached model or starts a scan whose
 * results are matched against SSID, BSSID and security. A match goes to onConnectWithModel for
 * subclasses to act on. notifySuccess and notifyFailure report through WifiTracker, call the
 * listener, and null it, so each connect reports to its listener at most once, while the cached
 * last error is still updated every time.
 */
package com.meituan.android.pin.bosswifi.connector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.WifiConnectListener;
import com.meituan.android.pin.bosswifi.WifiScanListener;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.net.NetworkConnectivityTracker;
import com.meituan.android.pin.bosswifi.scanner.ScanResultCache;
import com.meituan.android.pin.bosswifi.scanner.WifiScanner;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;
import com.meituan.android.pin.bosswifi.tracker.ConnectSource;
import com.meituan.android.pin.bosswifi.tracker.WifiTracker;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QrParser;
import com.meituan.android.pin.bosswifi.utils.WifiUtils;

import java.util.List;

/**
 * 基础 wifi 连接器，支持扫描 -> 匹配 -> 回调 wifi 信息
 */
public abstract class BaseWifiConnector implements IWifiConnector {

    public static final String LOG_TAG = "BaseConnector-->";

    public Looper looper;
    /**
     * Handler and scanner share the looper chosen at construction.
     */
    public ChannelHandler handler;
    public Context context;
    public ConnectSource connectSource;

    public ConnectRequest request;
    public WifiConnectListener listener;
    // wifi 扫描
    public WifiScanner scanner;
    public ConnectScanListener scanListener;

    public WifiManagerProvider wifiManagerProvider;

    /**
     * Start of the connect attempt, passed to success and failure reports; set only when a
     * listener is supplied.
     */
    public long connectStartTime;

    /**
     * Uses the main looper, so the handler and the scanner are built on the main thread's looper.
     */
    public BaseWifiConnector(Context context) {
        this(context, Looper.getMainLooper());
    }

    public BaseWifiConnector(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
        wifiManagerProvider = new WifiManagerProvider(context);
        this.handler = new ChannelHandler(looper);
        scanner = new WifiScanner(context, looper);
    }

    /**
     * 设置来源
     */
    @Override
    public void setConnectSource(@NonNull ConnectSource source) {
        this.connectSource = source;
    }

    /**
     * 尝试链接 wifi
     *
     * @param request  wifi基础信息
     * @param listener 链接成功/失败回调
     */
    @Override
    public void connect(@NonNull ConnectRequest request, @Nullable WifiConnectListener listener) {
        this.request = request;
        this.listener = listener;
        // Start reporting depends on a listener; with none, connectStartTime keeps its previous
        // value.
        if (this.listener != null) {
            connectStartTime = SystemClock.elapsedRealtime();
            this.listener.onStart();
            WifiTracker.reportConnectStart(connectSource, getConnectType(), request);
        }
        // Checked after onStart, so a listener still gets onStart, onFail and onFinish for a null
        // request.
        if (this.request == null) {
            notifyFailure(WifiError.CONNECT_FAIL);
            return;
        }
        // wifi 是否开启
        if (!wifiManagerProvider.isWifiEnabled()) {
            LogUtils2.error("PinWifiManager", LOG_TAG, "wifi disabled");
            BossWifiTracker.reportLog("wifi_connect_wifi_disable");
            // If Wi-Fi is off, it fails with CONNECT_WIFI_DISABLE when the request forbids
            // switching it on or when enableWifi returns false.
            if (!request.isOpenWifi()) {
                // 不允许打开 wifi 开关
                notifyFailure(WifiError.CONNECT_WIFI_DISABLE);
                return;
            }
            // 直接开启
            if (!wifiManagerProvider.enableWifi()) {
                notifyFailure(WifiError.CONNECT_WIFI_DISABLE);
                return;
            }
        }
        // On false this method returns without any callback of its own.
        if (!checkPrerequisites()) {
            return;
        }
        if (this.listener != null) {
            this.listener.onConnect();
        }
        // Created once and reused by later connect calls on this instance.
        if (scanListener == null) {
            scanListener = new ConnectScanListener();
        }
        // A fresh cache hit skips scanning altogether.
        WifiModel lastMatchedModel = ScanResultCache.findFreshModel(request.getSsid());
        if (lastMatchedModel != null) {
            onConnectWithModel(lastMatchedModel, request.getPassword());
            return;
        }
        // 开始扫描
        scanner.listener = scanListener;
        ScanRequest.ScanRequestBuilder builder = new ScanRequest.ScanRequestBuilder();
        builder.openWifi = true;
        builder.openLoc = true;
        builder.enableCacheResult = true;
        // A negative request timeout becomes 8000; zero or positive values pass through, so -1
        // gives 8000 and 5000 stays 5000.
        builder.setTimeout(request.getTimeout() < 0L ? 8000L : request.getTimeout());
        scanner.startScan(builder.build());
    }

    /**
     * 对扫描结果进行匹配
     */
    private void matchScanResults(List<WifiModel> modelList) {
        // Matching uses SSID, BSSID and security; the password only travels on to
        // onConnectWithModel.
        String ssid = request.getSsid();
        String bssid = request.getBssid();
        WifiSecurity security = request.getWifiSecurity();
        String password = request.getPassword();
        WifiModel matchedModel = WifiUtils.findWifiModel(modelList, ssid, bssid, security);
        LogUtils2.error("PinWifiManager", "doScanSuccess matched wifi info = " + matchedModel);
        if (matchedModel == null) {
            LogUtils2.error("PinWifiManager", "doScanSuccess no matched");
            WifiTracker.reportConnectScanNoMatch(connectSource);
            notifyFailure(WifiError.CONNECT_SCAN_NO_MATCH);
        } else {
            LogUtils2.error("PinWifiManager", "doScanSuccess matched");
            WifiTracker.reportConnectScanMatch(connectSource);
            onConnectWithModel(matchedModel, password);
        }
    }

    /**
     * 最后都会调用到这里
     */
    @SuppressLint("NewApi")
    public final void notifySuccess(WifiModel wifiModel) {
        if (listener != null) {
            WifiTracker.reportConnectSuccess(connectSource, getConnectType(), connectStartTime, wifiModel.getSsid(), wifiModel.getBssid());
            listener.onSuccess(wifiModel);
            listener.onFinish();
            listener = null;
        }
        ScanResultCache.setLastError(null);
        WifiInfo wifiInfo = wifiManagerProvider.getConnectionInfo();
        if (wifiInfo == null || wifiInfo.getIpAddress() == 0) {
            return;
        }
        // WifiInfo.getSSID wraps UTF-8 names in double quotes, so they are stripped before
        // comparing with the model's SSID.
        String connectSsid = QrParser.unquote(wifiInfo.getSSID());
        LogUtils2.error("PortalWifiTags", "connectSsid : " + connectSsid + " , wifiModel.ssid : " + wifiModel.getSsid());
        if (TextUtils.equals(connectSsid, wifiModel.getSsid())) {
            // Only an open network on the matching SSID, with an active network present, triggers
            // the connectivity check.
            boolean isPortalWifi = wifiModel.getSecurity() == WifiSecurity.OPEN;
            LogUtils2.error("PinWifiManager", "notifySuccess isPortalWifi = " + isPortalWifi);
            // 开放网络可能是 portal wifi，已有可用网络时检测网络连通性
            if (isPortalWifi) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm.getActiveNetwork() != null) {
                    NetworkConnectivityTracker.checkConnectivity("bosswifi-portal-check-thread");
                }
            }
        }
    }

    /**
     * 最后都会调用到这里
     */
    public final void notifyFailure(WifiError error) {
        if (listener != null) {
            WifiTracker.reportConnectFail(connectSource, getConnectType(), connectStartTime, error, request);
            listener.onFail(error);
            listener.onFinish();
            listener = null;
        }
        ScanResultCache.setLastError(error);
    }

    /**
     * 成功拿到 wifi info 后回调
     */
    @CallSuper
    public void onConnectWithModel(WifiModel model, String password) {

    }

    /**
     * Runs after Wi-Fi is confirmed on; returning false ends connect before onConnect and before
     * any scan.
     */
    public abstract boolean checkPrerequisites();

    /**
     * Passed as the connect type in every tracker report.
     */
    public abstract String getConnectType();

    /**
     * 自己维护的扫描监听
     */
    final class ConnectScanListener extends WifiScanListener {

        public ConnectScanListener() {
        }

        @Override
        public final void onScanSuccess(List<WifiModel> modelList) {
            matchScanResults(modelList);
        }

        @Override
        public final void onScanFail(WifiError error) {
            // The scanner's own error is passed on unchanged.
            notifyFailure(error);
        }
    }

}
