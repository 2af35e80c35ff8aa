/*
 * Turns a patch update's Boolean result into a listener notification on the main thread: a fresh
 * LocalUnitConfig carrying the target's md5, name and categories is sent with 0 on success or -1
 * on failure.
 */
package com.meituan.android.offline.file;

import com.meituan.android.offline.config.LocalTargetUnitConfig;
import com.meituan.android.offline.config.LocalUnitConfig;

import rx.functions.Action1;

public final class UpdateResultSubscriber implements Action1<Boolean> {

    public final OfflineResourceManager manager;
    public final LocalTargetUnitConfig targetConfig;

    public UpdateResultSubscriber(OfflineResourceManager manager, LocalTargetUnitConfig targetConfig) {
        this.manager = manager;
        this.targetConfig = targetConfig;
    }

    @Override
    public void call(Boolean result) {
        LocalUnitConfig localUnitConfig = new LocalUnitConfig();
        localUnitConfig.currentMd5 = targetConfig.md5;
        localUnitConfig.name = targetConfig.name;
        localUnitConfig.categories.addAll(targetConfig.categories);
        // There is no retry here; a failed untar ends the update with -1.
        if (result) {
            OfflineResourceManager.dispatchResult(manager, 0, localUnitConfig);
        } else {
            OfflineResourceManager.dispatchResult(manager, -1, localUnitConfig);
        }
    }
}
