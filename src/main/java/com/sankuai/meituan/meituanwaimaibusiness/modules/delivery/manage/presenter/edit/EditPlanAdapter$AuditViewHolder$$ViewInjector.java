/*
 * Fills and clears the five TextView fields of EditPlanAdapter.AuditViewHolder for one audit row.
 * inject looks up each view by resource ID under source through the ButterKnife Finder, casts it
 * and stores it in the holder; reset sets the same five fields back to null. The AuditViewHolder
 * constructor's call to ButterKnife.inject is what leads to inject here, so the fields are set
 * before that holder's bind runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.edit;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class EditPlanAdapter$AuditViewHolder$$ViewInjector {
    /**
     * Shared by every PatchProxy check in this class; each method passes it with its own arguments
     * to isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditPlanAdapter$AuditViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ac039f0680ec9455500ee1f640e0908", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ac039f0680ec9455500ee1f640e0908", new Class[0], Void.TYPE);
        }
    }

    /**
     * findRequiredView uses the quoted field description in its error when an ID is missing, so a
     * layout without any of these IDs fails here rather than later with a null field.
     */
    public static void inject(ButterKnife.Finder finder, final EditPlanAdapter.AuditViewHolder holder, Object source) {
        Exist.record(Exist.check() ? 1 : 0);
        // When isSupport returns true, the arguments go to accessDispatch and the lookups below
        // are skipped, so the holder's fields are set only if the dispatched code sets them.
        if (PatchProxy.isSupport(new Object[]{finder, holder, source}, null, changeQuickRedirect, true, "bd1a94cf2125609636464a157e162d2f", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, EditPlanAdapter.AuditViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, holder, source}, null, changeQuickRedirect, true, "bd1a94cf2125609636464a157e162d2f", new Class[]{ButterKnife.Finder.class, EditPlanAdapter.AuditViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // Each cast assumes the view with that ID is a TextView; any other widget type in the
        // layout makes the cast throw ClassCastException.
        holder.mEditLogisticsScopeName = (TextView) finder.findRequiredView(source, R.id.edit_logistics_scope_name, "field 'mEditLogisticsScopeName'");
        holder.mStartLogisticsPrice = (TextView) finder.findRequiredView(source, R.id.start_logistics_price, "field 'mStartLogisticsPrice'");
        holder.mLogisticsFeeValue = (TextView) finder.findRequiredView(source, R.id.logistics_fee_value, "field 'mLogisticsFeeValue'");
        holder.mTxtLogisticsStatusLabel = (TextView) finder.findRequiredView(source, R.id.txt_logistics_status_label, "field 'mTxtLogisticsStatusLabel'");
        holder.mTxtLogisticsAuditTip = (TextView) finder.findRequiredView(source, R.id.txt_logistics_audit_tip, "field 'mTxtLogisticsAuditTip'");
    }

    /**
     * After this runs, every one of the five fields is null until inject is called again, so a
     * bind in between would fail on the first setText.
     */
    public static void reset(EditPlanAdapter.AuditViewHolder holder) {
        Exist.record(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder}, null, changeQuickRedirect, true, "825ba547d4cb47dacae4b270ee920aac", 4611686018427387904L, new Class[]{EditPlanAdapter.AuditViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, null, changeQuickRedirect, true, "825ba547d4cb47dacae4b270ee920aac", new Class[]{EditPlanAdapter.AuditViewHolder.class}, Void.TYPE);
            return;
        }
        holder.mEditLogisticsScopeName = null;
        holder.mStartLogisticsPrice = null;
        holder.mLogisticsFeeValue = null;
        holder.mTxtLogisticsStatusLabel = null;
        holder.mTxtLogisticsAuditTip = null;
    }
}
