/*
 * Contract for modules that register into a given JsAbstractModule, possibly throwing.
 */
package com.sankuai.wm.webview.mtnb;

import com.meituan.android.mtnb.JsAbstractModule;

public interface IWebViewMtnbModule {
    String moduleName = "module";

    void registerModule(JsAbstractModule jsModule) throws Exception;
}
