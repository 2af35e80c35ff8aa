/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.container;

import com.sankuai.waimai.mach.manager.load.LoadException;
import com.sankuai.waimai.machpro.bundle.MachProBundle;

/** The container a bundle is loaded for: told the loaded bundle, or why loading failed. */
public interface ContainerCallback {
    void onLoadSuccess(MachProBundle bundle);

    void onLoadFailure(LoadException exception);
}
