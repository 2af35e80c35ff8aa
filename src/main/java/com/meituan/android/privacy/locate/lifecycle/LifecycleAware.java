// Stand-in for com.meituan.android.privacy.locate.lifecycle.LifecycleAware: a holder that is handed the lifecycle its loaders are tied to (not the original).
package com.meituan.android.privacy.locate.lifecycle;

import android.support.annotation.NonNull;

/**
 * Is given the lifecycle that PrivacyLocationFactory.createWithLifecycle ties its loaders to, so
 * that its owner can stop them later.
 */
public interface LifecycleAware {
    void setLifecycle(@NonNull LocateLifecycle lifecycle);
}
