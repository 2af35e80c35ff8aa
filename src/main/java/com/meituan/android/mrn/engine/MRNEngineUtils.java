// Stand-in for MRN's MRNEngineUtils (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Helpers over installed MRN bundles.
 */
public class MRNEngineUtils {

    /** The installed bundle's meta.json as JSON, or null when the bundle or its meta is missing. */
    public static JSONObject getBundleMeta(String bundleName) {
        MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(bundleName);
        if (bundle == null || bundle.dir == null) {
            return null;
        }
        File meta = new File(bundle.dir, MRNBundle.META_FILE_NAME);
        if (!meta.isFile()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(meta), "UTF-8")) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
            return new JSONObject(text.toString());
        } catch (Exception e) {
            return null;
        }
    }
}
