/*
 * Serves as an invisible intermediate screen that runs one Wi-Fi connection attempt. onCreate
 * reads the scene, network model, password and callback id from the launching Intent, checks them,
 * and hands them to the subclass's doConnect. The subclass reports back through notifySuccess or
 * notifyFail. Each of these takes the caller's ConnectCallback out of ConnectorRegistry by its id,
 * invokes it, and finishes the activity. Only the callback id and model survive recreation through
 * the saved-state bundle. Intents delivered to the running instance are forwarded to every
 * BaseWifiFragment it hosts.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.spi.model.WifiSecurity;
import com.meituan.android.pin.bosswifi.utils.ConnectorRegistry;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.util.List;

/**
 * Wi-Fi连接的中转页：支持onCreate重建
 */
public abstract class TransferBaseActivity extends FragmentActivity {
    public static final String TAG = "TransferActivity-->";

    /**
     * Key used to look up the caller's ConnectCallback in ConnectorRegistry. It stays at Java's
     * default of 0 when the Intent has no callback extra.
     */
    public long mCallbackId;
    public String mScene;
    public WifiModel mWifiModel;
    public String mPassword;
    public static final String KEY_CALLBACK = "_callback";
    public static final String KEY_SCENE = "_scene";
    public static final String KEY_MODEL = "_model";
    public static final String KEY_PASSWORD = "_password";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils2.info("PinWifiManager", "TransferBaseActivity onCreate");

        try {
            // When the activity is opened with a data Uri, only the scene query parameter is read.
            // It then returns without validating or calling doConnect, so no connection starts and
            // the activity is not finished here.
            Uri uri = getIntent().getData();
            if (uri != null) {
                LogUtils2.error("PinWifiManager", "TransferBaseActivity uri = " + uri);
                mScene = uri.getQueryParameter(KEY_SCENE);
                return;
            }
            if (getIntent().hasExtra(KEY_SCENE)) {
                mScene = getIntent().getStringExtra(KEY_SCENE);
            }
            if (getIntent().hasExtra(KEY_MODEL)) {
                mWifiModel = (WifiModel) getIntent().getSerializableExtra(KEY_MODEL);
            }
            if (getIntent().hasExtra(KEY_PASSWORD)) {
                mPassword = getIntent().getStringExtra(KEY_PASSWORD);
            }
            if (getIntent().hasExtra(KEY_CALLBACK)) {
                // The value is -1 when the extra exists but holds no long. With no usable id there
                // is no callback to notify, so the activity just closes.
                mCallbackId = getIntent().getLongExtra(KEY_CALLBACK, -1);
                if (mCallbackId == -1) {
                    finish();
                    return;
                }
            }

            // Open networks need no password, but any other security type needs a non-empty one.
            // For example, OPEN with a null password goes on to doConnect, while a secured network
            // with "" fails with CONNECT_WIFI_ADD_PARAM_ERROR.
            if (mWifiModel == null ||
                    (WifiSecurity.OPEN != mWifiModel.getSecurity() && TextUtils.isEmpty(mPassword))) {
                notifyFail(WifiError.CONNECT_WIFI_ADD_PARAM_ERROR);
                return;
            }
            doConnect(mScene, mWifiModel, mPassword);
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error("PinWifiManager", TAG + "onCreate e = " + e.getMessage());
            notifyFail(WifiError.CONNECT_FAIL);
        }
    }

    /**
     * Implementations end the attempt by calling notifySuccess or notifyFail. This releases the
     * registered callback and closes this screen.
     */
    public abstract void doConnect(String mScene, WifiModel wifiModel, String mPassword);

    /**
     * Ignoring Back means the screen only closes through a finish() call, such as those in
     * notifyFail and notifySuccess.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents reach the hosted fragments, so a fragment's handleIntent can react to
        // results sent back to this already-running activity.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseWifiFragment) {
                BaseWifiFragment baseWifiFragment = (BaseWifiFragment) fragment;
                baseWifiFragment.handleIntent(intent);
            }
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        try {
            LogUtils2.error("PinWifiManager", TAG + "onSaveInstanceState");
            // Only the callback id and model are saved. The password and scene are not, so after
            // recreation they come only from the Intent that onCreate reads again.
            outState.putLong(KEY_CALLBACK, mCallbackId);
            outState.putSerializable(KEY_MODEL, mWifiModel);
            super.onSaveInstanceState(outState);
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "onSaveInstanceState e = " + e.getMessage());
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            LogUtils2.error("PinWifiManager", TAG + "onRestoreInstanceState");

            // If no callback id was saved, the model is skipped as well. A saved -1 leaves the
            // current mCallbackId unchanged.
            if (!savedInstanceState.containsKey(KEY_CALLBACK)) {
                return;
            }
            long callbackId = savedInstanceState.getLong(KEY_CALLBACK, -1);
            if (callbackId != -1) {
                mCallbackId = callbackId;
            }
            if (savedInstanceState.containsKey(KEY_MODEL)) {
                mWifiModel = (WifiModel) savedInstanceState.getSerializable(KEY_MODEL);
            }
        } catch (Throwable e) {
            LogUtils2.error("PinWifiManager", TAG + "onRestoreInstanceState e = " + e.getMessage());
        }
    }

    public void notifyFail(WifiError wifiError) {
        // Removing the callback from the registry means a second notify call gets null and only
        // finishes. If the registry has no entry for the id, nothing is reported, but the activity
        // still closes.
        ConnectCallback connectCallback = ConnectorRegistry.unregisterConnector(mCallbackId);
        if (connectCallback != null) {
            LogUtils2.error("PinWifiManager", TAG + "notifyFail error = " + wifiError);
            connectCallback.onFail(wifiError);
        }
        finish();
    }

    public void notifySuccess(String ssid, String bssid) {
        ConnectCallback connectCallback = ConnectorRegistry.unregisterConnector(mCallbackId);
        if (connectCallback != null) {
            LogUtils2.error("PinWifiManager", TAG + "notifySuccess ssid = " + ssid + " bssid = " + bssid);
            connectCallback.onSuccess(ssid, bssid);
        }
        finish();
    }
}
