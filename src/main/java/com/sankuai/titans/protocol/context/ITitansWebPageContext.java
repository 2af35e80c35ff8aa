// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.context;

/** A web page as its lifecycle observers see it. */
public interface ITitansWebPageContext {
    /** The page's current url. */
    String getUrl();
}
