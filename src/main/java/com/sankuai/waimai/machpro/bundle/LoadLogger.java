/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bundle;

/** Trace of a bundle download that a preload or fetch is given; the callers only pass it on. */
public interface LoadLogger {
}
