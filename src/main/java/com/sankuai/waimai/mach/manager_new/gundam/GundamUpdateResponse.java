package com.sankuai.waimai.mach.manager_new.gundam;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

import java.util.List;

/** The Gundam update check's answer (read with Gson): the bundles the server currently names. */
public class GundamUpdateResponse {
    public Data data;

    public static class Data {
        public List<BundleInfo> bundleList;
    }

    /** The bundles of the answer, or null when it has none. */
    public List<BundleInfo> getBundleList() {
        return data == null ? null : data.bundleList;
    }

    @Override
    public String toString() {
        return "GundamUpdateResponse{bundles=" + getBundleList() + "}";
    }
}
