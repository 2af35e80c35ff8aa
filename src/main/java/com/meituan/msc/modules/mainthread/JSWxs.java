package com.meituan.msc.modules.mainthread;

import com.meituan.msc.jse.bridge.JavaScriptModule;

/**
 * The wxs module of the service's JS: native hands it the messages meant for wxs scripts.
 */
public interface JSWxs extends JavaScriptModule {

    void transport(String data);
}
