/*
 * Registers the JS bridge name "waimai.waimaieGoSettingGuide" with WaimaieGoSettingGuideHandler,
 * so the factory can build that handler when web content calls the name; initModule has to run
 * before such a call can be served.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wm.webview.mtnb.IWebViewKNBHandlerModule;

public class MainKNBHandlerModule implements IWebViewKNBHandlerModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3918886005471325682L);
    }

    @Override
    public final void initModule() {
        JsHandlerFactory.registerJsHandler("waimai.waimaieGoSettingGuide", WaimaieGoSettingGuideHandler.class);
    }
}
