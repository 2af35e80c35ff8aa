package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.model.WifiQuickResult;
import com.meituan.android.pin.bosswifi.quick.QuickChannelPrefs;
import com.meituan.android.pin.bosswifi.quick.QuickChannelReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.AesCipherUtils;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.AppSignatureUtils;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.QuickAppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class QuickAppFragment extends BaseWifiFragment {

    public static final String LOG_PREFIX = "QuickAppFragment-->";
    public static final int REQUEST_CODE = 1001;
    public Callback2 callback;
    public String ssid;
    public String bssid;
    /**
     * Read once in onCreate from WifiHornConfig. The value 1 makes connect register a channel
     * receiver, and the value 0 makes every failed check report plain CONNECT_FAIL.
     */
    public int callbackType;
    public QuickChannelReceiver receiver;
    public final ChannelHandler handler = new ChannelHandler(Looper.getMainLooper());
    /**
     * Shared by handleIntent and onResume so that only one of them checks the connection per
     * fragment.
     */
    public final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * The first onResume is ignored, so the connection check runs only on a later resume, such as
     * when the user comes back from the quick app.
     */
    public boolean skipNextResume = true;

    public static QuickAppFragment newInstance() {
        return new QuickAppFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.callbackType = WifiHornConfig.getQuickCallbackType();
    }

    @Override
    public final void handleIntent(Intent intent) {
        LogUtils2.error("PinWifiManager", LOG_PREFIX + " onNewIntent " + intent);
        // The flag is set before the intent is validated, so even a null or malformed intent uses
        // up the single result and a later resume will not check again.
        if (resultDelivered.compareAndSet(false, true)) {
            if (intent == null) {
                notifyError(WifiError.CONNECT_FAIL);
                return;
            }
            Uri uri = intent.getData();
            LogUtils2.error("PinWifiManager", LOG_PREFIX + " uri = " + uri);
            if (uri == null) {
                notifyError(WifiError.CONNECT_FAIL);
                return;
            }

            // The quick app's reply is expected as a JSON string in the callback query parameter
            // of the returning URI.
            String callback = uri.getQueryParameter("callback");
            LogUtils2.error("PinWifiManager", LOG_PREFIX + " callback = " + callback);
            if (TextUtils.isEmpty(callback)) {
                notifyError(WifiError.CONNECT_FAIL);
                return;
            }

            WifiQuickResult result = GsonUtils2.fromJson(callback, WifiQuickResult.class);
            LogUtils2.error("PinWifiManager", LOG_PREFIX + " result = " + result);
            // Code 0 is the only success code accepted. A live activity is required because
            // checkConnected builds its WifiManagerProvider from it. Even a success reply is
            // confirmed against the device's actual Wi-Fi state.
            if (result == null || result.getCode() != 0 || getActivity() == null) {
                LogUtils2.error("PinWifiManager", LOG_PREFIX + " connect fail ");
                notifyError(WifiError.CONNECT_FAIL);
                return;
            }
            checkConnected("onNewIntent");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        if (resultDelivered.compareAndSet(false, true)) {
            checkConnected("onResume");
        }
    }

    /**
     * Checks the stored ssid and bssid against the current connection right away. If the network
     * is not up yet, it schedules a single recheck on the main-looper handler instead of failing.
     */
    private void checkConnected(String source) {
        WifiManagerProvider wifiManager = new WifiManagerProvider(getActivity());
        boolean connected = ConnectUtils.isWifiConnected(wifiManager, ssid, bssid);
        LogUtils2.error("PinWifiManager", LOG_PREFIX + source + ", isConnected = " + connected);
        if (connected) {
            notifySuccess(ssid, bssid);
            return;
        }
        // The same provider and source tag are reused, so the log shows which path triggered the
        // retry.
        this.handler.runDelayed(() -> verifyConnection(wifiManager, source), 1000L);
    }

    /**
     * Makes the final decision after the one-second retry. A miss with callback type 1 is split by
     * whether any earlier attempt succeeded.
     */
    private void verifyConnection(WifiManagerProvider wifiManager, String source) {
        boolean connected = ConnectUtils.isWifiConnected(wifiManager, ssid, bssid);
        LogUtils2.error("PinWifiManager", LOG_PREFIX + source + ", isConnected2 = " + connected);
        if (connected) {
            notifySuccess(ssid, bssid);
        } else {
            LogUtils2.error("PinWifiManager", LOG_PREFIX + " connect fail ");
            // Type 0 always reports CONNECT_FAIL. Under type 1, a device that has never succeeded
            // gets its intercept count raised and receives USER_ACTIVE_BACK_QUICK_APP instead.
            if (callbackType == 0) {
                notifyError(WifiError.CONNECT_FAIL);
            } else if (QuickChannelPrefs.hasConnectSuccess()) {
                // 之前成功过，则直接回调连接失败
                notifyError(WifiError.CONNECT_FAIL);
            } else {
                // 之前没有成功过，则计数加一
                QuickChannelPrefs.incrementInterceptCount();
                notifyError(WifiError.USER_ACTIVE_BACK_QUICK_APP);
            }

        }
    }

    /**
     * Must run while the fragment is attached, since it uses getActivity. The ssid and bssid
     * stored here are the values that every later connection check compares against.
     */
    public final void connect(final WifiModel model, String password, Callback2 callback2) {
        LogUtils2.error("PinWifiManager", LOG_PREFIX + " connect " + model);
        this.callback = callback2;

        ssid = model.getSsid();
        bssid = model.getBssid();

        String appId = QuickAppUtils.getQuickAppRpk();
        // With no quick app package available, nothing is launched and the caller gets
        // CONNECT_NOT_SUPPORT_QUICK_APP.
        if (TextUtils.isEmpty(appId)) {
            notifyError(WifiError.CONNECT_NOT_SUPPORT_QUICK_APP);
        } else {
            String sourceSign = AppSignatureUtils.getAppSignature(getActivity());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.scheme("hap");
            uriBuilder.authority("app");
            uriBuilder.appendPath(appId);
            uriBuilder.appendPath("pages");
            uriBuilder.appendPath("venus");
            uriBuilder.appendQueryParameter("ssid", ssid);
            // The quick app is told to accept any BSSID, while the local checks still match the
            // model's own bssid.
            uriBuilder.appendQueryParameter("bssid", "any");
            try {
                // An empty or null password is passed through as-is and is not encrypted.
                String password2 = TextUtils.isEmpty(password) ? password : AesCipherUtils.encryptAesDefault(password);
                uriBuilder.appendQueryParameter("password", password2);
            } catch (Exception e) {
                uriBuilder.appendQueryParameter("password", password);
            }
            uriBuilder.appendQueryParameter("source", ActivityUtils2.getAppContext().getPackageName());
            uriBuilder.appendQueryParameter("callback_type", String.valueOf(callbackType));
            uriBuilder.appendQueryParameter("source_sign", sourceSign);

            Uri startUri = uriBuilder.build();
            // The query is cleared before logging, so the SSID, password and signature parameters
            // are not written to the log.
            LogUtils2.error("PinWifiManager", LOG_PREFIX + " start uri = " + startUri.buildUpon().clearQuery().build());
            intent.setData(startUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            // Under type 1, the receiver is registered only after the quick app has been started,
            // and only if an app signature could be read.
            if (callbackType == 1) {
                if (TextUtils.isEmpty(sourceSign)) {
                    // 获取不到签名
                    LogUtils2.error("PinWifiManager", LOG_PREFIX + " sourceSign is null ");
                    notifyError(WifiError.CONNECT_FAIL);
                    return;
                }
                registerChannelReceiver(model);
            }
        }
    }

    private void registerChannelReceiver(final WifiModel model) {
        LogUtils2.error("PinWifiManager", LOG_PREFIX + " registerWifiConnectionReceiver " + model);
        this.receiver = new QuickChannelReceiver(getActivity());
        this.receiver.ssid = model.getSsid();
        // The receiver's second value is the BSSID its connection check compares.
        this.receiver.password = model.getBssid();
        // The timeout is taken per model from QuickChannelPrefs, not from a fixed constant.
        this.receiver.timeoutMillis = QuickChannelPrefs.getConnectTimeout(model);
        this.receiver.callback = new QuickChannelReceiver.Callback2() {
            @Override
            public void onResult(String ssid, String bssid) {
                LogUtils2.error("PinWifiManager", LOG_PREFIX + " onInnerSuccess ssid = " + ssid + " bssid = " + bssid);
                notifySuccess(ssid, bssid);
            }

            @Override
            public void onError(WifiError error) {
                LogUtils2.error("PinWifiManager", LOG_PREFIX + " onInnerError error = " + error);
                notifyError(error);
            }
        };
        this.receiver.registerAndStart();
    }

    @Override
    public void onDestroy() {
        // Unregisters a receiver that is still active if the fragment is destroyed before any
        // result arrives.
        super.onDestroy();
        if (this.receiver != null) {
            this.receiver.unregister();
        }
    }

    private void notifySuccess(String ssid, String bssid) {
        // The success flag is recorded before the caller is told, so later failures under type 1
        // report CONNECT_FAIL rather than USER_ACTIVE_BACK_QUICK_APP.
        QuickChannelPrefs.markConnectSuccess();
        if (callback != null) {
            callback.onSuccess(ssid, bssid);
        }
        if (this.receiver != null) {
            this.receiver.unregister();
        }
    }

    /**
     * Unlike notifySuccess, this leaves the stored success flag untouched.
     */
    private void notifyError(WifiError error) {
        if (callback != null) {
            callback.onError(error);
        }
        if (this.receiver != null) {
            this.receiver.unregister();
        }
    }

    /**
     * Receives the single outcome of a connect call: either the SSID and BSSID that were
     * confirmed, or the WifiError that ended the attempt.
     */
    interface Callback2 {
        void onError(WifiError error);

        void onSuccess(String ssid, String bssid);
    }

}
