/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import android.content.Context;
import android.widget.FrameLayout;

import com.sankuai.waimai.machpro.base.MachMap;

/** The screen a render delegate drives: the bundle it shows, where the page's views go, and the data handed to the page. */
public interface MPScene extends ContainerCallback {
    String getBundleName();

    Context getSceneContext();

    FrameLayout getRootView();

    MachMap getMachData();
}
