package com.sankuai.wme.knb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.receiver.UnreadData;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Process-wide single holder for a keep-alive web container, reached through getInstance().
 */
public final class KeepLiveWebView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "KeepLiveWebView";
    public static final String DEFAULT_URL = "https://webapp.example/diagonalley/mobile/im/";

    static {
        Paladin.record(5846270319508559055L);
    }

    public KNBWebCompat webCompat;
    public WebViewReceiver receiver;
    public static KeepLiveWebView INSTANCE = new KeepLiveWebView();

    public boolean hasWebCompat() {
        return this.webCompat != null;
    }

    public static KeepLiveWebView getInstance() {
        return INSTANCE;
    }

    /**
     * 创建保活web容器，有开关控制
     */
    public void createWebView() {
        // Application context, since the container is not tied to any activity.
        final Context context = AppEnv.getApplication();
        boolean liveWebSwitchOpen = HornCommonConfigUtil.isWebEnabled("liveWebUrl");
        AppLogger.logInfo(TAG, "KeepLiveWebView onCreate!!liveWebSwitchOpen = " + liveWebSwitchOpen);
        System.out.println("KeepLiveWebView onCreate!!liveWebSwitchOpen = " + liveWebSwitchOpen);
        // With the switch off nothing is created and any existing container is left as it is.
        if (!liveWebSwitchOpen) {
            return;
        }
        // webCompat and receiver are created only when null, so repeated calls reuse them.
        if (webCompat == null) {
            this.webCompat = KNBWebCompactFactory.getKNBCompact();
        }

        if (this.receiver == null) {
            this.receiver = new WebViewReceiver();
        }
        String loadUrl = HornCommonConfigUtil.getWebExtra("liveWebUrl");

        // A missing or empty configured URL falls back to DEFAULT_URL.
        if (TextUtils.isEmpty(loadUrl)) {
            loadUrl = DEFAULT_URL;
        }

        // Release builds set up synchronously on the caller's thread. Debug builds first map the
        // host on a computation thread and finish on the main thread, so setup is asynchronous
        // there. Keep both branches in step.
        if (!AppEnv.isDebugMode()) {
            loadUrl = UrlUtils2.addKnbParams(loadUrl);
            AppLogger.logInfo(TAG, "create load url = " + loadUrl);
            Bundle arguments = new Bundle();
            arguments.putString("url", loadUrl);
            webCompat.onCreate(context, arguments);
            // Pages loaded from file URLs may not read other files or other origins.
            webCompat.setAllowUniversalAccessFromFileURLs(false);
            webCompat.setAllowFileAccessFromFileURLs(false);

            // Handlers and the receiver are registered before the view is created and started, in
            // the same order as the debug branch.
            JsHandlerRegistry.registerJsHandlers();
            registerReceiver(AppEnv.getAppContext());
            // No parent is passed, so the view is created without being attached anywhere.
            webCompat.onCreateView(LayoutInflater.from(context), null);
            webCompat.onActivityCreated(arguments);
        } else {
            Observable.just(loadUrl)
                    .observeOn(Schedulers.computation())
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            return HostHelper.getRealUrl(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            String loadUrl = UrlUtils2.addKnbParams(s);
                            AppLogger.logInfo(TAG, "create load url = " + loadUrl);
                            Bundle arguments = new Bundle();
                            arguments.putString("url", loadUrl);
                            webCompat.onCreate(context, arguments);
                            webCompat.setAllowUniversalAccessFromFileURLs(false);
                            webCompat.setAllowFileAccessFromFileURLs(false);

                            JsHandlerRegistry.registerJsHandlers();
                            registerReceiver(AppEnv.getAppContext());
                            webCompat.onCreateView(LayoutInflater.from(context), null);
                            webCompat.onActivityCreated(arguments);
                        }
                    });
        }
    }

    /**
     * 重新加载会话页
     */
    private void reloadUrl() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e47a8cb2d09f385a77d4dfb1c467a8fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e47a8cb2d09f385a77d4dfb1c467a8fb");
            return;
        }
        // No-op unless the container exists and the switch is still on.
        boolean liveWebSwitchOpen = HornCommonConfigUtil.isWebEnabled("liveWebUrl");
        if (this.webCompat != null && liveWebSwitchOpen) {
            String loadUrl = HornCommonConfigUtil.getWebExtra("liveWebUrl");
            if (TextUtils.isEmpty(loadUrl)) {
                loadUrl = DEFAULT_URL;
            }
            // Unlike createWebView, debug builds get no host mapping here.
            loadUrl = UrlUtils2.addKnbParams(loadUrl);
            Bundle arguments = new Bundle();
            arguments.putString("url", loadUrl);
            webCompat.loadUrl(loadUrl);
            AppLogger.logInfo(TAG, "load url = " + loadUrl);
        }
    }

    public void destroyWebView() {
        AppLogger.logInfo("KeepLiveWebView", "KeepLiveWebView onDestroy!!");
        System.out.println("KeepLiveWebView onDestroy!!");
        if (this.webCompat != null) {
            this.webCompat.onDestroy();
            // Nulling lets a later createWebView build a fresh container.
            this.webCompat = null;
        }
        Context context = AppEnv.getAppContext();
        if (context != null && this.receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so the receiver is not unregistered twice, which Android rejects with
            // IllegalArgumentException.
            this.receiver = null;
        }
    }

    private void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("wmb_notify_unread_msg_change");
        if (context != null) {
            context.registerReceiver(this.receiver, filter);
        }
    }

    private void unregisterReceiver(Context context) {
        if (context != null && this.receiver != null) {
            context.unregisterReceiver(receiver);
            this.receiver = null;
        }
    }

    /**
     * Static, so it holds no reference to a KeepLiveWebView.
     */
    public static class WebViewReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case "wmb_notify_unread_msg_change":
                    // The "data" extra carries UnreadData as JSON; empty or unparsable data leaves
                    // the stored flag unchanged.
                    String unreadJson = intent.getStringExtra("data");
                    if (TextUtils.isEmpty(unreadJson)) {
                        return;
                    }
                    try {
                        UnreadData unreadData = new Gson().fromJson(unreadJson, UnreadData.class);
                        if (unreadData == null) {
                            return;
                        }
                        // The flag is stored first, then in-process listeners are told through a
                        // local broadcast.
                        SpManager.getInstance().put("top_tab_service_unread", unreadData.hasUnreadMsg);
                        Intent dotIntent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(dotIntent);
                    } catch (Exception e) {
                        AppLogger.logError("CityListCommand.onExecute error when create mData, e:" + e);
                    }
                    break;
                default:
            }

            AppLogger.logDebug(TAG, "receive action = " + action);
        }
    }
}
