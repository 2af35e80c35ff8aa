/*
 * Keeps the user on a wifi check screen until WifiModel reports connection info, then lets the
 * next button open the wifi setting screen with that info. The info is re-read on every resume,
 * and also one second after each network-state broadcast that reports CONNECTED. A receiver
 * registered in onCreate and unregistered in onDestroy delivers these broadcasts, and a
 * DISCONNECTED broadcast disables the button at once. The wifiConnectInfo field is shared between
 * these checks and the button click, which passes its latest value on and finishes this screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.bean.WifiConnectInfo;
import com.sankuai.meituan.meituanwaimaibusiness.wmbsmartdevice.model.WifiModel;

public class BanmaCheckWifiInfoActivity extends BanmaBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily on the first CONNECTED broadcast and reused after that; it is bound to the
     * looper of the thread that runs onReceive.
     */
    private Handler mHandler;
    private Button btnNext;
    /**
     * Refreshed by checkWifiConnectStatus; null while WifiModel has no connection info, and the
     * button is disabled in that case.
     */
    private WifiConnectInfo wifiConnectInfo;
    /**
     * Kept so onDestroy can unregister the same instance; it stays null if onCreate was handled by
     * a patch.
     */
    private WifiConnectedReceiver wifiConnectedReceiver;

    static {Paladin.record("e554b83786753be9eb2b0756a64a2807");}

    public static void start(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "ffc5148c26a0befe3bade94ea2306a27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "ffc5148c26a0befe3bade94ea2306a27");
            return;
        }
        // Starts the screen with no extras; the wifi state is read from the system, not passed in.
        context.startActivity(new Intent(context, BanmaCheckWifiInfoActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "733d812fa9f29212c0a5e5066b0f47a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "733d812fa9f29212c0a5e5066b0f47a7");
            return;
        }
        super.onCreate(savedInstanceState);
        // btnNext must be bound before the receiver is registered, because the receiver calls
        // setEnabled on it.
        initViews();
        registerWifiConnectedReciver();
    }

    private void registerWifiConnectedReciver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e5668989a39381beefe8ef8f8a628d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e5668989a39381beefe8ef8f8a628d7");
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        // NETWORK_STATE_CHANGED_ACTION is a sticky broadcast, so the current network state can
        // reach the receiver soon after registration.
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiConnectedReceiver = new WifiConnectedReceiver();
        registerReceiver(wifiConnectedReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3daf6b85efdf5051dcf20e9c64712c03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3daf6b85efdf5051dcf20e9c64712c03");
            return;
        }
        super.onResume();
        // Checking on every resume means that returning from the system wifi settings updates the
        // button without waiting for a broadcast.
        checkWifiConnectStatus();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45cf68c27e8323fa954bc116e9836bcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45cf68c27e8323fa954bc116e9836bcf");
            return;
        }
        btnNext = (Button) findViewById(R.id.btn_banma_check_wifi);

        btnNext.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "355c06187dfe43692b8b3c0272a56098", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "355c06187dfe43692b8b3c0272a56098");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    BanmaWifiSettingActivity.start(BanmaCheckWifiInfoActivity.this, wifiConnectInfo);
                    // Finishing removes this check screen from the back stack, so Back from the
                    // setting screen skips it.
                    finish();
                }
            }
        });
    }

    private void checkWifiConnectStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd38e7b0ed8a57cfb85a949a11a8f9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd38e7b0ed8a57cfb85a949a11a8f9b");
            return;
        }
        // Each call replaces the field, so a later check that finds no info clears what an earlier
        // check stored.
        wifiConnectInfo = WifiModel.getWifiConnectInfo(getApplicationContext());
        if (wifiConnectInfo != null) {
            // Both outcomes are logged at error level under the tag checkWifiConnectStatus.
            Log.e("checkWifiConnectStatus", wifiConnectInfo.toString());
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
            Log.e("checkWifiConnectStatus", "empty wifi info");
        }
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.banma_wifi_setting;
    }

    @Override
    public int getContentViewResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f01441c9c645ec44d26cb00231533195", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f01441c9c645ec44d26cb00231533195");
        }
        return Paladin.trace(R.layout.banma_activity_wifi_check);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb001daa3ca5a5af429c24f14511227b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb001daa3ca5a5af429c24f14511227b");
            return;
        }
        super.onDestroy();
        // The null check skips unregistering when registration never ran, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        if (wifiConnectedReceiver != null) {
            unregisterReceiver(wifiConnectedReceiver);
        }
    }

    /*
     * Re-checks the wifi info once a network connects and disables the next button on disconnect.
     */
    private class WifiConnectedReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect patchRedirect;

        private WifiConnectedReceiver() {
            Object[] objArr = {BanmaCheckWifiInfoActivity.this};
            ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c0c0548fd6d7bdc1f9c94052e910cc6", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c0c0548fd6d7bdc1f9c94052e910cc6");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Object[] objArr = {context, intent};
            ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
            // The check is inverted here: the normal body runs when PatchProxy reports no support,
            // and the patched call is in the else branch.
            if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4f09a33ddd1837614856478c55475c83", 4611686018427387904L)) {
                // Only the action the filter subscribes to is handled; any other action is
                // ignored.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    // Each CONNECTED broadcast posts its own runnable, so two broadcasts in quick
                    // succession trigger two checks, each 1000 ms after its broadcast.
                    if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        mHandler.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void run() {
                                Object[] objArr = new Object[0];
                                ChangeQuickRedirect changeQuickRedirect = patchRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "893ee4a92ba2d0578658d358ab333713", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "893ee4a92ba2d0578658d358ab333713");
                                    return;
                                }
                                // The runnable calls the outer activity's method, so the check
                                // also updates wifiConnectInfo for the next button's click.
                                checkWifiConnectStatus();
                            }
                        }, 1000);

                    } else if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                        // A DISCONNECTED broadcast disables the button at once but leaves
                        // wifiConnectInfo as it was; other states, such as CONNECTING, change
                        // nothing.
                        btnNext.setEnabled(false);
                    }
                }
            } else {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4f09a33ddd1837614856478c55475c83");
            }
        }
    }
}
