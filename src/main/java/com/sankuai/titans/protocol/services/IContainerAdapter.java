package com.sankuai.titans.protocol.services;

import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;

/**
 * What a container hosting a Titans page tells Titans about itself: its business plugin, its
 * scheme, the URL parameter that carries the H5 address, and which Titans UI to show.
 */
public abstract class IContainerAdapter {

    public abstract ITitansPlugin getBusinessPlugin();

    public abstract boolean showDebugBar();

    public abstract String scheme();

    public abstract String h5UrlParameterName();

    public abstract boolean showTitleBar();

    public abstract boolean needKernelOverrideUrl();
}
