/*
 * Binds and clears the seven view fields of LogisticsPeriodAdapter.ViewHolder for ButterKnife.
 * inject looks up each view by resource id in the source through the Finder and casts it to the
 * field's type. reset sets the same fields back to null. The ViewHolder constructor triggers
 * inject through ButterKnife.inject, so the fields are filled before bind reads them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.SimpleListView;

public class LogisticsPeriodAdapter$ViewHolder$$ViewInjector {
    /**
     * Patch hook used by every method here: when PatchProxy.isSupport accepts the patch held in
     * this field, the call is forwarded to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsPeriodAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "534fcb2604dfbd378135dab1f42565a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "534fcb2604dfbd378135dab1f42565a3", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogisticsPeriodAdapter.ViewHolder target, Object source) {
        // When the patch takes the call it returns at once, so no field of the target is touched.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "7a9edca58762158e35a16483d5a6ace9", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogisticsPeriodAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "7a9edca58762158e35a16483d5a6ace9", new Class[]{ButterKnife.Finder.class, LogisticsPeriodAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails instead of leaving a field null when an id is missing from the
        // source, and the quoted field name labels that failure. Each cast must match the view
        // type the layout declares for that id, or a ClassCastException follows.
        target.mPeriodValidFlag = (TextView) finder.findRequiredView(source, R.id.period_valid_flag, "field 'mPeriodValidFlag'");
        target.mPeriodEdit = (TextView) finder.findRequiredView(source, R.id.period_edit, "field 'mPeriodEdit'");
        target.mPeriodInfo = (LinearLayout) finder.findRequiredView(source, R.id.period_info, "field 'mPeriodInfo'");
        target.mPeriodName = (TextView) finder.findRequiredView(source, R.id.period_name, "field 'mPeriodName'");
        target.mPeriodTime = (TextView) finder.findRequiredView(source, R.id.period_time, "field 'mPeriodTime'");
        target.mPlanScopeList = (SimpleListView) finder.findRequiredView(source, R.id.plan_scope_list, "field 'mPlanScopeList'");
        target.mLogisticsExpandMore = (TextView) finder.findRequiredView(source, R.id.logistics_expand_more, "field 'mLogisticsExpandMore'");
    }

    public static void reset(LogisticsPeriodAdapter.ViewHolder target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "a7103fba5c98183a009fed43690ddd65", 4611686018427387904L, new Class[]{LogisticsPeriodAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "a7103fba5c98183a009fed43690ddd65", new Class[]{LogisticsPeriodAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        // After this, bind or renderPlanScope on the same holder would dereference null fields, so
        // reset must come only once the row is no longer rendered.
        target.mPeriodValidFlag = null;
        target.mPeriodEdit = null;
        target.mPeriodInfo = null;
        target.mPeriodName = null;
        target.mPeriodTime = null;
        target.mPlanScopeList = null;
        target.mLogisticsExpandMore = null;
    }
}
