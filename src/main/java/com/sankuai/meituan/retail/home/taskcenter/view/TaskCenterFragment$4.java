/*
 * Observer for the first task list: each new list goes into taskDetailRV's adapter, and when the
 * presenter has no second task group the bottom-tip check TaskCenterFragment$4$1 is posted to
 * taskDetailRV.
 */
package com.sankuai.meituan.retail.home.taskcenter.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;

import java.util.List;

public final class TaskCenterFragment$4 implements Observer {
    public static ChangeQuickRedirect changeRedirect;
    public final TaskCenterFragment this$0;

    public TaskCenterFragment$4(TaskCenterFragment taskCenterFragment) {
        this.this$0 = taskCenterFragment;
    }

    @Override
    public final void onChanged(@Nullable Object obj) {
        // The unchecked cast throws ClassCastException for a non-List value; null passes it.
        List list = (List) obj;
        Object[] objArr = new Object[]{list};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c048b0c1e763e3b9b513aca9983ee1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c048b0c1e763e3b9b513aca9983ee1f");
            return;
        }
        // A null or non-DefaultMultiTypeAdapter adapter skips the data update, but the tip check below still
        // runs.
        if (this.this$0.taskDetailRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) this.this$0.taskDetailRV.getAdapter()).setItems(list);
        }
        // With a second group present, the tip is left to the second list's observer; posting the
        // check lets the RecyclerView lay out the new items before getBottom() is read.
        if (this.this$0.getPresenter().getSecondTaskGroup() == null) {
            this.this$0.taskDetailRV.post(new TaskCenterFragment$4$1(this));
        }
    }
}
