/*
 * Drives the before-change row of an audited product field. bindViews stores up to four optional
 * views and wires the edit button, then showBeforeChange, showChangedByAuditor and hideTips each
 * set the visibility of those views and of the inherited label for one display state.
 * showBeforeChange shows the label, the edit button and the tip (unless tipHidden), and hides the
 * original view. It shows the modified view only when canModify finds that the weight, unit or
 * category differs from the suggestion and the attribute is enabled. Every view is null-checked,
 * so unbound views are simply skipped.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.framework.component.CategoryDynamicView;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 页面上的
 * 修改前
 * 原因
 * 提示
 * 编辑按钮
 */
public final class AuditBeforeChangeView extends AuditFieldView {
    /**
     * Read by each PatchProxy.isSupport check; when it reports support, PatchProxy.accessDispatch
     * runs in place of the method body, which then returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When true, showBeforeChange leaves the tip view GONE; showChangedByAuditor ignores this flag
     * and always shows the tip.
     */
    public boolean tipHidden;

    @Nullable
    public View modifiedView;
    @Nullable
    public View originalView;
    @Nullable
    public View tipView;
    @Nullable
    public View editButton;

    static {
        Paladin.record(-5701890596387297730L);
    }

    public AuditBeforeChangeView(DynamicAttrComponent2 component, @Nullable TextView textView, @Nullable TextView hint) {
        super(component, textView, hint);
        // The super constructor has already run whichever way this check goes; only the dispatch
        // is optional.
        if (PatchProxy.isSupport(new Object[]{component, textView, hint}, this, changeQuickRedirect, false, "eb0bb84c944a6aa482dc1c123de2c1a4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{component, textView, hint}, this, changeQuickRedirect, false, "eb0bb84c944a6aa482dc1c123de2c1a4");
        }
    }

    /**
     * @param modifiedViews 最后修改的内容
     * @param originalViews 原因
     * @param tipViews      提示视图
     * @param editView      修改前 ... 编辑点击按钮
     * @param editText      不设置listener，修改edittext
     * @param listener      编辑按钮的点击回调
     */
    public void bindViews(View modifiedViews, View originalViews, View tipViews, View editView, View editText, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{modifiedViews, originalViews, tipViews, editView, editText, listener}, this, changeQuickRedirect, false, "87d9634405924ed5368f94e6b71aec38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{modifiedViews, originalViews, tipViews, editView, editText, listener}, this, changeQuickRedirect, false, "87d9634405924ed5368f94e6b71aec38");
            return;
        }
        this.modifiedView = modifiedViews;
        this.originalView = originalViews;
        this.tipView = tipViews;
        this.editButton = editView;
        // Only the edit button gets a click handler, and it captures listener and editText, so
        // both are fixed at bind time until bindViews is called again.
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // A supplied listener takes over the click completely; the editText fallback
                    // below runs only when listener is null.
                    if (listener != null) {
                        listener.onClick(v);
                        return;
                    }
                    if (editText == null) {
                        return;
                    }
                    // Fallback: copy getContent() into editText, using an empty string for null so
                    // setText never receives null.
                    String content = getContent();
                    if (content == null) {
                        content = "";
                    }
                    // EditText is checked before its superclass TextView, although both branches
                    // call setText with the same string; a view of any other type is left
                    // unchanged.
                    if (editText instanceof EditText) {
                        ((EditText) editText).setText(content);
                    } else if (editText instanceof TextView) {
                        ((TextView) editText).setText(content);
                    }
                }
            });
        }
    }

    @Override
    public final boolean isTipsVisible() {
        // True only when a tip view is bound and is currently VISIBLE; INVISIBLE and GONE both
        // give false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc8aa1487c428c1c248bac514c791577", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc8aa1487c428c1c248bac514c791577")).booleanValue() : tipView != null && tipView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void showBeforeChange(String beforeChange, boolean isRejectResponsible) {
        if (PatchProxy.isSupport(new Object[]{beforeChange, Byte.valueOf(isRejectResponsible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed3cb354e2773cf7b1d8a6a0405f4215", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{beforeChange, Byte.valueOf(isRejectResponsible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed3cb354e2773cf7b1d8a6a0405f4215");
            return;
        }
        // The superclass runs first, so the visibility settings below take precedence for this
        // layout.
        super.showBeforeChange(beforeChange, isRejectResponsible);
        if (modifiedView != null) {
            // Follows canModify, so the modified view is hidden when the value equals the
            // suggestion or when the attribute is disabled.
            modifiedView.setVisibility(canModify() ? View.VISIBLE : View.GONE);
        }
        if (editButton != null) {
            editButton.setVisibility(View.VISIBLE);
        }
        if (label != null) {
            // Null or empty text is replaced by the literal "空" before being formatted into the
            // before-change string.
            String contentToDisplay = TextUtils.isEmpty(beforeChange) ? "空" : beforeChange;
            label.setText(TextResources.getFormattedString(R.string.retail_product_audit_before_change_content, contentToDisplay));
            label.setVisibility(View.VISIBLE);
        }
        if (tipView != null) {
            tipView.setVisibility(tipHidden ? View.GONE : View.VISIBLE);
        }
        if (originalView != null) {
            // The original view appears only in showChangedByAuditor.
            originalView.setVisibility(View.GONE);
        }
    }

    /**
     * 判断 modifiedView 是否需要显示
     */
    private boolean canModify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cdf63a7853fe6f0a9c6c66268a485f12", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cdf63a7853fe6f0a9c6c66268a485f12")).booleanValue();
        }
        // 重量换算相同且单位没变，不允许修改
        if (this.component != null && this.component instanceof WeightDynamicView) {
            WeightDynamicView view = (WeightDynamicView) this.component;
            boolean enable = view.currentWeight != view.recommendWeight
                    || (view.markSuppressNextChange() != null
                    && !view.markSuppressNextChange().equals(view.recommendUnit));
            if (!enable) {
                return false;
            }
        }

        // 类目没变，不允许修改
        if (this.component != null && this.component instanceof CategoryDynamicView) {
            CategoryDynamicView view = (CategoryDynamicView) this.component;
            boolean categoryChanged = true;
            // The category comparison runs only for a CategoryController whose suggestCategory has
            // a non-empty namePath; in every other case categoryChanged stays true and this check
            // passes.
            if (view.controller != null && view.controller instanceof CategoryController
                    && ((CategoryController) view.controller).suggestCategory != null && !TextUtils.isEmpty(((CategoryController) view.controller).suggestCategory.namePath)) {
                String modName = ((CategoryController) view.controller).suggestCategory.namePath;
                // Commas in namePath are rewritten as '>', so "A,B" becomes "A>B", and the result
                // is compared with getValue(); equal strings mean the category is unchanged.
                modName = modName.replaceAll(",", ">");
                String currentName = view.getValue();
                boolean equals = modName.equals(currentName);
                categoryChanged = !equals;
            }
            if (!categoryChanged) {
                return false;
            }
        }
        // 组件不可编辑时，也隐藏掉修改前的结果。
        return this.component == null
                || !(this.component.controller instanceof BaseDynamicController)
                || ((BaseDynamicController) this.component.controller).isAttrEnabled();
    }

    @Override
    public final void showChangedByAuditor(String modifiedText) {
        if (PatchProxy.isSupport(new Object[]{modifiedText}, this, changeQuickRedirect, false, "01e75b6eef68c367da60c2dd791ce681", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{modifiedText}, this, changeQuickRedirect, false, "01e75b6eef68c367da60c2dd791ce681");
            return;
        }
        // This state mirrors showBeforeChange: the modified view and edit button are hidden, while
        // the original view and the tip are shown.
        if (modifiedView != null) {
            modifiedView.setVisibility(View.GONE);
        }

        if (originalView != null) {
            originalView.setVisibility(View.VISIBLE);
        }

        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        }

        if (editButton != null) {
            editButton.setVisibility(View.GONE);
        }

        if (label != null) {
            // The label shows the auditor's text, with "空" for null or empty input.
            String beforeChange = TextUtils.isEmpty(modifiedText) ? "空" : modifiedText;
            label.setText(TextResources.getFormattedString(R.string.retail_product_audit_before_change_content, beforeChange));
            label.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbbe27884160718a014238852138ddd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbbe27884160718a014238852138ddd7");
            return;
        }
        // Hides the three tip-related views but leaves the label and edit button as they are.
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }

        if (modifiedView != null) {
            modifiedView.setVisibility(View.GONE);
        }
        if (originalView != null) {
            originalView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the inherited hint field; this is the value the edit-button fallback copies into
     * editText.
     */
    public String getContent() {
        return hint;
    }

    private void setTipHidden(boolean tipHidden) {
        this.tipHidden = tipHidden;
    }
}
