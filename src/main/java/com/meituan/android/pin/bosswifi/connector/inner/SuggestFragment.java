/*
 * Runs a headless Wi-Fi flow on API 30 and later: it opens the system add-networks screen with
 * suggestions built from a WifiModel and password, then decides whether the device joined that
 * network. connect stores the callback and model, starts the screen for a result and registers a
 * WifiConnectReceiver through listenForConnection. The outcome can come from that receiver, from
 * onActivityResult, or from a one-second delayed recheck. All three end in finishWithSuccess or
 * finishWithError, which share outcomeReported, unregister the receiver and hand the result to
 * ConnectCallback, or finish the host activity when no callback was set.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.hook.WifiManagerProvider;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.receiver.WifiConnectReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ChannelHandler;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Objects;

public class SuggestFragment extends BaseWifiFragment {
    /**
     * Used both as the fragment-manager tag under which TransferActivity finds or adds this
     * fragment and as the log prefix.
     */
    public static final String TAG = "SuggestFragment-->";
    /**
     * onActivityResult compares against the literal 1001, so the two values must stay equal.
     */
    public static final int REQUEST_CODE_ADD_NETWORKS = 1001;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in onCreate and read by every connected check, so the fragment must be created before
     * a result is handled.
     */
    public WifiManagerProvider wifiManagerProvider;
    /**
     * Read by onActivityResult and checkConnectedDelayed to name the expected network; set before
     * the add-networks screen is started.
     */
    public WifiModel wifiModel;
    /**
     * When null, the finish methods close the host activity instead of reporting.
     */
    public ConnectCallback connectCallback;
    /**
     * Stays null until listenForConnection runs, which is why unregister failures are swallowed.
     */
    public WifiConnectReceiver connectReceiver;
    /**
     * Set by the first onActivityResult; later deliveries are ignored.
     */
    public boolean resultReceived = false;
    /**
     * Set by the first finish call so that the outcome is reported only once.
     */
    private boolean outcomeReported = false;
    /**
     * Main-looper handler shared with the receiver and used for the delayed connected recheck, so
     * that recheck runs on the main thread.
     */
    public ChannelHandler mainHandler = new ChannelHandler(Looper.getMainLooper());

    static {
        Paladin.record(6832894864614432828L);
    }

    /**
     * Receives the connect outcome. Below API 30 onFailure is called directly from connect;
     * otherwise it is called at most once, through the finish methods.
     */
    interface ConnectCallback {
        void onSuccess(String ssid, String bssid);

        void onFailure(WifiError errorType);
    }

    /**
     * Static entry point so code outside this class can reach the private finishWithError, with
     * the same once-only guard.
     */
    public static void reportFailure(SuggestFragment fragment, WifiError errorType) {
        fragment.finishWithError(errorType);
    }

    /**
     * Static counterpart for the private finishWithSuccess.
     */
    public static void reportSuccess(SuggestFragment fragment, String ssid, String bssid) {
        fragment.finishWithSuccess(ssid, bssid);
    }

    public static SuggestFragment newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SuggestFragment.changeQuickRedirect;
        return (SuggestFragment) (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1af7e814f5bb9671a36a57d58be9c406", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1af7e814f5bb9671a36a57d58be9c406") : new SuggestFragment());
    }

    /**
     * Does nothing; this fragment takes its input from connect or from its public fields.
     */
    @Override
    public final void handleIntent(Intent intent) {
    }

    /**
     * requireNonNull throws if the fragment has no activity; the provider needs that activity to
     * reach the Wi-Fi service.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.wifiManagerProvider = new WifiManagerProvider(Objects.requireNonNull(getActivity()));
    }

    /**
     * Order matters: callback and model are stored before the screen starts, because the result
     * handler and the receiver both read them.
     */
    private void connect(final WifiModel model, String pwd, final ConnectCallback callback) {
        Object[] objArr = {model, pwd, callback};
        ChangeQuickRedirect changeQuickRedirect = SuggestFragment.changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the body below is skipped; the same preamble opens the other methods.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a490a1ed1db845592f426438cf434eb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a490a1ed1db845592f426438cf434eb4");
            return;
        }
        LogUtils2.error("PinWifiManager", "SuggestFragment-->connect model = " + model);
        // The add-networks screen and its extras need API 30. Older devices fail at once, without
        // storing the callback or registering a receiver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            callback.onFailure(WifiError.CONNECT_VERSION_NOT_SUPPORT);
            return;
        }
        this.connectCallback = callback;
        this.wifiModel = model;
        // Builds the suggestion list sent as EXTRA_WIFI_NETWORK_LIST; the settings screen answers
        // with one result code per entry.
        ArrayList<WifiNetworkSuggestion> suggestionList = ConnectUtils.buildNetworkSuggestions(model, pwd);
        Intent intent = new Intent(Settings.ACTION_WIFI_ADD_NETWORKS);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, suggestionList);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_ADD_NETWORKS);
        // Listening starts right after the screen is launched, so the receiver and the activity
        // result race; whichever reaches a finish method first decides the outcome.
        listenForConnection(wifiModel, WifiHornConfig.getConnectWifiTimeout());
    }

    private void listenForConnection(final WifiModel model, long timeout) {
        Object[] objArr = {model, Long.valueOf(timeout)};
        ChangeQuickRedirect changeQuickRedirect = SuggestFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3ee18cf13b794f24cf4e92ba00e2bd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3ee18cf13b794f24cf4e92ba00e2bd0");
            return;
        }
        // The receiver gets the host activity and the main handler; its fields are filled in
        // before register is called.
        this.connectReceiver = new WifiConnectReceiver(getActivity(), this.mainHandler);
        WifiConnectReceiver wifiConnectReceiver = connectReceiver;
        wifiConnectReceiver.ssid = model.getSsid();
        connectReceiver.bssid = model.getBssid();
        connectReceiver.timeout = timeout;
        // On success this reports the model's SSID and BSSID, not the values the receiver passes
        // in.
        connectReceiver.callback = new WifiConnectReceiver.Callback2() {

            @Override
            public final void onSuccess(String ssid, String bssid) {
                Object[] objArr = {ssid, bssid};
                ChangeQuickRedirect changeQuickRedirect2 = SuggestFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5fb77fa6126632e1b4c09a3b9e77c654", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5fb77fa6126632e1b4c09a3b9e77c654");
                    return;
                }
                LogUtils2.error("PinWifiManager", SuggestFragment.TAG, " onInnerSuccess ssid = " + ssid + " bssid = " + bssid);
                SuggestFragment.this.finishWithSuccess(model.getSsid(), model.getBssid());
            }

            @Override
            public final void onFailure(WifiError errorType) {
                Object[] objArr = {errorType};
                ChangeQuickRedirect changeQuickRedirect2 = SuggestFragment.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13feff53ebca5deedec07cb6e1559806", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13feff53ebca5deedec07cb6e1559806");
                } else {
                    SuggestFragment.this.finishWithError(errorType);
                }
            }
        };
        // register runs only after ssid, bssid, timeout and callback have all been set.
        connectReceiver.register();
    }

    /**
     * resultCode 0 is Activity.RESULT_CANCELED and -1 is RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return path below calls PrivacyAspect.afterActivityResult() exactly once, including the early
        // return and the catch path.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultReceived) {
            PrivacyAspect.afterActivityResult();
            return;
        }
        resultReceived = true;
        try {
            LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
            // Cancel maps to CONNECT_SUGGEST_CANCEL. Only RESULT_OK with request code 1001 and a
            // non-empty result list can lead to success.
            switch (resultCode) {
                case 0:
                    LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult cancel");
                    finishWithError(WifiError.CONNECT_SUGGEST_CANCEL);
                    PrivacyAspect.afterActivityResult();
                    return;
                case -1:
                    // A result for some other request is treated as a failure, not ignored.
                    if (requestCode != 1001) {
                        LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult requestCode not match");
                        finishWithError(WifiError.CONNECT_FAIL);
                        PrivacyAspect.afterActivityResult();
                        return;
                    } else if (data == null || !data.hasExtra(Settings.EXTRA_WIFI_NETWORK_RESULT_LIST)) {
                        LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult data is null");
                        finishWithError(WifiError.CONNECT_FAIL);
                        PrivacyAspect.afterActivityResult();
                        return;
                    } else {
                        ArrayList<Integer> arrayList = data.getIntegerArrayListExtra(Settings.EXTRA_WIFI_NETWORK_RESULT_LIST);
                        if (arrayList == null || arrayList.isEmpty()) {
                            LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult resultList is null");
                            finishWithError(WifiError.CONNECT_FAIL);
                            PrivacyAspect.afterActivityResult();
                            return;
                        }
                        // Only the first entry is read, the code for the first suggestion in the
                        // list. For example, a list of [2] takes the already-exists branch and
                        // reports CONNECT_WIFI_ADDED.
                        int result = arrayList.get(0);
                        LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult result = " + result);
                        if (result == 0) {//0添加成功，2已经添加过
                            // Network saved: success is reported only if the device is already on
                            // the model's SSID and BSSID.
                            boolean isConnected = ConnectUtils.isWifiConnected(this.wifiManagerProvider, wifiModel.getSsid(), wifiModel.getBssid());
                            LogUtils2.error("PinWifiManager", "SuggestFragment-->isConnected = " + isConnected);
                            if (isConnected) {
                                finishWithSuccess(wifiModel.getSsid(), wifiModel.getBssid());
                            } else {
                                //延迟1秒再检查是否已连接
                                mainHandler.postDelayed(this::checkConnectedDelayed, 1000);
                            }
                        } else if (result == 2) {
                            LogUtils2.error("PinWifiManager", "SuggestFragment-->ADD_WIFI_RESULT_ALREADY_EXISTS");
                            finishWithError(WifiError.CONNECT_WIFI_ADDED);
                            PrivacyAspect.afterActivityResult();
                            return;
                        } else {
                            LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult fail");
                            finishWithError(WifiError.CONNECT_FAIL);
                            PrivacyAspect.afterActivityResult();
                            return;
                        }
                    }
                    // Reached only on the saved path. Success may already be reported, or it may
                    // still be pending in the delayed recheck or the receiver.
                    PrivacyAspect.afterActivityResult();
                    return;
                // Any result code other than 0 or -1 is a failure.
                default:
                    LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult default");
                    finishWithError(WifiError.CONNECT_FAIL);
                    PrivacyAspect.afterActivityResult();
                    return;
            }
        } catch (Throwable t) {
            LogUtils2.error("PinWifiManager", "SuggestFragment-->onActivityResult error = " + t.getMessage());
            finishWithError(WifiError.CONNECT_FAIL);
        }
        // Reached only after the catch block, since every branch of the try returns on its own.
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Runs once, one second after a saved result. If the device is still not connected, nothing is
     * reported here and the outcome is left to the receiver.
     */
    private void checkConnectedDelayed() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "19fe2d55f181d9f04937f8619d64f7c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "19fe2d55f181d9f04937f8619d64f7c1");
            return;
        }
        boolean isConnected = ConnectUtils.isWifiConnected(this.wifiManagerProvider, this.wifiModel.getSsid(), this.wifiModel.getBssid());
        LogUtils2.error("PinWifiManager", "SuggestFragment-->isConnected2 = " + isConnected);
        if (isConnected) {
            finishWithSuccess(this.wifiModel.getSsid(), this.wifiModel.getBssid());
        }
    }

    /**
     * Can be reached from both the receiver and onActivityResult; only the first call reports.
     * The unregister errors are swallowed because connectReceiver is null when listening never
     * started.
     */
    private void finishWithSuccess(String ssid, String bssid) {
        // A second call, such as a receiver success after the user cancelled, returns here without
        // side effects.
        if (outcomeReported) {
            return;
        }
        // Set before the callback runs, so a finish call made from inside the callback also
        // returns early.
        outcomeReported = true;
        try {
            this.connectReceiver.unregister();
        } catch (Throwable e) {
        }
        // With no callback, the flow ends by finishing the host activity, not by reporting.
        ConnectCallback connectCallback2 = this.connectCallback;
        if (connectCallback2 != null) {
            connectCallback2.onSuccess(ssid, bssid);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Mirrors finishWithSuccess and shares its flag, so only the first success or failure is
     * reported; a failure after a success is dropped.
     */
    private void finishWithError(WifiError errorType) {
        if (outcomeReported) {
            return;
        }
        outcomeReported = true;
        try {
            this.connectReceiver.unregister();
        } catch (Throwable e) {
        }
        ConnectCallback connectCallback2 = this.connectCallback;
        if (connectCallback2 != null) {
            connectCallback2.onFailure(errorType);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
