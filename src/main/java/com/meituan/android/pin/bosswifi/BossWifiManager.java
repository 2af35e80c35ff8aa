package com.meituan.android.pin.bosswifi;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.request.ConnectRequest;
import com.meituan.android.pin.bosswifi.model.request.ScanRequest;
import com.meituan.android.pin.bosswifi.net.ConnectivityCallback;
import com.meituan.android.pin.bosswifi.provider.IExtraProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Kept through code shrinking so callers can find this facade and its members by name.
 * DefaultBossWifiManager supplies both initialization and the instance.
 */
@Keep
public abstract class BossWifiManager {
    /**
     * Shared log tag; BeaconScanner imports it statically, so changing it moves those log lines
     * too.
     */
    public static final String TAG = "PinWifiManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void init(Context context) {
        DefaultBossWifiManager.initialize(context);
    }

    /**
     * 公开静态方法 提供PinWifiManager实例
     */
    public static BossWifiManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BossWifiManager.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its result is returned and
        // DefaultBossWifiManager is not consulted.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b7bedfa7689a88deb5f9484e05c7c365",
                4611686018427387904L)) {
            return (BossWifiManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "b7bedfa7689a88deb5f9484e05c7c365");
        }
        return DefaultBossWifiManager.getInstance();
    }

    /**
     * The context is not stored here; subclasses keep what they need.
     */
    public BossWifiManager(Context context) {
    }

    /**
     * 设置额外的参数
     *
     * @param extraProvider 额外参数提供者
     */
    public abstract void setExtraProvider(IExtraProvider extraProvider);

    /**
     * Wi-Fi扫描，把获取的wifi消息列表，返回给使用方
     *
     * @param scanRequest  scan请求参数
     * @param scanListener 扫描回调
     */
    public abstract void startOnceScan(ScanRequest scanRequest, WifiScanListener scanListener);

    /**
     * Wi-Fi认证
     *
     * @param connectRequest 认证请求
     * @param connectListener         认证回调
     */
    public abstract void authConnect(ConnectRequest connectRequest, WifiConnectListener connectListener);

    /**
     * Wi-Fi连接
     *
     * @param connectRequest 连接请求
     * @param connectListener         连接回调
     */
    public abstract void connect(ConnectRequest connectRequest, WifiConnectListener connectListener);

    /**
     * Wi-Fi断开连接
     *
     * @param wifiSSID 需要断开的wifi
     */
    public abstract WifiError disconnect(String wifiSSID);

    /**
     * 注册Wi-Fi扫描的监听器
     *
     * @param listener 监听器
     */
    public abstract void registerWifiScanListener(WifiScanListener listener);

    /**
     * 注销Wi-Fi扫描的监听器
     *
     * @param listener 监听器
     */
    public abstract void unregisterWifiScanListener(WifiScanListener listener);

    /**
     * 跳转到强制门户页面
     *
     * @param activity 当前页面
     * @param ssid     Wi-Fi名称
     */
    public abstract void startCaptivePortalActivity(Activity activity, String ssid);

    /**
     * 处理Wi-Fi错误
     *
     * @param activity 当前页面
     * @param url      地址
     * @param error    错误
     */
    public abstract void handleWifiError(Activity activity, String url, WifiError error);

    /**
     * 如果当前连接是wifi状态，检测是否需要登录portal
     *
     * @param activity 当前页面
     * @param ssid     Wi-Fi名称
     * @param listener 检测回调
     */
    public abstract void checkWifiNeedCaportal(Activity activity, String ssid, ConnectivityCallback listener);
}
