/*
 * Binds the seven view fields of DeliveryManageActivity to views in its layout and clears them
 * again. The static inject method looks up each view by resource id through the ButterKnife Finder
 * and stores it, cast to the field's type, straight into the target's public fields. The static
 * reset method nulls those same fields. Every entry point, the constructor included, first asks
 * PatchProxy whether the call should be redirected; if so, PatchProxy.accessDispatch handles it
 * and the normal body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class DeliveryManageActivity$$ViewInjector {
/**
 * Static and shared by the constructor, inject and reset: each passes it to PatchProxy.isSupport
 * to decide whether the call is redirected.
 */
public static ChangeQuickRedirect changeQuickRedirect;

public DeliveryManageActivity$$ViewInjector() {
// When PatchProxy reports support, the call is dispatched through accessDispatch; the constructor
// has no body of its own to skip.
if (PatchProxy.isSupport(new java.lang.Object[0], this, changeQuickRedirect, false, "67aa363fb5543da5a65226cdb094e280", 4611686018427387904L, new java.lang.Class[0], java.lang.Void.TYPE)) PatchProxy.accessDispatch(new java.lang.Object[0], this, changeQuickRedirect, false, "67aa363fb5543da5a65226cdb094e280", new java.lang.Class[0], java.lang.Void.TYPE);

}

/**
 * Source is the object the Finder searches, normally the activity itself; target receives the
 * views. The lookups run in a fixed order, so a missing id stops binding at that field and later
 * fields stay unset.
 */
public static void inject(butterknife.ButterKnife.Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity target, java.lang.Object source) {
Exist.b(Exist.a()?1:0);
// Redirected calls replace the whole binding; none of the fields below are assigned in that case.
if (PatchProxy.isSupport(new java.lang.Object[]{finder, target, source}, null, changeQuickRedirect, true, "5f3ba9f3efc4b91eaa1bc9677259fa48", 4611686018427387904L, new java.lang.Class[]{butterknife.ButterKnife.Finder.class, com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity.class, java.lang.Object.class}, java.lang.Void.TYPE)) {
PatchProxy.accessDispatch(new java.lang.Object[]{finder, target, source}, null, changeQuickRedirect, true, "5f3ba9f3efc4b91eaa1bc9677259fa48", new java.lang.Class[]{butterknife.ButterKnife.Finder.class, com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity.class, java.lang.Object.class}, java.lang.Void.TYPE);
} else {
		android.view.View view;
		// findRequiredView fails rather than returning null when the id is absent, and the quoted
		// text names the field in that error.
		view = finder.findRequiredView(source, R.id.common_action_bar, "field 'mActionBar'");
    // The cast throws if the layout puts a different view type at this id.
    target.mActionBar = (com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.CommonActionBar) view;
		view = finder.findRequiredView(source, R.id.audit_tip, "field 'mAuditTip'");
    target.mAuditTip = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.delivery_tab1, "field 'mDeliveryTab1'");
    target.mDeliveryTab1 = (android.widget.RadioButton) view;
		view = finder.findRequiredView(source, R.id.delivery_tab2, "field 'mDeliveryTab2'");
    target.mDeliveryTab2 = (android.widget.RadioButton) view;
		view = finder.findRequiredView(source, R.id.delivery_tab_group, "field 'mDeliveryTabGroup'");
    target.mDeliveryTabGroup = (android.widget.RadioGroup) view;
		view = finder.findRequiredView(source, R.id.logistics_view_pager, "field 'mLogisticsViewPager'");
    target.mLogisticsViewPager = (com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.NoScrollViewPager) view;
		view = finder.findRequiredView(source, R.id.logistics_tab_divider, "field 'mDividerView'");
    target.mDividerView = view;
}
}

public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity target) {
Exist.b(Exist.a()?1:0);
if (PatchProxy.isSupport(new java.lang.Object[]{target}, null, changeQuickRedirect, true, "9c0e2f7554d72a318c0fe72a0ba42855", 4611686018427387904L, new java.lang.Class[]{com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity.class}, java.lang.Void.TYPE)) {
PatchProxy.accessDispatch(new java.lang.Object[]{target}, null, changeQuickRedirect, true, "9c0e2f7554d72a318c0fe72a0ba42855", new java.lang.Class[]{com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryManageActivity.class}, java.lang.Void.TYPE);
} else {
    // Called from the activity's onDestroy through ButterKnife.reset, so the destroyed activity no
    // longer holds its views.
    target.mActionBar = null;
    target.mAuditTip = null;
    target.mDeliveryTab1 = null;
    target.mDeliveryTab2 = null;
    target.mDeliveryTabGroup = null;
    target.mLogisticsViewPager = null;
    target.mDividerView = null;
}
}
}
