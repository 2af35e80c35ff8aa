/*
 * Hosts the Wi-Fi connect flows: doConnect maps a scene string to one of four headless fragments
 * and forwards each fragment's result to notifySuccess or notifyFail. Each fragment is looked up
 * by tag or added and committed at once, so later requests reuse the same instance along with any
 * state it holds. For the suggest scene, the steps of SuggestFragment.connect and
 * listenForConnection are done here directly on the fragment's public fields. They use the same
 * patch keys, and the receiver reports back through SuggestFragment's static report methods. An
 * unknown scene starts nothing and reports nothing.
 */
package com.meituan.android.pin.bosswifi.connector.inner;

import android.content.Intent;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.model.WifiError;
import com.meituan.android.pin.bosswifi.receiver.WifiConnectReceiver;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.utils.ConnectUtils;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class TransferActivity extends TransferBaseActivity {
    /**
     * Scene values matched in doConnect; any other string leaves sceneIndex at -1.
     */
    public static final String SCENE_SUGGEST = "scene_suggest";
    public static final String SCENE_QR_URI = "scene_qr_uri";
    public static final String SCENE_HW = "scene_hw";
    public static final String SCENE_QUICK_APP = "scene_quick_app";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7211223482203399137L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the window's background drawable, so none is painted for this activity's window.
        getWindow().setBackgroundDrawable(null);
    }

    /**
     * A null scene throws at hashCode. An unrecognised scene falls through every branch with no
     * callback fired.
     */
    @Override
    public void doConnect(String scene, WifiModel wifiModel, String pwd) {
        Object[] objArr = {scene, wifiModel, pwd};
        ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b09d52062d37990b57fe73931c6ff26", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b09d52062d37990b57fe73931c6ff26");
            return;
        }
        int sceneIndex = -1;
        // The hash picks a candidate and equals confirms it, so a different string whose hash
        // collides still stays at -1.
        int hashCode = scene.hashCode();
        if (hashCode != -2077394591) {
            if (hashCode != -781916964) {
                if (hashCode != -775488094) {
                    if (hashCode == 1893130961) {
                        if (scene.equals(SCENE_SUGGEST)) {
                            sceneIndex = 0;
                        }
                    }
                } else if (scene.equals(SCENE_HW)) {
                    sceneIndex = 3;
                }
            } else if (scene.equals(SCENE_QUICK_APP)) {
                sceneIndex = 2;
            }
        } else if (scene.equals(SCENE_QR_URI)) {
            sceneIndex = 1;
        }
        // Suggest scene: the fragment is fetched first, so it is attached and its onCreate has
        // built wifiManagerProvider before the result handler needs it.
        if (sceneIndex == 0) {
            final SuggestFragment suggestFragment = getSuggestFragment(this);
            // Forwards the fragment's outcome straight to this activity's notify methods.
            SuggestFragment.ConnectCallback callback = new SuggestFragment.ConnectCallback() {

                @Override
                public final void onSuccess(String str, String str2) {
                    TransferActivity.this.notifySuccess(str, str2);
                }

                @Override
                public final void onFailure(WifiError wifiError) {
                    TransferActivity.this.notifyFail(wifiError);
                }
            };
            Object[] objArr2 = {wifiModel, pwd, callback};
            ChangeQuickRedirect changeQuickRedirect2 = SuggestFragment.changeQuickRedirect;
            // If a patch replaces SuggestFragment.connect, it takes over the whole suggest path
            // and nothing below runs.
            if (PatchProxy.isSupport(objArr2, suggestFragment, changeQuickRedirect2, false, "a490a1ed1db845592f426438cf434eb4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, suggestFragment, changeQuickRedirect2, false, "a490a1ed1db845592f426438cf434eb4");
                return;
            }
            LogUtils2.error("PinWifiManager", "SuggestFragment-->connect model = " + wifiModel);
            // Below API 30 the callback fails at once. No screen is started and no receiver is
            // registered.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                callback.onFailure(WifiError.CONNECT_VERSION_NOT_SUPPORT);
                return;
            }
            // Writes the same state connect would store, before the screen starts, because
            // onActivityResult reads both fields.
            suggestFragment.connectCallback = callback;
            suggestFragment.wifiModel = wifiModel;
            ArrayList<WifiNetworkSuggestion> suggestionList = ConnectUtils.buildNetworkSuggestions(wifiModel, pwd);
            // This action string is the value of Settings.ACTION_WIFI_ADD_NETWORKS.
            Intent intent = new Intent("android.settings.WIFI_ADD_NETWORKS");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, suggestionList);
            intent.putExtras(bundle);
            // Started from the fragment, not the activity, so the result goes to
            // SuggestFragment.onActivityResult. Code 1001 equals REQUEST_CODE_ADD_NETWORKS, which
            // that method checks.
            suggestFragment.startActivityForResult(intent, 1001);
            // Read back from the fragment, so it is the model just assigned above.
            final WifiModel wifiModel2 = suggestFragment.wifiModel;
            long connectWifiTimeout = WifiHornConfig.getConnectWifiTimeout();
            Object[] objArr3 = {wifiModel2, Long.valueOf(connectWifiTimeout)};
            ChangeQuickRedirect changeQuickRedirect3 = SuggestFragment.changeQuickRedirect;
            // A patch for listenForConnection replaces the receiver setup; the add-networks screen
            // has already been started at this point.
            if (PatchProxy.isSupport(objArr3, suggestFragment, changeQuickRedirect3, false, "e3ee18cf13b794f24cf4e92ba00e2bd0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr3, suggestFragment, changeQuickRedirect3, false, "e3ee18cf13b794f24cf4e92ba00e2bd0");
                return;
            }
            // The receiver gets the fragment's activity and main-looper handler, the same
            // arguments listenForConnection uses.
            suggestFragment.connectReceiver = new WifiConnectReceiver(suggestFragment.getActivity(), suggestFragment.mainHandler);
            WifiConnectReceiver wifiConnectReceiver = suggestFragment.connectReceiver;
            wifiConnectReceiver.ssid = wifiModel2.getSsid();
            suggestFragment.connectReceiver.bssid = wifiModel2.getBssid();
            suggestFragment.connectReceiver.timeout = connectWifiTimeout;
            // The finish methods are private, so the receiver reports through the static
            // reportSuccess and reportFailure. Success passes the model's SSID and BSSID, not str
            // and str2.
            suggestFragment.connectReceiver.callback = new WifiConnectReceiver.Callback2() {

                @Override
                public final void onSuccess(String str, String str2) {
                    Object[] objArr = {str, str2};
                    ChangeQuickRedirect changeQuickRedirect = SuggestFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5fb77fa6126632e1b4c09a3b9e77c654", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5fb77fa6126632e1b4c09a3b9e77c654");
                        return;
                    }
                    LogUtils2.error("PinWifiManager", SuggestFragment.TAG, " onInnerSuccess ssid = " + str + " bssid = " + str2);
                    SuggestFragment.reportSuccess(suggestFragment, wifiModel2.getSsid(), wifiModel2.getBssid());
                }

                @Override
                public final void onFailure(WifiError wifiError) {
                    Object[] objArr = {wifiError};
                    ChangeQuickRedirect changeQuickRedirect = SuggestFragment.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "13feff53ebca5deedec07cb6e1559806", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "13feff53ebca5deedec07cb6e1559806");
                        return;
                    }
                    SuggestFragment.reportFailure(suggestFragment, wifiError);
                }
            };
            // register is called only after the receiver's fields and callback are set, as in
            // listenForConnection.
            suggestFragment.connectReceiver.register();
        } else if (sceneIndex == 1) {
            // QR scene: OneKeyFragment does the connect itself, and its listener forwards both
            // outcomes to the notify methods.
            getOneKeyFragment(this).connect(wifiModel, pwd, new OneKeyFragment.OneKeyConnectListener() {

                @Override
                public final void onSuccess(String str, String str2) {
                    Object[] objArr = {str, str2};
                    ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3389815e799ffea9d95ac48850190991", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3389815e799ffea9d95ac48850190991");
                        return;
                    }
                    TransferActivity.this.notifySuccess(str, str2);
                }

                @Override
                public final void onError(WifiError wifiError) {
                    Object[] objArr = {wifiError};
                    ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a1e925c841c3f49f7ea9d786ee391a26", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a1e925c841c3f49f7ea9d786ee391a26");
                        return;
                    }
                    TransferActivity.this.notifyFail(wifiError);
                }
            });
        } else if (sceneIndex == 2) {
            // Quick-app scene, forwarded the same way through QuickAppFragment.
            getQuickAppFragment(this).connect(wifiModel, pwd, new QuickAppFragment.Callback2() {

                @Override
                public final void onSuccess(String str, String str2) {
                    TransferActivity.this.notifySuccess(str, str2);
                }

                @Override
                public final void onError(WifiError wifiError) {
                    TransferActivity.this.notifyFail(wifiError);
                }
            });
        } else if (sceneIndex == 3) {
            // Scene handled by HwFragment, forwarded the same way.
            getHwFragment(this).connect(wifiModel, pwd, new HwFragment.HwConnectListener() {

                @Override
                public final void onSuccess(String str, String str2) {
                    TransferActivity.this.notifySuccess(str, str2);
                }

                @Override
                public final void onError(WifiError wifiError) {
                    TransferActivity.this.notifyFail(wifiError);
                }
            });
        }
    }

    /**
     * Finds the fragment by SuggestFragment.TAG or adds a new one without a container view.
     * executePendingTransactions applies the add at once, so the returned fragment is already
     * attached. commitAllowingStateLoss lets the add go through even after state is saved.
     */
    private SuggestFragment getSuggestFragment(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bd7a81bb28188d2ee2544273371b3d9f", 4611686018427387904L)) {
            return (SuggestFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bd7a81bb28188d2ee2544273371b3d9f");
        }
        SuggestFragment suggestFragment = (SuggestFragment) activity.getSupportFragmentManager().findFragmentByTag(SuggestFragment.TAG);
        if (suggestFragment == null) {
            suggestFragment = SuggestFragment.newInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(suggestFragment, SuggestFragment.TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return suggestFragment;
    }

    /**
     * Same find-or-add pattern, keyed on a literal tag, for OneKeyFragment.
     */
    private OneKeyFragment getOneKeyFragment(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7632ed9522d4138c05f70d19be1de8a7", 4611686018427387904L)) {
            return (OneKeyFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7632ed9522d4138c05f70d19be1de8a7");
        }
        OneKeyFragment oneKeyFragment = (OneKeyFragment) activity.getSupportFragmentManager().findFragmentByTag("OneKeyFragment-->");
        if (oneKeyFragment == null) {
            oneKeyFragment = OneKeyFragment.getInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(oneKeyFragment, "OneKeyFragment-->").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return oneKeyFragment;
    }

    /**
     * Same find-or-add pattern for QuickAppFragment; the tag literal must match between lookup and
     * add.
     */
    private QuickAppFragment getQuickAppFragment(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20b599fd0fa17aca170eca42997949fc", 4611686018427387904L)) {
            return (QuickAppFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20b599fd0fa17aca170eca42997949fc");
        }
        QuickAppFragment quickAppFragment = (QuickAppFragment) activity.getSupportFragmentManager().findFragmentByTag("QuickAppFragment-->");
        if (quickAppFragment == null) {
            quickAppFragment = QuickAppFragment.newInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(quickAppFragment, "QuickAppFragment-->").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return quickAppFragment;
    }

    /**
     * Same find-or-add pattern for HwFragment; a fragment found by tag is reused with whatever
     * state an earlier connect left in it.
     */
    private HwFragment getHwFragment(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = TransferActivity.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "102614ffdb9df8e79be8400f49d6354a", 4611686018427387904L)) {
            return (HwFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "102614ffdb9df8e79be8400f49d6354a");
        }
        HwFragment hwFragment = (HwFragment) activity.getSupportFragmentManager().findFragmentByTag("HwFragment-->");
        if (hwFragment == null) {
            hwFragment = HwFragment.getInstance();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(hwFragment, "HwFragment-->").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return hwFragment;
    }
}
