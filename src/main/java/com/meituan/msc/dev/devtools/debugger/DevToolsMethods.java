/*
 * Collects the DevTools protocol method and event names, in Domain.method form, that the debugger
 * exchanges with a front end, so that the code sending and the code handling a message compare the
 * same text.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.android.paladin.Paladin;

public final class DevToolsMethods {

    static {
        Paladin.record(-8623103027321583132L);
    }

    /**
     * In the DevTools protocol, a name ending in enable switches that domain on, and the other
     * command names ask for data or act on a node.
     */
    public static final String APP_DATA_GET_ACTIVE_PAGE = "MSCAppData.getActivePage";
    public static final String APP_DATA_ENABLE = "MSCAppData.enable";
    public static final String APP_DATA_GET_COMPONENTS = "MSCAppData.getComponents";
    public static final String OVERLAY_ENABLE = "Overlay.enable";
    public static final String OVERLAY_HIGHLIGHT_NODE = "Overlay.highlightNode";
    public static final String OVERLAY_HIDE_HIGHLIGHT = "Overlay.hideHighlight";
    public static final String DOM_ENABLE = "DOM.enable";
    public static final String DOM_GET_DOCUMENT = "DOM.getDocument";
    public static final String CSS_ENABLE = "CSS.enable";
    public static final String CSS_GET_COMPUTED_STYLE_FOR_NODE = "CSS.getComputedStyleForNode";
    public static final String CSS_GET_MATCHED_STYLES_FOR_NODE = "CSS.getMatchedStylesForNode";
    public static final String DEBUGGER_ENABLE = "Debugger.enable";
    public static final String RUNTIME_ENABLE = "Runtime.enable";
    public static final String RUNTIME_EVALUATE = "Runtime.evaluate";
    /**
     * Unlike the names above, this name and the two Network names at the end are events pushed by
     * one side, not commands that wait for a reply.
     */
    public static final String RUNTIME_EXECUTION_CONTEXT_CREATED = "Runtime.executionContextCreated";
    public static final String PAGE_ENABLE = "Page.enable";
    public static final String NETWORK_ENABLE = "Network.enable";
    public static final String NETWORK_REQUEST_WILL_BE_SENT = "Network.requestWillBeSent";
    public static final String NETWORK_RESPONSE_RECEIVED = "Network.responseReceived";
}
