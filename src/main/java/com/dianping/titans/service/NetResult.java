package com.dianping.titans.service;

import java.util.Map;

/**
 * JSON shapes of the offline bundle service, read and written through Util (Gson). Written from
 * its callers (not the original): OfflineBundle and its diff as OfflineResponseManager and
 * CacheManager read them; OffBundle and OffBundleResInfo are the older names OffBundleSerializer
 * and OffBundleParser use.
 */
public final class NetResult {

    private NetResult() {
    }

    /** One bundle of a scope: where to fetch it, its hash and size, and its update status. */
    public static class OfflineBundle {
        public String scope;
        public String group;
        public String hash;
        public String url;
        public long size;
        /** 0: no update, -1: bundle removed, otherwise an update to fetch. */
        public int status;
        public OfflineBundleDiff diff;
    }

    /** The patch from the stored bundle to this one. */
    public static class OfflineBundleDiff {
        public String url;
        public long size;
    }

    /** Older name of OfflineBundle. */
    public static class OffBundle extends OfflineBundle {
    }

    /** One resource of a downloaded bundle, as its info entry describes it. */
    public static class OffBundleResInfo {
        public String url;
        public String scope;
        public String group;
        public String hash;
        public long stamp;
        public Map<String, String> headers;

        /** The cache entry the resource is stored under (keyed by its url with the query kept). */
        public CacheInfo asServiceConfig() {
            return new CacheInfo.Builder().url(url, false).scope(scope).group(group).hash(hash)
                    .headers(headers).stamp(stamp).build();
        }
    }
}
