/*
 * Click listener that bind puts on the row's round delete button; a click only closes the row's
 * swipe menu. The plan and the list are not touched.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public final class EditPlanAdapter$NormalViewHolder$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The row's holder, used only to reach its swipe layout when clicked.
     */
    public final EditPlanAdapter.NormalViewHolder holder;

    public EditPlanAdapter$NormalViewHolder$3(EditPlanAdapter.NormalViewHolder normalViewHolder) {
        this.holder = normalViewHolder;
    }

    @Override
    public final void onClick(View v) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cc3d86a344ee749aef31d7031ea27ac6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cc3d86a344ee749aef31d7031ea27ac6", new Class[]{View.class}, Void.TYPE);
        } else {
            // Needs mSwipeMenuLayout to be injected; it is null after the injector's reset.
            this.holder.mSwipeMenuLayout.close();
        }
    }
}
