/*
 * Shows audit hints for one field through an optional label and an optional tips TextView, on top
 * of what AuditFieldView already does. showBeforeChange puts the previous value in the label and
 * shows an enabled hint when AuditRules says the field can be submitted or is audit-locked.
 * showChangedByAuditor hides the label and shows a disabled hint saying the auditor changed the
 * content. hideTips hides both views.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 显示提示的view
 */
public final class AuditTipsView extends AuditFieldView {

    /**
     * May be null; every method checks it first, so a missing tips view makes isTipsVisible return
     * false and the other calls skip it.
     */
    @Nullable
    public TextView tipsView;

    static {
        Paladin.record(6360661612412550523L);
    }

    public AuditTipsView(DynamicAttrComponent2 component, TextView label, TextView value, @Nullable TextView tipsView) {
        super(component, label, value);
        this.tipsView = tipsView;
    }

    @Override
    public final boolean isTipsVisible() {
        return tipsView != null && tipsView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showBeforeChange(String changeBefore, boolean isRevertSupported) {
        // The superclass handling runs first, so the label and tips settings below are applied
        // after it.
        super.showBeforeChange(changeBefore, isRevertSupported);
        if (label != null) {
            // A null or empty previous value hides the label instead of formatting an empty value
            // into the message.
            if (!TextUtils.isEmpty(changeBefore)) {
                label.setVisibility(View.VISIBLE);
                String message = TextResources.getFormattedString(R.string.retail_product_audit_before_change_content, changeBefore);
                label.setText(message);
            } else {
                label.setVisibility(View.GONE);
            }
        }
        // When neither rule passes, tipsView is not touched, so it keeps whatever visibility and
        // text it had before.
        if (tipsView != null && (AuditRules.canSubmitAudit(component) ||
                AuditRules.isFieldAuditLocked(component, component.getDefaultValue()))) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setEnabled(true);
            tipsView.setText(TextResources.getString13(R.string.retail_product_audit_before_change_tips));
        }
    }


    @Override
    public final void showChangedByAuditor(String inputValue) {
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
            // Disabled here but enabled in showBeforeChange, so the two states differ in the
            // enabled flag as well as in their text.
            tipsView.setEnabled(false);
            tipsView.setText(TextResources.getString13(R.string.retail_product_audit_content_changed_by_auditor));
        }
    }

    @Override
    public final void hideTips() {
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
    }
}
