/*
 * Picks one integer version from two sources, depending on IsUseDivaDownloadTask:
 * DivaVersionInfoTask's code, or the currentVersion of DDVersionInfoTask's VersionInfo. It
 * finishes through onSuccess, with null when the chosen source has no version.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.task.TaskCallback;
import com.meituan.mtwebkit.internal.task.TaskException;
import com.meituan.mtwebkit.internal.update.model.VersionInfo;

public class MTWebViewVersionInfoTask extends BaseTask<Integer> {

    @Depend
    public IsUseDivaDownloadTask isUseDivaDownloadTask;

    @Depend
    public DivaVersionInfoTask divaVersionInfoTask;

    @Depend
    public DDVersionInfoTask ddVersionInfoTask;

    @Override
    public final void executeAsync(TaskCallback<Integer> callback) throws TaskException {
        Integer version = null;
        // The unchecked cast unboxes the flag, so a null result would throw NullPointerException
        // here.
        if ((Boolean) isUseDivaDownloadTask.getResult()) {
            version = divaVersionInfoTask.getResult();
        } else {
            VersionInfo versionInfo = ddVersionInfoTask.getResult();
            if (versionInfo != null) {
                version = versionInfo.currentVersion;
            }
        }

        callback.onSuccess(version);
    }
}
