/*
 * Click listener on a row's scope button, attached by bind. A tap hands the plan's spAreaId and
 * the row position to the adapter's listener through onScopeSelected, and does nothing if the
 * adapter has no listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.me.logistics.data.PlanEntity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.ClickListener;

public final class EditPlanAdapter$NormalViewHolder$5 extends ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlanEntity entity;
    public final EditPlanAdapter.NormalViewHolder holder;
    /**
     * The row index when bind ran, e.g. 2 for the third row; it goes with spAreaId to the
     * listener.
     */
    public final int position;

    public EditPlanAdapter$NormalViewHolder$5(EditPlanAdapter.NormalViewHolder normalViewHolder, PlanEntity planEntity, int i) {
        super();
        this.holder = normalViewHolder;
        this.entity = planEntity;
        this.position = i;
    }

    @Override
    public final void onViewClick(View view) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1aba3e7ff283a68c33720ad69553af3d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1aba3e7ff283a68c33720ad69553af3d", new Class[]{View.class}, Void.TYPE);
        } else if (EditPlanAdapter.getListener(this.holder.adapter) != null) {
            EditPlanAdapter.getListener(this.holder.adapter).onScopeSelected(this.entity.spAreaId, this.position);
        }
    }
}
