/*
 * Posted by TaskCenterFragment$5, this check sets bottomTipTV visible or GONE by comparing
 * secondTaskDetailRV's bottom edge with contentNSV's height.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCenterFragment$5$1 implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment$5 this$1;

    public TaskCenterFragment$5$1(TaskCenterFragment$5 taskCenterFragment$5) {
        this.this$1 = taskCenterFragment$5;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59025af458de1d3dc857833df7f01b19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59025af458de1d3dc857833df7f01b19");
        } else if (this.this$1.this$0.secondTaskDetailRV.getBottom() >= this.this$1.this$0.contentNSV.getHeight()) {
            this.this$1.this$0.bottomTipTV.setVisibility(View.VISIBLE);
        } else {
            this.this$1.this$0.bottomTipTV.setVisibility(View.GONE);
        }
    }
}
