/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.container;

/** A page adapter: supplies the views a container shows around its page. */
public interface e {
}
