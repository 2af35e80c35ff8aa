/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bridge;

/** A script function handed to native code; invoke calls it back with the given arguments. */
public interface MPJSCallBack {
    void invoke(Object... args);
}
