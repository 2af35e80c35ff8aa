// Stand-in for MRN's bundle installer, under the name the app imports (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;

import java.io.File;

/**
 * Makes a bundle available to MRN. This stand-in downloads nothing: a bundle already installed
 * succeeds at once with its directory, any other fails.
 */
public class GeneralPoiBusinessInfoMsgView {
    private static final GeneralPoiBusinessInfoMsgView INSTANCE = new GeneralPoiBusinessInfoMsgView();

    public static GeneralPoiBusinessInfoMsgView getInstance() {
        return INSTANCE;
    }

    /**
     * Installs the newest version of the bundle. The flag asks for the newest version from the
     * server even when one is installed; without a download path it has no effect here.
     */
    public void installBundle(String bundleName, boolean latest, BundleInstallListener listener) {
        if (listener == null) {
            return;
        }
        listener.onBundleInstallStart(new BundleInstallListener.StartResult(bundleName));
        MRNBundle bundle = MRNBundleManager.sharedInstance().getBundle(bundleName);
        if (bundle != null) {
            listener.onBundleInstallSuccess(new BundleInstallListener.SuccessResult(bundleName, bundle.version,
                    bundle.dir != null ? new File(bundle.dir) : null));
        } else {
            String message = "bundle not installed: " + bundleName;
            listener.onBundleInstallFail(new BundleInstallListener.FailResult(bundleName, message, new IllegalStateException(message)));
        }
    }
}
