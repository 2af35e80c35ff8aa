package com.meituan.passport.plugins;

import com.sankuai.meituan.retrofit2.raw.c;

/**
 * Network setup the host app registers with passport (PluginManager.registerHttpClientConfig):
 * a() gives the call factory passport's requests go through, b() the client mode.
 */
public abstract class HttpClientPlugin extends PluginBase {

    public abstract c.a a();

    public abstract int b();
}
