// Stand-in for MRN's BundleInstallListener (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

import android.support.annotation.NonNull;

import java.io.File;

/**
 * Told when a bundle install starts, succeeds (with the installed files) or fails (with the
 * error).
 */
public interface BundleInstallListener {

    void onBundleInstallStart(@NonNull StartResult result);

    void onBundleInstallSuccess(@NonNull SuccessResult result);

    void onBundleInstallFail(@NonNull FailResult result);

    class StartResult {
        public final String bundleName;

        public StartResult(String bundleName) {
            this.bundleName = bundleName;
        }
    }

    class SuccessResult {
        public final String bundleName;
        public final String version;
        /** The installed bundle's directory. */
        public final File file;

        public SuccessResult(String bundleName, String version, File file) {
            this.bundleName = bundleName;
            this.version = version;
            this.file = file;
        }
    }

    class FailResult {
        public final String bundleName;
        public final String message;
        public final Throwable error;

        public FailResult(String bundleName, String message, Throwable error) {
            this.bundleName = bundleName;
            this.message = message;
            this.error = error;
        }
    }
}
