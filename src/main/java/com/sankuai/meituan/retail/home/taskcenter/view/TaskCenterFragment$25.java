/*
 * Runnable that keeps the fragment in this$0 and, when run, only calls its hideAwardTip.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCenterFragment$25 implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;

    public TaskCenterFragment$25(TaskCenterFragment taskCenterFragment) {
        this.this$0 = taskCenterFragment;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // A call accepted by PatchProxy.isSupport goes to PatchProxy.accessDispatch instead, and
        // the tip is not hidden here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7c43a1f54fb184bd0eb79d8b3c6d1177", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7c43a1f54fb184bd0eb79d8b3c6d1177");
            return;
        }
        this.this$0.hideAwardTip();
    }
}
