/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro;

/** Listener for events that a page's script sends to native code (no script runs in the stand-in). */
public interface g {
}
