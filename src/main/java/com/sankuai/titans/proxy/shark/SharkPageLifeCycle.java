package com.sankuai.titans.proxy.shark;

import com.sankuai.titans.protocol.lifecycle.WebPageLifeCycleAdapter;

/**
 * Page lifecycle that SharkPlugin hands to each Titans web page. The Shark request proxying it
 * would add is not in the sources, so every hook keeps the adapter's default (requests go to the
 * WebView unchanged).
 */
public class SharkPageLifeCycle extends WebPageLifeCycleAdapter {
}
