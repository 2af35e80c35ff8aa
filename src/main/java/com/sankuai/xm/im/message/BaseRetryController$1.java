/*
 * Wraps one retry entry as a task-queue Task. When the queue runs it, the task calls the owning
 * controller's onTimer for that entry.
 */
package com.sankuai.xm.im.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.login.net.taskqueue.base.Task;

import pnf.this_.object.does.not.Exist;

public class BaseRetryController$1 implements Task {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both references are fixed at construction, so the task reports the same controller and retry
     * entry however late the queue runs it.
     */
    public final BaseRetryController controller;
    public final BaseRetryController.RetryInfo retryInfo;

    public BaseRetryController$1(BaseRetryController baseRetryController, BaseRetryController.RetryInfo retryInfo) {
        this.controller = baseRetryController;
        this.retryInfo = retryInfo;
    }

    @Override // com.sankuai.xm.login.net.taskqueue.base.Task
    public void execute() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c99a2e68c28631efc8f1348e0667bb66", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c99a2e68c28631efc8f1348e0667bb66", new Class[0], Void.TYPE);
        } else {
            // Hands the controller both the entry's key and the entry itself, so onTimer receives
            // the key and its retry data in one call.
            this.controller.onTimer(this.retryInfo.key, this.retryInfo);
        }
    }
}
