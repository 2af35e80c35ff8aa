// Stand-in for MRN's MRNUtils (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.meituan.android.mrn.container.MRNContainer;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;

/**
 * The bundle, component and bundle version of the MRN container in front (ContainerUtils);
 * null while no container is in front.
 */
public class MRNUtils {

    public static String getBundleName() {
        MRNContainer container = ContainerUtils.getCurrentContainer();
        return container != null ? container.getJSBundleName() : null;
    }

    public static String getComponentName() {
        MRNContainer container = ContainerUtils.getCurrentContainer();
        return container != null ? container.getMainComponentName() : null;
    }

    public static String getBundleVersion() {
        String bundleName = getBundleName();
        MRNBundleManager manager = bundleName != null ? MRNBundleManager.sharedInstance() : null;
        MRNBundle bundle = manager != null ? manager.getBundle(bundleName) : null;
        return bundle != null ? bundle.version : null;
    }
}
