package com.dianping.prenetwork.web;

import android.support.annotation.Keep;

/**
 * One entry of the gc_pre_web_configs Horn list: a web scheme, where its prefetch config is
 * (pnConfigUrl, default schemeUrl + "/pn.json"), when it last changed, and an optional cache key.
 */
@Keep
public class WebSchemeBrief {
    public String schemeUrl;
    public String pnConfigUrl;
    public long updateTimestamp;
    public String preNetworkKey;
}
