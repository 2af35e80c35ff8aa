/*
 * Posted by TaskCenterFragment$4, this check shows bottomTipTV when taskDetailRV's bottom edge
 * reaches the height of contentNSV and hides it otherwise.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCenterFragment$4$1 implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment$4 this$1;

    public TaskCenterFragment$4$1(TaskCenterFragment$4 taskCenterFragment$4) {
        this.this$1 = taskCenterFragment$4;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8ecb80b41f6765e1f1e33584e0548b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8ecb80b41f6765e1f1e33584e0548b3");
        } else if (this.this$1.this$0.taskDetailRV.getBottom() >= this.this$1.this$0.contentNSV.getHeight()) {
            this.this$1.this$0.bottomTipTV.setVisibility(View.VISIBLE);
        } else {
            this.this$1.this$0.bottomTipTV.setVisibility(View.GONE);
        }
    }
}
