/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bundle;

/** Filter a main-bundle load is given; the default one lets every file of the bundle through. */
public class MPBundleFilter {
}
