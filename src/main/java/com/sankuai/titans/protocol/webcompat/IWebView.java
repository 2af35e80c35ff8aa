// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.webcompat;

/** The web view a Titans container shows (system or compat kernel): its content height and scale. */
public interface IWebView {
    int getContentHeight();

    float getScale();
}
