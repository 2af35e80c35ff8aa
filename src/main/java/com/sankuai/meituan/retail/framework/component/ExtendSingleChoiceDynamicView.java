/*
 * Renders one extended single-choice product attribute as a labelled value row with an error hint
 * and a recommended-value strip, and gives its behaviour to an ExtendSingleChoicePresenter. The
 * base class calls createController and bindView. bindView fills the label, value, placeholder and
 * required star from the bean and wires two click paths back to the controller: the audit
 * last-change view triggers revert and then afterRevert, and the recommendation strip triggers
 * onActivated. getValue and setValue read and write the shown text, and bindScrollView lets the
 * controller check whether the recommendation strip is on screen.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.ExtendSingleChoicePresenter;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;

public class ExtendSingleChoiceDynamicView extends DynamicAttrComponent2<ExtendChoiceAttrBean> {
    static {
        Paladin.record(-2552094522888012119L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root row handed to the audit view binding together with the value and error views.
     */
    @BindView(R.id.rl_start_page_root)
    public View mRoot;
    @BindView(R.id.labelLayout)
    public SecondCategoryAttrTitleView labelLayout;
    @BindView(R.id.valueTextView)
    public TextView valueTextView;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;
    /**
     * Container of the recommended-attribute strip; bindView wraps it and its two text views in a
     * CategoryAttrViewHolder, and bindScrollView checks it for on-screen visibility.
     */
    @BindView(R.id.cl_recommend_attr)
    public View mRecommendAttrCl;
    @BindView(R.id.tv_recommend_attr)
    public TextView mRecommendAttrTv;
    @BindView(R.id.tv_use_recommend)
    public TextView mUseRecommendAttrTv;

    @Override
    public final AbstractDynamicViewController createController(ExtendChoiceAttrBean bean) {
        // Every controller made here is an ExtendSingleChoicePresenter, which the recommendation
        // click handler relies on through its instanceof check; that check also lets a null
        // controller through harmlessly.
        return new ExtendSingleChoicePresenter(this);
    }

    @Override
    public final void bindView(View rootView, ExtendChoiceAttrBean bean) {
        // The base binding runs before the null check, so shared setup happens even for a null
        // bean, while none of the listeners or texts below are set.
        super.bindView(rootView, bean);

        if (bean == null) {
            return;
        }
        // The returned callback is kept in auditCallback; clicking the last-change view undoes the
        // edit by calling revert and then afterRevert, and does nothing while no controller
        // exists.
        this.auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRoot, valueTextView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExtendSingleChoiceDynamicView.this.controller != null) {
                    ExtendSingleChoiceDynamicView.this.controller.revert();
                    ExtendSingleChoiceDynamicView.this.controller.afterRevert();
                }
            }
        });

        labelLayout.setLabelText(bean.label);
        valueTextView.setText(bean.value);
        valueTextView.setHint(bean.placeholder);
        labelLayout.setShowStar(bean.isRequire);
        labelLayout.setShowTipIcon(false);
        // The hint starts hidden but already holds the bean's error text, so showing it later
        // needs no text update.
        mErrorHint.setVisibility(View.GONE);
        mErrorHint.setText(bean.error);
        // Each bind replaces any previous holder with a new one whose click runs the presenter's
        // onActivated.
        categoryAttrHolder = new CategoryAttrViewHolder(mRecommendAttrCl, mRecommendAttrTv, mUseRecommendAttrTv);
        categoryAttrHolder.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExtendSingleChoiceDynamicView.this.controller instanceof ExtendSingleChoicePresenter) {
                    ((ExtendSingleChoicePresenter) ExtendSingleChoiceDynamicView.this.controller).onActivated();
                }
            }
        };
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // The required star follows visibility from here on, overriding the bean.isRequire value
        // set during bindView.
        labelLayout.setShowStar(isVisible);
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_dynamic_extend_choice_layout);
    }

    private void initRecommendAttrHolder() {
        categoryAttrHolder = new CategoryAttrViewHolder(mRecommendAttrCl, mRecommendAttrTv, mUseRecommendAttrTv);
        categoryAttrHolder.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ExtendSingleChoiceDynamicView.this.controller instanceof ExtendSingleChoicePresenter) {
                    ((ExtendSingleChoicePresenter) ExtendSingleChoiceDynamicView.this.controller).onActivated();
                }
            }
        };
    }

    public final void setValue(String value) {
        Object[] args = {value};
        // When a redirect is installed in changeQuickRedirect, PatchProxy handles the call and the
        // local body is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e8298426d56dc8ee9f15507e32091f08",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e8298426d56dc8ee9f15507e32091f08");
            return;
        }
        // The comparison uses the trimmed text, so setting "a" while the view shows " a " leaves
        // the text untouched; a null value never matches and is written through.
        if (!getValue().equals(value)) {
            valueTextView.setText(value);
        }
    }

    private boolean isRequire() {
        return bean.isRequire;
    }

    private void showErrorHintView() {
        mErrorHint.setVisibility(View.VISIBLE);
    }

    private void hideErrorHintView() {
        mErrorHint.setVisibility(View.GONE);
    }

    private boolean isValueEmpty() {
        return TextUtils.isEmpty(valueTextView.getText().toString().trim());
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // Both the value text and the whole row are reported as editable.
        return new View[] {valueTextView, rootView};
    }

    public final String getValue() {
        // Yields an empty string when the text view is not bound yet or was cleared by unbind,
        // otherwise the trimmed text.
        return (valueTextView != null && valueTextView.getText() != null && valueTextView.getText().toString() != null)
            ? valueTextView.getText().toString().trim() : "";
    }

    private void updateValue(String value) {
        showBeforeChange(value, true);
    }

    public void clearErrorHintDrawables() {
        if (mErrorHint != null) {
            // Zero resource ids remove the drawables on all four sides; the null check covers
            // calls before binding or after unbind.
            mErrorHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        super.bindScrollView(scrollView);
        // Only a BaseDynamicController can schedule the check of whether the recommendation strip
        // shows inside the given scroll view.
        if (controller instanceof BaseDynamicController) {
            ((BaseDynamicController) controller).postVisibilityCheck(mRecommendAttrCl, scrollView);
        }
    }
}
