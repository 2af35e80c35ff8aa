package uniffi.offline_rs;

import java.util.Map;

/**
 * An offline instance that resolves and prefetches resources.
 */
public interface IRecceOfflineInstance {
    /**
     * Get the resource path
     */
    void getResourcePath(OfflineInfo info, Map<String,String> params, IOfflineCallback callback);
    /**
     * Prefetch the resource
     */
    void prefetch();
    /**
     * Check if bundle info cache is valid
     */
    Boolean checkBundleCache(String rootBundleHash,
            String appVersion);
}
