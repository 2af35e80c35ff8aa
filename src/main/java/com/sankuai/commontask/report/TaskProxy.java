/*
 * Serves ITask callers by uploading app info for the context handed to runTask. This is the same
 * work AsyncTaskService does for task_id 6, but it runs on the caller's thread rather than on a
 * service worker.
 */
package com.sankuai.commontask.report;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.mainapi.ITask;

/**
 * Implements ITask by running task 6 (upload of the app info, as AsyncTaskService does for task_id 6).
 */
public class TaskProxy implements ITask {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TaskProxy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49410821804112be43fd75cdc28e53bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49410821804112be43fd75cdc28e53bd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final void runTask(Context taskContext, int taskId, Object... taskArgs) {
        // The body reads neither taskId nor taskArgs, so every call ends in one app info upload,
        // whatever id is passed.
        if (PatchProxy.isSupport(new Object[]{taskContext, Integer.valueOf(6), taskArgs}, this, changeQuickRedirect, false, "430f443e480211e0f4b553dc0056692f", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taskContext, Integer.valueOf(6), taskArgs}, this, changeQuickRedirect, false, "430f443e480211e0f4b553dc0056692f", new Class[]{Context.class, Integer.TYPE, Object[].class}, Void.TYPE);
        } else {
            ReportAppInfoApi.uploadAppInfo(taskContext);
        }
    }
}
