/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

/** A page being shown by a container; retry loads it again after an error. */
public interface a {
    void retry();
}
