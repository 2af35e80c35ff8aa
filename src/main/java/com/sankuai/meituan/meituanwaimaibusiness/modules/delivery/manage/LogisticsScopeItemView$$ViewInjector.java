/*
 * Binds the views of a LogisticsScopeItemView to its public fields, wires two click handlers, and
 * can later clear those fields. inject looks up each view under source through the ButterKnife
 * finder, casts it to the field's type and stores it on target. The fee value view and the status
 * row also get listeners that forward clicks to target.dynamicPrice and
 * target.intentStatuePromote. reset undoes only the field assignments. The constructor and both
 * static methods first offer the call to PatchProxy through the shared changeQuickRedirect field,
 * and skip their own body when it takes the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class LogisticsScopeItemView$$ViewInjector {
    /**
     * Static hook shared by the constructor, inject and reset; each passes it to
     * PatchProxy.isSupport before deciding whether to run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsScopeItemView$$ViewInjector() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3bc2e40b79d23f3278cd272eec9c0b4d", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bc2e40b79d23f3278cd272eec9c0b4d", new Class[0], void.class);
        }
    }

    /**
     * The item layout must already be inflated under source, because findRequiredView fails when
     * an id is missing; the quoted text names the field, and the method where there is one, for
     * that failure.
     */
    public static void inject(ButterKnife.Finder finder, final LogisticsScopeItemView target, Object source) {
        View layout;
        // When PatchProxy takes the call, the patched version runs instead and none of the views
        // below are bound by this body.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "073c28218a87854cd851e1602540d351", new Class[]{ButterKnife.Finder.class, LogisticsScopeItemView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "073c28218a87854cd851e1602540d351", new Class[]{ButterKnife.Finder.class, LogisticsScopeItemView.class, Object.class}, Void.TYPE);
            return;
        }
        target.imgLogisticsScopeNewBg = (ImageView) finder.findRequiredView(source, R.id.img_logistics_scope_new_bg, "field 'imgLogisticsScopeNewBg'");
        target.txtLogisticsScopeNum = (TextView) finder.findRequiredView(source, R.id.txt_logistics_scope_num, "field 'txtLogisticsScopeNum'");
        // txtSendFeeLevel is bound to the txt_min_price id, so it holds the minimum price caption
        // view rather than a fee view.
        target.txtSendFeeLevel = (TextView) finder.findRequiredView(source, R.id.txt_min_price, "field 'txtSendFeeLevel'");
        target.txtMinPriceValue = (TextView) finder.findRequiredView(source, R.id.txt_min_price_value, "field 'txtMinPriceValue'");
        target.dividerLogisticFeeVertical = finder.findRequiredView(source, R.id.divider_logistic_fee_vertical, "field 'dividerLogisticFeeVertical'");
        target.txtLogisticsFee = (TextView) finder.findRequiredView(source, R.id.txt_logistics_fee, "field 'txtLogisticsFee'");
        // One lookup serves both the field and its click listener, so layout is reused as a
        // temporary for each view that carries a handler.
        layout = finder.findRequiredView(source, R.id.txt_logistics_fee_value, "field 'txtLogisticsFeeValue' and method 'dynamicPrice'");
        target.txtLogisticsFeeValue = (TextView) layout;
        // The listener captures target, which is why the parameter is final, and forwards each
        // click to dynamicPrice unless a patch claims onClick. LogisticsScopeItemView.init later
        // either replaces this listener or makes the view unclickable.
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0cea8c3a81db63eaba912b13ab293771", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0cea8c3a81db63eaba912b13ab293771", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.dynamicPrice();
                }
            }
        });
        target.imgEditFee = (ImageView) finder.findRequiredView(source, R.id.img_edit_fee, "field 'imgEditFee'");
        target.dividerLogisticFee = finder.findRequiredView(source, R.id.divider_logistic_fee_horizontal, "field 'dividerLogisticFee'");
        target.txtLogisticsStatusLabel = (TextView) finder.findRequiredView(source, R.id.txt_logistics_status_label, "field 'txtLogisticsStatusLabel'");
        target.txtLogisticsAuditTip = (TextView) finder.findRequiredView(source, R.id.txt_logistics_audit_tip, "field 'txtLogisticsAuditTip'");
        // Clicks reach intentStatuePromote only while the row is clickable; init hides the row for
        // audit status 2 and turns clickability off for every status except 3.
        layout = finder.findRequiredView(source, R.id.rl_logistic_status, "field 'rlLogisticsStatus' and method 'intentStatuePromote'");
        target.rlLogisticsStatus = (RelativeLayout) layout;
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3712aa13af60d1202afaa5cf49512a73", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3712aa13af60d1202afaa5cf49512a73", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.intentStatuePromote();
                }
            }
        });
        target.imgLogisticsStatusRight = (ImageView) finder.findRequiredView(source, R.id.img_logistics_status_right, "field 'imgLogisticsStatusRight'");
        target.mPeriodName = (TextView) finder.findRequiredView(source, R.id.periodName, "field 'mPeriodName'");
        target.mPeriodRemark = (ImageView) finder.findRequiredView(source, R.id.periodRemark, "field 'mPeriodRemark'");
    }

    /**
     * Only nulls the fields; the listeners attached in inject stay on the views and keep their
     * reference to target.
     */
    public static void reset(LogisticsScopeItemView target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "a4c2dc81e595c1914bffcb1071ec106e", new Class[]{LogisticsScopeItemView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "a4c2dc81e595c1914bffcb1071ec106e", new Class[]{LogisticsScopeItemView.class}, Void.TYPE);
            return;
        }
        target.imgLogisticsScopeNewBg = null;
        target.txtLogisticsScopeNum = null;
        target.txtSendFeeLevel = null;
        target.txtMinPriceValue = null;
        target.dividerLogisticFeeVertical = null;
        target.txtLogisticsFee = null;
        target.txtLogisticsFeeValue = null;
        target.imgEditFee = null;
        target.dividerLogisticFee = null;
        target.txtLogisticsStatusLabel = null;
        target.txtLogisticsAuditTip = null;
        target.rlLogisticsStatus = null;
        target.imgLogisticsStatusRight = null;
        target.mPeriodName = null;
        target.mPeriodRemark = null;
    }
}
