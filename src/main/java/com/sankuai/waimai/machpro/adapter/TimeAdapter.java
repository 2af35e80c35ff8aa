/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.adapter;

/** The app's clock, as pages should see it. */
public interface TimeAdapter {
    long currentTimeMillis();
}
