package com.sankuai.waimai.mach.assistant.bundle.bundlelock;

import java.util.ArrayList;
import java.util.List;

/** The bundle server's answer to a version query: the published versions of one bundle, newest first. */
public class BundleVersionResponse {

    public List<BundleVersion> bundleList;

    /** Never null; empty when the server listed nothing. */
    public List<BundleVersion> getBundleList() {
        return bundleList == null ? new ArrayList<BundleVersion>() : bundleList;
    }

    /** One published version of a bundle. */
    public static class BundleVersion {
        public String bundleName;
        public String version;
        /** Who packed it. */
        public String packUser;
        /** When it was packed, e.g. 2020-01-02T03:04:05.000. */
        public String packTime;
        /** The platforms and apps it was built for, e.g. "Android,iOS". */
        public String platformAndApps;
        public String bundleUrl;

        public String getBundleUrl() {
            return bundleUrl;
        }
    }
}
