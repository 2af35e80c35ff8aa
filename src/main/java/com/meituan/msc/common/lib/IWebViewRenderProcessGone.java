package com.meituan.msc.common.lib;

import java.util.Map;

/**
 * Service (found through ServiceLoader) told when a page's WebView render process has gone, with
 * the SDK whose page it was and the details of the event.
 */
public interface IWebViewRenderProcessGone {
    void onRenderProcessGone(SDKType type, Map<String, Object> data);
}
