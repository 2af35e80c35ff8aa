// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.utils;

/** Told about events of a container's web view. */
public interface OnWebEventListener {
    void onWebViewScrollChanged(int dx, int dy, int sx, int sy);
}
