/*
 * Shows a captive-portal login page in a WebView and watches connectivity to notice when the login
 * succeeds. onCreateView builds the WebView and starts a connectivity monitor, then onViewCreated
 * loads the configured portal URL. Each finished page lazily registers one listener and asks the
 * monitor for a check. When that listener reports an available network or changed capabilities,
 * captured is set, success is reported for the SSID read at startup, and the host activity is
 * finished two seconds later unless config disables it. If the host activity is destroyed without
 * a capture, a cancel event is reported instead.
 */
package com.meituan.android.pin.bosswifi.portal;

import android.app.Activity;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.net.NetworkConnectivityTracker;
import com.meituan.android.pin.bosswifi.tracker.WifiTracker;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.WifiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class PortalFragment extends Fragment implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by onCaptureSuccess from a listener callback and read by onActivityDestroy; volatile
     * makes the flag set in one callback visible to the other, whatever thread each runs on.
     */
    public volatile boolean captured = false;
    public com.meituan.android.pin.bosswifi.net.ConnectivityTracker connectivityMonitor;
    public android.webkit.WebView webView;
    /**
     * Holds the SSID read when tracking starts, not a generated ID; it tags both the success and
     * the cancel report.
     */
    public String sessionId;
    /**
     * Created once in onPageFinished; the null check there keeps repeated page loads from
     * registering duplicate listeners.
     */
    public NetworkConnectivityTracker.ConnectivityListener networkListener;

    static {
        Paladin.record(864319379159247703L);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.fragment_bosswifi_portal), container, false);
        this.webView = view.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.portal_webview);
        // Order matters: the WebView and its client exist before the monitor starts, and both
        // exist before onViewCreated loads the URL, so onPageFinished finds connectivityMonitor
        // already set.
        this.initWebView();
        this.initConnectivityTracking();
        FragmentActivity activity = this.getActivity();
        // Observing the host activity lets onActivityDestroy report a cancel when the user leaves
        // before any capture; onDetach removes the observer again.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        this.loadPortalUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any failure from stop is swallowed, including a monitor left null if onCreateView never
        // ran, so the WebView below is still destroyed.
        try {
            this.connectivityMonitor.stop();
        } catch (Throwable ignored1) {
        }
        this.releaseResources();
    }

    private void initWebView() {
        WebSettings settings = this.webView.getSettings();
        configureWebSettings(settings);
        this.webView.setWebViewClient(new PortalWebViewClient(getActivity()));
        clearWebViewCache(this.webView);
    }

    private void initConnectivityTracking() {
        // The SSID is stored before the portal loads, so both reports name the network being
        // logged into even if the current SSID changes later.
        this.sessionId = WifiUtils.getCurrentSsid();
        this.connectivityMonitor = NetworkConnectivityTracker.create("bosswifi-portal-fgm-network-connectivity-tracker");
        this.connectivityMonitor.start();
        this.connectivityMonitor.addListener(this.networkListener);
    }

    private void configureWebSettings(WebSettings settings) {
        Object[] args = new Object[]{settings};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        // Patch hook: when PatchProxy.isSupport reports a replacement for this method, the call is
        // dispatched there and the body below is skipped; the other guarded methods here follow
        // the same pattern.
        if (PatchProxy.isSupport(args, this, redirect, false, "78c5bff4ac29168bbc01283ca144907f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "78c5bff4ac29168bbc01283ca144907f");
            return;
        }
        settings.setJavaScriptEnabled(true);
        // These settings let portal pages run scripts, open windows on their own and keep state in
        // DOM and database storage.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Allows HTTP resources inside HTTPS pages; the fixed user agent below makes every request
        // report mobile Chrome instead of the WebView default.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36");
    }

    private void clearWebViewCache(android.webkit.WebView webView) {
        Object[] args = new Object[]{webView};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ffd748b10db274a835028db93af3e5b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ffd748b10db274a835028db93af3e5b5");
            return;
        }
        // Passing true also removes disk-cached files, so the login page is fetched fresh rather
        // than taken from an earlier visit.
        webView.clearCache(true);
        webView.clearHistory();
    }

    private void loadPortalUrl() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6199bd272e460b3b61cdd53821e1868d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6199bd272e460b3b61cdd53821e1868d");
            return;
        }
        // The portal address is read from WifiHornConfig on each call rather than stored, and
        // loading starts only after onCreateView has set up the WebView.
        String boss_wifi_inner_link = WifiHornConfig.getPortalWebUrl();
        this.webView.loadUrl(boss_wifi_inner_link);
    }

    private void releaseResources() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "20f1070ef21f44d4e36fc3e594e074bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "20f1070ef21f44d4e36fc3e594e074bb");
            return;
        }
        destroyWebView();
    }

    private void destroyWebView() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d305f6e9dda0cc0a947a232d1fa50c95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d305f6e9dda0cc0a947a232d1fa50c95");
            return;
        }
        // stopLoading and clearing the client come before destroy so no further page callbacks
        // reach this fragment; nulling the field makes a second call a no-op.
        if (this.webView != null) {
            try {
                this.webView.stopLoading();
                this.webView.setWebViewClient(null);
                this.webView.destroy();
            } catch (Exception e) {
                LogUtils2.error("PortalActivity", "WebView release error : " + e.getMessage());
            }
            this.webView = null;
        }
    }

    private void onCaptureSuccess(WeakReference<android.app.Activity> activityRef) {
        Object[] args = new Object[]{activityRef};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c9f7255dc2f90f046894db0854485db9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c9f7255dc2f90f046894db0854485db9");
            return;
        }
        // Set before reporting so that a later destroy of the host activity sees the capture and
        // skips the cancel report.
        this.captured = true;
        WifiTracker.reportConnectSsid("bosswifi_cap_success", this.sessionId);
        // Removing the listener stops later network events from repeating the success report and
        // the finish scheduling.
        this.connectivityMonitor.removeListener(this.networkListener);
        // The activity may already be collected; get then returns null and scheduleFinish does
        // nothing.
        Activity activity = activityRef.get();
        scheduleFinish(activity);
    }

    private void scheduleFinish(Activity activity) {
        Object[] args = new Object[]{activity};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b80b9d5a314b75e280aac0fbc5ef7d9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b80b9d5a314b75e280aac0fbc5ef7d9a");
            return;
        }
        // An activity that is already finishing or destroyed needs no delayed finish.
        if (activity != null && !activity.isFinishing() && !activity
                .isDestroyed()) {
            if (!WifiHornConfig.isFinishPortalActivityDisabled()) {
                // Posted to the main looper with a 2000 ms delay; the task holds the activity only
                // weakly.
                new Handler(Looper.getMainLooper()).postDelayed(new FinishActivityTask(activity), 2000L);
            }
        }
    }

    @Override
    public void onDetach() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8c5fca7f59b7b883acb51f500d947487", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8c5fca7f59b7b883acb51f500d947487");
            return;
        }
        super.onDetach();
        FragmentActivity activity = getActivity();
        // Unregisters the observer added in onCreateView, so the activity's lifecycle stops
        // calling onActivityDestroy on this fragment.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(this);
        }
    }

    /**
     * Fires when the host activity is destroyed, not the fragment.
     */
    @OnLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = PortalFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bc25d6504c9f19ae1d7c76a9accdf3ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bc25d6504c9f19ae1d7c76a9accdf3ce");
            return;
        }
        // Only an exit without a successful capture counts as a cancel.
        if (!this.captured) {
            WifiTracker.reportConnectSsid("bosswifi_cap_cancel", this.sessionId);
        }
    }

    /**
     * Keeps the activity only through a WeakReference, which the listener hands to
     * onCaptureSuccess.
     */
    private final class PortalWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<Activity> activityRef;

        public PortalWebViewClient(Activity activity) {
            Object[] args = new Object[]{PortalFragment.this, activity};
            ChangeQuickRedirect redirect = PortalWebViewClient.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c3d13dff16694e6be664b3de66aa063f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c3d13dff16694e6be664b3de66aa063f");
                return;
            }
            this.activityRef = new WeakReference<>(activity);
        }

        // android.webkit.WebViewClient
        @Override
        public final void onPageFinished(android.webkit.WebView webView, String str) {
            super.onPageFinished(webView, str);
            LogUtils2.error("NetoMonitorTag", "onPageFinished : " + str);
            // Runs after every finished page, but the listener is built and added only on the
            // first.
            if (networkListener == null) {
                networkListener = new NetworkConnectivityTracker.ConnectivityListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onNetworkAvailable(Network network) {
                        Object[] args = new Object[]{network};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "8c411b469922a1a0dc5cd8987bb92c02", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "8c411b469922a1a0dc5cd8987bb92c02");
                            return;
                        }
                        PortalFragment.this.onCaptureSuccess(activityRef);
                    }

                    @Override
                    public final void onNetworkCapabilitiesChanged(Network network) {
                        Object[] args = new Object[]{network};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(args, this, redirect, false, "1fc99a4709f20b06d60f4c033caccf7a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, redirect, false, "1fc99a4709f20b06d60f4c033caccf7a");
                            return;
                        }
                        PortalFragment.this.onCaptureSuccess(activityRef);
                    }

                    @Override
                    public final void onNetworkLost(Network network) {
                    }
                };
                PortalFragment.this.connectivityMonitor.addListener(networkListener);
            }
            // Requested on each finished page, not just the first, so every navigation inside the
            // portal triggers another connectivity check.
            PortalFragment.this.connectivityMonitor.scheduleCheck(false, 3000L);
        }
    }

    /**
     * Static, so a pending post holds neither the fragment nor a strong reference to the activity.
     */
    private static final class FinishActivityTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final WeakReference<Activity> activityRef;

        public FinishActivityTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void run() {
            Activity activity = this.activityRef.get();
            // Rechecks the activity because during the 2 s delay it may be collected, finished or
            // destroyed.
            if (activity != null && !activity.isFinishing() &&
                    !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }
}
