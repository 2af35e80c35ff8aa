/*
 * Declares host-side services an adapter needs: attaching to an activity, opening a Uri or a
 * string link with a channel, and reading login, debug, offline, token, user and device state.
 */
package com.sankuai.wme.adapter.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.sankuai.wme.adapter.AdapterModule;

public interface IBase extends AdapterModule {

    String getSource();

    void attach(Activity activity);

    void openUri(Context ctx, Uri uri, String channel);

    void openLink(Context ctx, String uri, String channel);

    boolean isLogin();

    boolean isDebug();

    boolean isOffline();

    String getToken();

    String getUserId();

    String getDeviceId();
}
