// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.context;

import com.sankuai.titans.protocol.services.IServiceManager;

/** What Titans offers its plugins once ready: its services. */
public interface ITitansContext {
    IServiceManager getServiceManager();

    /** What the host app tells Titans about itself. */
    com.sankuai.titans.protocol.adaptor.IAppTitansInfo getAppInfo();
}
