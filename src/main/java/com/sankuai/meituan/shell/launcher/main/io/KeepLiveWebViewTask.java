/*
 * Background launch task that registers a broadcast receiver on the Application for
 * WEBVIEW_START_ACTION. Each such broadcast asks the KeepLiveWebView singleton to create its web
 * view, but only when it reports none yet, so repeated broadcasts do not build a second one.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.knb.KeepLiveWebView;

public final class KeepLiveWebViewTask extends BackgroundLaunchTask {
    /**
     * Other code must broadcast exactly this action string to trigger the web view creation below.
     */
    public static final String WEBVIEW_START_ACTION = "ACTION_MARKET_START_WEBVIEW";

    static {
        Paladin.record(-6048050629191496452L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public KeepLiveWebViewTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                // The hasWebCompat check makes the receiver idempotent: duplicate broadcasts leave
                // an existing web view in place.
                if (!KeepLiveWebView.getInstance().hasWebCompat()) {
                    KeepLiveWebView.getInstance().createWebView();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WEBVIEW_START_ACTION);
        // Registering on the Application context ties the receiver to the app rather than to any
        // single Activity.
        application.registerReceiver(broadcastReceiver, intentFilter);
    }

}
