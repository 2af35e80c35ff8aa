/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bundle;

/** Where a bundle load is asked from; passed along with the load and not read in this build. */
public class BundleSource {
}
