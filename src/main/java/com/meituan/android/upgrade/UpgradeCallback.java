/*
 * Receives the outcome of an upgrade check: an UpgradeException on failure, or VersionInfo on
 * success.
 */
package com.meituan.android.upgrade;

import com.meituan.android.uptodate.model.VersionInfo;

public interface UpgradeCallback {
    void onError(UpgradeException upgradeException);

    @Deprecated
    void onResult(VersionInfo versionInfo);

    void onResultWithForce(VersionInfo versionInfo, boolean force);
}
