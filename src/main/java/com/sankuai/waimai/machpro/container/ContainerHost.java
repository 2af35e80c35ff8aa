/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

import org.json.JSONObject;

/** A screen that hosts a page: its business line, and the result the page leaves for the caller of the screen. */
public interface ContainerHost extends MPScene {
    String getBiz();

    JSONObject getActivityResult();
}
