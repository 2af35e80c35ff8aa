// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.adaptor;

import java.util.Set;

/** What the host app tells Titans about itself: debug mode, file access, geolocation, schemes and CDN domains. */
public interface IAppTitansInfo {
    boolean isDebugMode();

    IFileAccess getFileAccess();

    boolean geolocationEnable();

    Set<String> getSchemeWhiteSet();

    Set<String> CDNDomain();

    boolean usingSlowDraw();
}
