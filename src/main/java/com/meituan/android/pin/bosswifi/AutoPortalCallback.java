/*
 * Reacts to the first connectivity outcome reported after an open Wi-Fi network has connected.
 * Each outcome is reported as an event tagged with the SSID, and the listener then removes itself
 * from the tracker so it handles only one result. Only the auto-auth outcome goes further: it
 * schedules DefaultBossWifiManager.openPortal on the main thread after the configured delay.
 */
package com.meituan.android.pin.bosswifi;

import android.app.Activity;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.net.ConnectivityTracker;
import com.meituan.android.pin.bosswifi.net.NetworkConnectivityTracker;
import com.meituan.android.pin.bosswifi.spi.model.WifiModel;
import com.meituan.android.pin.bosswifi.tracker.WifiTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class AutoPortalCallback implements NetworkConnectivityTracker.ConnectivityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DefaultBossWifiManager manager;
    public final String ssid;
    public final ConnectivityTracker tracker;
    public final WifiModel model;
    /**
     * Held weakly so the delayed portal launch does not keep the Activity alive; if the referent
     * is gone by then, startPortalActivity falls back to other launch targets.
     */
    public final WeakReference<Activity> reference;

    public AutoPortalCallback(DefaultBossWifiManager manager, String ssid, ConnectivityTracker tracker, WifiModel model, WeakReference<Activity> reference) {
        this.manager = manager;
        this.ssid = ssid;
        this.tracker = tracker;
        this.model = model;
        this.reference = reference;
    }

    @Override
    public void onNoNeedAuth(@Nullable Network network) {
        WifiTracker.reportConnectSsid("bosswifi_cap_no_need", ssid);
        tracker.removeListener(this);
    }

    @Override
    public void onAutoAuth(@Nullable Network network) {
        WifiTracker.reportConnectSsid("bosswifi_cap_auto_sta_act", ssid);
        tracker.removeListener(this);
        // Removal happens before the post, so a repeated auto-auth report cannot queue a second
        // portal launch; the delay comes from WifiHornConfig and runs on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(()-> openPortal(model, reference), WifiHornConfig.getStartPortalDelay());
    }

    private static void openPortal(WifiModel model, final WeakReference<Activity> reference) {
        if (PatchProxy.isSupport(new Object[]{model, reference}, null, changeQuickRedirect, true, "6a5bdd58daec62bd04b257c52cdcb4b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{model, reference}, null, changeQuickRedirect, true, "6a5bdd58daec62bd04b257c52cdcb4b4");
        } else {
            DefaultBossWifiManager.openPortal(model, reference);
        }
    }

    @Override
    public void onLostNetwork(@Nullable Network network) {
        WifiTracker.reportConnectSsid("bosswifi_cap_no_need", ssid);
        tracker.removeListener(this);
    }
}
