/*
 * Renders a product's category attribute as a form row: a label with an optional required star and
 * tip icon, the current category text, an error hint, a suggestion area and an audit reject-reason
 * bubble. bindView fills the row from a CategoryAttrBean and attaches the audit and reject-reason
 * listeners. onBindFinished then wires taps to the controller that createController builds, but
 * only if controller and bean are already set. The inherited controller and bean fields are shared
 * state that the click handlers read when they fire, not when they are attached. Most methods
 * first pass through a PatchProxy check that can skip their body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrBean;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.wme.utils.DebouncedClickListener;

public class CategoryDynamicView extends DynamicAttrComponent2<CategoryAttrBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These public fields are assigned by the CategoryDynamicView_ViewBinding constructor, which
     * looks each one up by its own R.id, and are set back to null by its unbind.
     */
    @BindView(R.layout.commonui_action_bar_search_box)
    public View auditRejectReason;
    @BindView(R.layout.retail_product_im_general_product_item)
    public ItemLeftTitleView labelLayout;
    @BindView(R.layout.listitem_devmode_testenv)
    public ConstraintLayout mCLSug;
    @BindView(R.layout.retail_activity_goods_selector)
    public TextView mErrorHint;
    /**
     * Held as a plain View; together with mCLSug and valueTextView it forms the array returned by
     * getEditableViews.
     */
    @BindView(2131496936)
    public View mRoot;
    @BindView(2131497786)
    public TextView mTvChangeCategory;
    @BindView(2131497785)
    public TextView mTvSug;
    @BindView(2131497787)
    public TextView mTvSugCategoryTitle;
    @BindView(2131496223)
    public TextView rejectReason;
    @BindView(2131496242)
    public TextView replaceButton;
    @BindView(2131496838)
    public ImageView rightIcon;
    @BindView(2131498593)
    public TextView valueTextView;

    static {
        Paladin.record(4937899006823537264L);
    }

    @Override
    public final AbstractDynamicViewController createController(CategoryAttrBean categoryAttrBean) {
        Object[] objArr = {categoryAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered redirect supplies the controller instead, and the null checks below are
        // skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b90e329bed44b9547b6b5bb6d8335ab8", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b90e329bed44b9547b6b5bb6d8335ab8");
        } else if (categoryAttrBean != null && categoryAttrBean.key != null) {
            String key = categoryAttrBean.key;
            if (key.hashCode() == 197299981) {
                key.equals("productCategory");
            }
            // every non-null key gets the category controller
            return new CategoryController(this);
        } else {
            // A null bean or null key yields no controller, which is why onBindFinished and each
            // click handler check controller for null before using it.
            return null;
        }
    }

    @Override
    public final int getDefaultValue() {
        return 4;
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7fba2da7eb85d71a5ef0a72397443c9", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7fba2da7eb85d71a5ef0a72397443c9");
        }
        return Paladin.trace(R.layout.retail_product_dynamic_category_layout_new);
    }

    @Override
    public final void onViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce257e11f4b40b0139cabcf2328720a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce257e11f4b40b0139cabcf2328720a2");
            return;
        }
        // Adds nothing beyond the PatchProxy check; all view setup here comes from the superclass.
        super.onViewCreated(view);
    }

    @Override
    public final void onBindFinished() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f25acafa9ba520d5c72a908a0ddb7547", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f25acafa9ba520d5c72a908a0ddb7547");
            return;
        }
        // The value text and the arrow icon share the controller's single listener, so tapping
        // either one triggers the same action.
        if (this.controller != null) {
            this.valueTextView.setOnClickListener(this.controller.getOnItemClickListerner());
            this.rightIcon.setOnClickListener(this.controller.getOnItemClickListerner());
        }
        // The tip listener is attached only for a non-empty prompt, matching bindView, which shows
        // the tip icon under the same condition.
        if (this.bean != null && !TextUtils.isEmpty(this.bean.prompt)) {
            this.labelLayout.setTipIconClickListener(new DebouncedClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSingleClick(View view) {
                    // Reads bean and activity from the outer view at tap time, so the dialog shows
                    // the current prompt with the category-click button text appended.
                    DialogUrlHelper.showDialog(CategoryDynamicView.this.activity, DialogUrlHelper.appendButtonText(CategoryDynamicView.this.bean.prompt, CategoryDynamicView.this.activity.getString(R.string.retail_product_category_click)));
                }
            });
        }
    }

    public final void setValue(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96a18ff730b44631f343a7f5bf1b47d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "96a18ff730b44631f343a7f5bf1b47d8");
        } else if (!getValue().equals(str)) {
            this.valueTextView.setText(str);
        }
    }

    public final String getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e56534743cfb95c23ec6b61a809fd39d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e56534743cfb95c23ec6b61a809fd39d");
        }
        // Trimming means leading or trailing spaces never count toward comparisons made with this
        // value.
        return this.valueTextView.getText().toString().trim();
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // The array itself is never null, but its elements are null before binding and after
        // unbind.
        return new View[]{this.mRoot, this.mCLSug, this.valueTextView};
    }

    @Override
    public final void bindView(View view, CategoryAttrBean categoryAttrBean) {
        Object[] objArr = {view, categoryAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b9a4d239e819b4cab7ec625c363f299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b9a4d239e819b4cab7ec625c363f299");
            return;
        }
        // The superclass binding runs first and runs even for a null bean; everything below needs
        // a bean.
        super.bindView(view, categoryAttrBean);
        if (categoryAttrBean != null) {
            // The revert listener runs revert, then afterRevert, then, for a CategoryController,
            // updateSuggestionState, so the suggestion area is refreshed after the reverted value
            // is in place.
            this.auditCallback = AuditViewFactory.bindLastChangeView(this, this.mErrorHint, view, this.valueTextView, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (CategoryDynamicView.this.controller != null) {
                        CategoryDynamicView.this.controller.revert();
                        CategoryDynamicView.this.controller.afterRevert();
                        if (CategoryDynamicView.this.controller instanceof CategoryController) {
                            ((CategoryController) CategoryDynamicView.this.controller).updateSuggestionState();
                        }
                    }
                }
            });
            setLoading(categoryAttrBean.visibility);
            this.labelLayout.setLabelText(categoryAttrBean.label);
            // isRequired is routed through onVisibilityChanged, which in this class also toggles
            // the label's required star.
            onVisibilityChanged(categoryAttrBean.isRequired);
            this.valueTextView.setHint(categoryAttrBean.placeholder);
            this.valueTextView.setText(categoryAttrBean.value);
            this.labelLayout.setShowTipIcon(!TextUtils.isEmpty(categoryAttrBean.prompt));
            // The error text is filled in while the hint itself starts hidden.
            this.mErrorHint.setText(categoryAttrBean.error);
            this.mErrorHint.setVisibility(View.GONE);
            // The replace button calls onCategoryAuditReady only when the controller carries an
            // audit-suggested category; the cast has no instanceof check and relies on
            // createController producing only CategoryController.
            this.rejectReasonBubble = new TextRowController(this.auditRejectReason, this.rejectReason, this.replaceButton, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view2) {
                    if (CategoryDynamicView.this.controller != null && ((CategoryController) CategoryDynamicView.this.controller).auditSuggestCategory != null) {
                        ((CategoryController) CategoryDynamicView.this.controller).onCategoryAuditReady();
                    }
                }
            });
        }
    }

    private void applyValue(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "abdd1e94b761af5ba4b7dcdf628b087d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "abdd1e94b761af5ba4b7dcdf628b087d");
        } else {
            // Hands the string to the inherited showBeforeChange with its flag set to true.
            showBeforeChange(str, true);
        }
    }

    private boolean isNotFromEdit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cde81be355ffcf46a3eb946102d239b1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cde81be355ffcf46a3eb946102d239b1");
        }
        // Returns true unless the controller's suggested category path, with commas turned into
        // '>', equals the displayed value: a namePath "Food,Fruit,Apple" becomes
        // "Food>Fruit>Apple", and if the text view shows exactly that, the result is false. A
        // missing controller, a controller that is not a CategoryController, no suggestion or an
        // empty path all give true.
        if (this.controller != null && this.controller instanceof CategoryController && ((CategoryController) this.controller).suggestCategory != null && !TextUtils.isEmpty(((CategoryController) this.controller).suggestCategory.namePath)) {
            return !((CategoryController) this.controller).suggestCategory.namePath.replaceAll(",", ">").equals(getValue());
        }
        return true;
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // The boolean is packed as a Byte of 1 or 0 so it fits in the Object array that PatchProxy
        // takes.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "72a73f3c2e44e6107ca661abd7aba09c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "72a73f3c2e44e6107ca661abd7aba09c");
            return;
        }
        super.onVisibilityChanged(z);
        // After the superclass handles the change, the same flag shows or hides the label's
        // required star.
        this.labelLayout.setShowStar(z);
    }
}
