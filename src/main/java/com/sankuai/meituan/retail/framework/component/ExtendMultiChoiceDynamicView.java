/*
 * Shows one category attribute as a read-only text row with a label, a hidden error hint, an audit
 * revert hook and a recommended-value strip, and hands its logic to an ExtendMultiChoicePresenter.
 * The view fields are filled by the matching _ViewBinding class, and every method that touches
 * them expects that binding to have run. bindBean copies label, value, placeholder, required flag
 * and error text from an ExtendChoiceAttrBean into the views. It also wires the revert button and
 * the recommend strip to the controller. createController supplies that presenter, and
 * bindScrollView asks a BaseDynamicController to check the strip's visibility inside the scroll
 * view.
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
import com.sankuai.meituan.retail.controller.ExtendMultiChoicePresenter;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;
import com.sankuai.meituan.retail.framework.model.ExtendChoiceAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class ExtendMultiChoiceDynamicView extends DynamicAttrComponent2 {
    /**
     * Robust patch hook; in every method below, a patch reported by PatchProxy.isSupport replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rl_start_page_root)
    public View mRoot;
    @BindView(R.id.labelLayout)
    public SecondCategoryAttrTitleView labelLayout;
    @BindView(R.id.valueTextView)
    public TextView valueTextView;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;
    @BindView(R.id.cl_recommend_attr)
    public View mRecommendAttrCl;
    @BindView(R.id.tv_recommend_attr)
    public TextView mRecommendAttrTv;
    @BindView(R.id.tv_use_recommend)
    public TextView mUseRecommendAttrTv;
    /**
     * Set only by the constructors; the no-argument constructor stores 0.
     */
    public int type;

    static {
        Paladin.record(-4119501217221983565L);
    }

    /**
     * Delegates to the int constructor with 0; the patch check after it has no return because the
     * field is already set by then.
     */
    public ExtendMultiChoiceDynamicView() {
        this(0);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "16cee998546a20ef36ab4414a4ec7f9e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "16cee998546a20ef36ab4414a4ec7f9e");
        }
    }

    public ExtendMultiChoiceDynamicView(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "af9fbd706357df17dfd473b804ce6bf7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "af9fbd706357df17dfd473b804ce6bf7");
            return;
        }
        this.type = type;
    }

    /**
     * Returns type unchanged.
     */
    private int isNotFromEdit() {
        return this.type;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The boolean is boxed as a byte for the patch argument array: true becomes 1, false
        // becomes 0.
        Object[] objArr = {Byte.valueOf(visible ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae188ef2b98088a52c0a05b3cecc008b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ae188ef2b98088a52c0a05b3cecc008b");
            return;
        }
        super.onVisibilityChanged(visible);
        // The label's required star follows the flag, and bindBean passes bean.isRequire here, so
        // required attributes show the star.
        this.labelLayout.setShowStar(visible);
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6132132850fd7ef7fca4157f2428446b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6132132850fd7ef7fca4157f2428446b")).intValue();
        }
        // The layout id is passed through Paladin.trace and its result returned as the layout to
        // inflate.
        return Paladin.trace(R.layout.retail_product_dynamic_extend_choice_layout);
    }

    @Override
    public final void bindBean(View parent, DynamicAttrBean attrBean) {
        // The cast comes before the patch check, so a bean of any other DynamicAttrBean type
        // throws ClassCastException even when a patch is installed.
        ExtendChoiceAttrBean bean = (ExtendChoiceAttrBean) attrBean;
        Object[] objArr = {parent, bean};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95a84f381efde9dd1fa9eaa57cc9b810", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95a84f381efde9dd1fa9eaa57cc9b810");
            return;
        }
        super.bindBean(parent, bean);
        // With a null bean only the superclass binding runs and the views keep their earlier
        // contents.
        if (bean != null) {
            // Reverts the attribute to its previous value
            this.auditCallback = AuditViewFactory.bindLastChangeView(this, this.mErrorHint, this.mRoot, this.valueTextView, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (controller != null) {
                        controller.revert();
                        controller.afterRevert();
                    }
                }
            });
            this.labelLayout.setLabelText(bean.label);
            this.valueTextView.setText(bean.value);
            this.valueTextView.setHint(bean.placeholder);
            onVisibilityChanged(bean.isRequire);
            this.labelLayout.setShowTipIcon(false);
            // The error text is loaded but kept hidden; markSuppressNextChange shows it and
            // getCategoryAttrActivity hides it again.
            this.mErrorHint.setText(bean.error);
            this.mErrorHint.setVisibility(View.GONE);
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = ExtendMultiChoiceDynamicView.changeQuickRedirect;
            // This second patch check covers only the recommend-strip setup; a patch here returns
            // from bindBean after the fields above are already filled.
            if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "4f9fbf6cb6082b74219c15ffea5dc87e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "4f9fbf6cb6082b74219c15ffea5dc87e");
                return;
            }
            // A new holder is built on every bind, replacing any earlier one together with its
            // listener.
            this.categoryAttrHolder = new CategoryAttrViewHolder(this.mRecommendAttrCl, this.mRecommendAttrTv, this.mUseRecommendAttrTv);
            CategoryAttrViewHolder categoryAttrViewHolder = this.categoryAttrHolder;
            categoryAttrViewHolder.clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Only an ExtendMultiChoicePresenter, which createController returns, receives
                    // onActivated; any other controller, or none, makes the click a no-op.
                    if (controller instanceof ExtendMultiChoicePresenter) {
                        ((ExtendMultiChoicePresenter) controller).onActivated();
                    }
                }
            };
        }
    }

    /**
     * Same steps as bindBean for an already typed bean, under the same patch key, with an early
     * return on null.
     */
    private void bindChoiceBean(View parent, ExtendChoiceAttrBean bean) {
        Object[] objArr = {parent, bean};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95a84f381efde9dd1fa9eaa57cc9b810", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95a84f381efde9dd1fa9eaa57cc9b810");
            return;
        }
        super.bindBean(parent, bean);
        if (bean == null) {
            return;
        }
        this.auditCallback = AuditViewFactory.bindLastChangeView(this, this.mErrorHint, this.mRoot, this.valueTextView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (controller != null) {
                    controller.revert();
                    controller.afterRevert();
                }
            }
        });
        this.labelLayout.setLabelText(bean.label);
        this.valueTextView.setText(bean.value);
        this.valueTextView.setHint(bean.placeholder);
        onVisibilityChanged(bean.isRequire);
        this.labelLayout.setShowTipIcon(false);
        this.mErrorHint.setText(bean.error);
        this.mErrorHint.setVisibility(View.GONE);
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "4f9fbf6cb6082b74219c15ffea5dc87e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "4f9fbf6cb6082b74219c15ffea5dc87e");
            return;
        }
        this.categoryAttrHolder = new CategoryAttrViewHolder(this.mRecommendAttrCl, this.mRecommendAttrTv, this.mUseRecommendAttrTv);
        this.categoryAttrHolder.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (controller instanceof ExtendMultiChoicePresenter) {
                    ((ExtendMultiChoicePresenter) controller).onActivated();
                }
            }
        };
    }

    /**
     * Builds the recommend-strip holder and its click listener alone, under the same patch key as
     * the inline copy in bindBean.
     */
    private void initRecommendAttr() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f9fbf6cb6082b74219c15ffea5dc87e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f9fbf6cb6082b74219c15ffea5dc87e");
            return;
        }
        this.categoryAttrHolder = new CategoryAttrViewHolder(this.mRecommendAttrCl, this.mRecommendAttrTv, this.mUseRecommendAttrTv);
        this.categoryAttrHolder.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (controller instanceof ExtendMultiChoicePresenter) {
                    ((ExtendMultiChoicePresenter) controller).onActivated();
                }
            }
        };
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Uses the inherited rootView, not mRoot; the array always has two entries, though either
        // may be null if the views are not bound.
        return new View[]{this.valueTextView, this.rootView};
    }

    public final void setValue(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1826c66a118a91ed353115495ecb342d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1826c66a118a91ed353115495ecb342d");
        } else if (!getValue().equals(value)) {
            this.valueTextView.setText(value);
        }
    }

    private boolean isFoldedClosed() {
        // Reads the required flag of the current bean; throws if bean is null or not an
        // ExtendChoiceAttrBean.
        return ((ExtendChoiceAttrBean) this.bean).isRequire;
    }

    public void markSuppressNextChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9470cc9358e8b35c14b6e30b9abda41d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9470cc9358e8b35c14b6e30b9abda41d");
        } else {
            // Shows the error hint whose text bindBean loaded.
            this.mErrorHint.setVisibility(View.VISIBLE);
        }
    }

    public void getCategoryAttrActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84edf2dff2b9f0227d284e4a70f98387", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84edf2dff2b9f0227d284e4a70f98387");
        } else {
            this.mErrorHint.setVisibility(View.GONE);
        }
    }

    public boolean self() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "56d7e2f90d8c51007b695b18206a4a1e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "56d7e2f90d8c51007b695b18206a4a1e")).booleanValue();
        }
        // True when the shown text is empty or only whitespace, e.g. "  " trims to "". Unlike
        // getValue this has no null guard, so the views must be bound.
        return TextUtils.isEmpty(this.valueTextView.getText().toString().trim());
    }

    public final String getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1148912856e57f84b9d0fe9252a7d5f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1148912856e57f84b9d0fe9252a7d5f1");
        }
        TextView textView = this.valueTextView;
        // Falls back to "" when the view is unbound, so callers such as setValue can call equals
        // on the result without a null check.
        if (textView == null || textView.getText() == null || this.valueTextView.getText().toString() == null) {
            return "";
        }
        return this.valueTextView.getText().toString().trim();
    }

    private void applyValue(String value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae34ba6ac4e763aabb12e251554fc2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ae34ba6ac4e763aabb12e251554fc2c0");
        } else {
            // Delegates to the inherited showBeforeChange with the flag set to true.
            showBeforeChange(value, true);
        }
    }

    public void getActivityKey() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ae1993bdb0197f3bc1514052763fa22");
            return;
        }
        TextView textView = this.mErrorHint;
        if (textView != null) {
            // Removes all four compound drawables from the error hint; skipped when the hint is
            // not bound.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        // Casting while building the argument array makes a bean of another type throw
        // ClassCastException before the patch check.
        Object[] objArr = {(ExtendChoiceAttrBean) bean};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68bf12c34447b94b00e6ce4e5a32e498", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68bf12c34447b94b00e6ce4e5a32e498");
        }
        // Passes this view to the presenter; this is the controller type that the recommend-strip
        // listener checks for.
        return new ExtendMultiChoicePresenter(this);
    }

    /**
     * Same result as createController for an already typed bean, under the same patch key.
     */
    private AbstractDynamicViewController createChoiceController(ExtendChoiceAttrBean bean) {
        Object[] objArr = {bean};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68bf12c34447b94b00e6ce4e5a32e498", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68bf12c34447b94b00e6ce4e5a32e498");
        }
        return new ExtendMultiChoicePresenter(this);
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        Object[] objArr = {scrollView};
        ChangeQuickRedirect changeQuickRedirect = ExtendMultiChoiceDynamicView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48d73f515ba86446e74189a7be6b89c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "48d73f515ba86446e74189a7be6b89c4");
            return;
        }
        // The superclass runs first; the visibility check on the recommend strip is posted only
        // when the controller is a BaseDynamicController.
        super.bindScrollView(scrollView);
        if (this.controller instanceof BaseDynamicController) {
            ((BaseDynamicController) this.controller).postVisibilityCheck(this.mRecommendAttrCl, scrollView);
        }
    }
}
