/*
 * Click handler that opens the task center page through RetailRouter with the owning fragment's
 * context; initTabs attaches it to the awards text view.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.util.RetailRouter;

public final class TaskCenterFragment2$1 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    public final TaskCenterFragment2 fragment;

    public TaskCenterFragment2$1(TaskCenterFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object[] variables = new Object[]{view};
        ChangeQuickRedirect redirect = patchRedirect;
        // If a hot-fix patch is registered for this method, PatchProxy runs it instead and the
        // body below is skipped.
        if (PatchProxy.isSupport(variables,this,redirect,false,"ac3556a8ec5fec57621381b78eafd221",4611686018427387906L)){
            PatchProxy.accessDispatch(variables,this,redirect,false,"ac3556a8ec5fec57621381b78eafd221");
            return;
        }
        RetailRouter.openTaskCenter(this.fragment.getContext());
    }
}
