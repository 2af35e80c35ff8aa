package com.meituan.msc.modules.engine.requestPrefetch;

import com.meituan.msc.lib.interfaces.requestprefetch.PrefetchRequest;
import com.meituan.msc.modules.engine.EngineContext;

/**
 * What a request prefetch is made for: the app and its version, the page (path, query, scene), the
 * page's prefetch configuration and the runtime of the app.
 */
public class PrefetchRequestInfo extends PrefetchRequest {
    public String appId;
    public String version;
    public String path;
    public String query;
    public int scene;
    public PrefetchConfig config;
    public EngineContext runtime;
}
