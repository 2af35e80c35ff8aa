/* Stand-in for the Mach rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach.manager.cache;

/** The bundle's meta.json, read with Gson: format version and the hashes of the bundle files. */
public class BundleMeta {
    /** The meta format version, "2021-03-27" for the current one. */
    public String version;
    public Checksums checksums;
    public Files files;
    public boolean flagged;

    /** Digests of the css text and of the binary (qbc) file. */
    public static class Checksums {
        public String textHash;
        public String binaryHash;
    }

    /** MD5 of bundle.css.json and of the qbc file. */
    public static class Files {
        public String cssMd5;
        public String qbcMd5;
    }
}
