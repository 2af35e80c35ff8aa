/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

/** Told how a page's render went; subclasses take the calls they need (the base does nothing). */
public class MPRenderListener {
    public void onError(Throwable throwable) {
    }
}
