/*
 * Observer for the second task list: it loads each new list into secondTaskDetailRV's adapter and
 * posts TaskCenterFragment$5$1 to recheck the bottom tip against the new layout.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.List;

public final class TaskCenterFragment$5 implements Observer {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;

    public TaskCenterFragment$5(TaskCenterFragment taskCenterFragment) {
        this.this$0 = taskCenterFragment;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        // A non-List value fails this cast with ClassCastException; a null one passes.
        List list = (List) obj;
        Object[] objArr = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4aeaccfbdf815b78b97cc952ece0bdf0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4aeaccfbdf815b78b97cc952ece0bdf0");
            return;
        }
        // A null or non-DefaultMultiTypeAdapter adapter skips the data update, but the tip check still runs.
        if (this.this$0.secondTaskDetailRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) this.this$0.secondTaskDetailRV.getAdapter()).setItems(list);
        }
        // Posted on every change with no presenter check, unlike the first list's observer, and
        // deferred so the check reads secondTaskDetailRV's bottom after the new items can be laid
        // out.
        this.this$0.secondTaskDetailRV.post(new TaskCenterFragment$5$1(this));
    }
}
