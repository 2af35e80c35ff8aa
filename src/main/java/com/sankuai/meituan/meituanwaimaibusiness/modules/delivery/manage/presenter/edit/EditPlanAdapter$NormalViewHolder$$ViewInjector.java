/*
 * Connects the seven view fields of EditPlanAdapter.NormalViewHolder to the editable row layout,
 * and disconnects them again. inject finds each view by resource ID under source, casts it to the
 * field's type and stores it; reset nulls the same seven fields. NormalViewHolder's constructor
 * reaches inject through ButterKnife.inject, and bind then depends on every field being set,
 * because it attaches listeners to each one.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;

import pnf.this_.object.does.not.Exist;

public class EditPlanAdapter$NormalViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditPlanAdapter$NormalViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47c2e69b35feddf9a7a03b1c2d1ed7de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47c2e69b35feddf9a7a03b1c2d1ed7de", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each lookup is required, so a layout missing any of the seven IDs stops here with the field
     * description in the error, before bind can touch a null view.
     */
    public static void inject(ButterKnife.Finder finder, final EditPlanAdapter.NormalViewHolder holder, Object source) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, holder, source}, null, changeQuickRedirect, true, "5e3ba8cc30faf63336a5b111603457c0", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, EditPlanAdapter.NormalViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, holder, source}, null, changeQuickRedirect, true, "5e3ba8cc30faf63336a5b111603457c0", new Class[]{ButterKnife.Finder.class, EditPlanAdapter.NormalViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        holder.mModifyScope = (TextView) finder.findRequiredView(source, R.id.modify_scope, "field 'mModifyScope'");
        // Both price inputs must be EditText in the layout, because bind adds text watchers to
        // them; a plain TextView under either ID makes this cast fail.
        holder.mMinLogisticsPrice = (EditText) finder.findRequiredView(source, R.id.min_logistics_price, "field 'mMinLogisticsPrice'");
        holder.mLogisticsFeeInput = (EditText) finder.findRequiredView(source, R.id.logistics_fee_input, "field 'mLogisticsFeeInput'");
        // This one is stored as a plain View with no cast, so any widget type can sit under this
        // ID; bind only sets its visibility and click listener.
        holder.mCircleDelete = finder.findRequiredView(source, R.id.circle_delete, "field 'mCircleDelete'");
        holder.mRectangleDelete = (TextView) finder.findRequiredView(source, R.id.rectangle_delete, "field 'mRectangleDelete'");
        // The field name and the resource ID differ here, so renaming the ID in the layout means
        // changing this lookup, not the field.
        holder.mSwipeMenuLayout = (SwipeMenuLayout) finder.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeMenuLayout'");
        holder.mPeriodName = (TextView) finder.findRequiredView(source, R.id.logistics_period_name, "field 'mPeriodName'");
    }

    /**
     * If isSupport returns true, the fields are left as they are and only the dispatched code
     * decides what is cleared.
     */
    public static void reset(EditPlanAdapter.NormalViewHolder holder) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder}, null, changeQuickRedirect, true, "207b19c878e8de9a6f6e4001dd104de0", 4611686018427387904L, new Class[]{EditPlanAdapter.NormalViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, null, changeQuickRedirect, true, "207b19c878e8de9a6f6e4001dd104de0", new Class[]{EditPlanAdapter.NormalViewHolder.class}, Void.TYPE);
            return;
        }
        // All seven references are dropped, so the holder stops holding the row's views; the
        // listeners bind attached stay on the views themselves.
        holder.mModifyScope = null;
        holder.mMinLogisticsPrice = null;
        holder.mLogisticsFeeInput = null;
        holder.mCircleDelete = null;
        holder.mRectangleDelete = null;
        holder.mSwipeMenuLayout = null;
        holder.mPeriodName = null;
    }
}
