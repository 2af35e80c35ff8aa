/*
 * Work queue for ScheduledTask items that stops a task being queued twice through offer. An equal
 * entry already waiting is removed first. When that happens, cancel(false) is called on the
 * offered task and a log line is written. The task is then appended at the tail.
 */
package com.sankuai.wme.thread;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

import java.util.concurrent.LinkedBlockingQueue;

public
class DispatcherWorkQueueProxy extends LinkedBlockingQueue<ThreadManager.ScheduledTask> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4360221749766722653L);
    }

    @Override
    public boolean offer(@NonNull ThreadManager.ScheduledTask o) {
        Object[] objArr = {o};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6b2bf38e337e3d3e38414ecb6578fb0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6b2bf38e337e3d3e38414ecb6578fb0")).booleanValue();
        }
        if (remove(o)) {
            o.cancel(false);
            AppLogger.logInfo("Work queue has changed" + o.toString());
        }
        return super.offer(o);
    }
}
