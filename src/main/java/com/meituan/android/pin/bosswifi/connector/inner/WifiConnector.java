/*
 * Process-wide, lazily created entry point that starts a Wi-Fi connection by launching
 * TransferActivity. Each connect method checks its inputs and registers the callback in
 * ConnectorRegistry to get a numeric id. It then packs that id, the model, the password and a
 * fixed scene string into the Intent. Only the id travels in the Intent, never the callback
 * object, and TransferBaseActivity later uses it to find and release the callback. startIntent
 * launches from the current top activity when one is still alive. Otherwise it launches from the
 * Application in a new task.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.utils.ActivityTracker;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.ConnectorRegistry;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

/**
 * 单例类
 */
public class WifiConnector {
    /**
     * volatile lets double-checked locking publish a fully constructed instance to other threads.
     */
    public static volatile WifiConnector instance;
    public Context context;

    static {
        Paladin.record(6078975868316164388L);
    }

    private WifiConnector(Context context) {
        // 使用ApplicationContext，避免内存泄漏
        this.context = context.getApplicationContext();
    }

    /**
     * The null check outside the lock avoids synchronizing after the first call. The second check
     * inside the lock stops two racing threads from each creating an instance.
     */
    public static WifiConnector getInstance() {
        if (instance == null) {
            synchronized (WifiConnector.class) {
                if (instance == null) {
                    instance = new WifiConnector(ActivityUtils2.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * 通用建议网络连接
     */
    public final void connectBySuggest(WifiModel wifiModel, String password, ConnectCallback callback) {
        LogUtils2.error("PinWifiManager", "connectBySuggest wifiModel = " + wifiModel + ", hasPassword = " + !TextUtils.isEmpty(password));
        // A null model or callback makes this return silently, so no callback ever fires. The
        // password is not checked here; TransferBaseActivity rejects a secured network without one
        // through notifyFail.
        if (wifiModel == null || callback == null) {
            LogUtils2.error("PinWifiManager", "requestAddWifi callback == null");
            return;
        }
        Intent intent = buildIntent(wifiModel, password, callback, "scene_suggest");
        startIntent(intent);
    }

    /**
     * Uri连接
     */
    public final void connectByQrUri(WifiModel wifiModel, String password, ConnectCallback callback) {
        LogUtils2.error("PinWifiManager", "connectByQrUri wifiModel = " + wifiModel + ", hasPassword = " + !TextUtils.isEmpty(password));
        if (wifiModel == null || callback == null) {
            LogUtils2.error("PinWifiManager", "connectByQrUri callback == null");
            return;
        }
        // Here a secured network with an empty password is rejected before launch. It returns
        // silently, without calling the callback and without registering it.
        if (wifiModel.getSecurity() != WifiSecurity.OPEN &&
                TextUtils.isEmpty(password)) {
            LogUtils2.error("PinWifiManager", "connectByQrUri password == null");
            return;
        }
        Intent intent = buildIntent(wifiModel, password, callback, "scene_qr_uri");
        startIntent(intent);
    }

    /**
     * 快应用连接
     */
    public final void connectByQuickApp(WifiModel wifiModel, String password, ConnectCallback callback) {
        LogUtils2.error("PinWifiManager", "connectByQuickApp wifiModel = " + wifiModel + ", hasPassword = " + !TextUtils.isEmpty(password));
        if (wifiModel == null || callback == null) {
            LogUtils2.error("PinWifiManager", "connectByQuickApp callback == null");
            return;
        }
        if (wifiModel.getSecurity() != WifiSecurity.OPEN &&
                TextUtils.isEmpty(password)) {
            LogUtils2.error("PinWifiManager", "connectByQuickApp password == null");
            return;
        }
        Intent intent = buildIntent(wifiModel, password, callback, "scene_quick_app");
        startIntent(intent);
    }

    /**
     * 华为专用连接方式
     */
    public final void connectByHw(WifiModel wifiModel, String password, ConnectCallback callback) {
        LogUtils2.error("PinWifiManager", "connectByHw wifiModel = " + wifiModel + ", hasPassword = " + !TextUtils.isEmpty(password));
        if (wifiModel == null || callback == null) {
            LogUtils2.error("PinWifiManager", "connectByHw callback == null");
            return;
        }
        // Like connectBySuggest, the password is left for TransferBaseActivity to validate.
        Intent intent = buildIntent(wifiModel, password, callback, "scene_hw");
        startIntent(intent);
    }

    private void startIntent(Intent intent) {
        //优先使用Activity启动
        Activity topActivity = ActivityTracker.getTopActivity();
        // The top activity is used only while it is neither finishing nor destroyed. Its task id
        // is passed along, and the launched activity joins that activity's task instead of a new
        // one.
        if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
            intent.putExtra("_start_task_id_", topActivity.getTaskId());
            topActivity.startActivity(intent);
        } else {
            // Starting an activity from a non-activity context such as the Application requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils2.getApplication().startActivity(intent);
        }
    }

    private Intent buildIntent(WifiModel wifiModel, String password, ConnectCallback callback, String scene) {
        // Registration happens before the launch, so the id already resolves when
        // TransferBaseActivity.onCreate runs.
        long callbackId = ConnectorRegistry.registerConnector(callback);
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(TransferBaseActivity.KEY_CALLBACK, callbackId);
        intent.putExtra(TransferBaseActivity.KEY_MODEL, wifiModel);
        intent.putExtra(TransferBaseActivity.KEY_PASSWORD, password);
        intent.putExtra(TransferBaseActivity.KEY_SCENE, scene);
        return intent;
    }
}
