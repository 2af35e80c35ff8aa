// Stand-in for MRN's MRNConfigProvider (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

/**
 * Configuration a bundle carries: the JSON of its installed meta file.
 */
public class MRNConfigProvider {

    /** The bundle's configuration, or null when the bundle is not installed. */
    public static org.json.JSONObject getConfig(String bundleName) {
        return MRNEngineUtils.getBundleMeta(bundleName);
    }
}
