/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.bundle;

/** Loads the sub-bundles of a page; only its result type is used here. */
public final class SubBundleLoader {

    private SubBundleLoader() {
    }

    /** The outcome of one sub-bundle load: the loaded bundle. */
    public static class Result {
        public MachProBundle bundle;
    }
}
