/*
 * Shows one start-page product attribute row: a label with a required star and tip icon, a value
 * text, an error hint and a recommended-attribute strip. bindView fills these views from a
 * StartPageAttrBean and wires two listeners: one reverts the controller's change, the other
 * activates the controller from the strip. createController picks the controller from the bean's
 * key. onBindFinished then routes root clicks to that controller and, when a prompt exists, opens
 * a help dialog from the tip icon. The static accessors expose the shared controller and bean to
 * the listener classes.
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
import com.sankuai.meituan.retail.audit.AuditBeforeChangeView;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.BaseDynamicController;
import com.sankuai.meituan.retail.controller.BrandController;
import com.sankuai.meituan.retail.controller.ProductPlaceController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.categoryattr.CategoryAttrViewHolder;
import com.sankuai.meituan.retail.framework.component.categoryattr.SecondCategoryAttrTitleView;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;

public class StartPageDynamicView extends DynamicAttrComponent2 {

    /**
     * When PatchProxy reports a patch for a method, the call and its arguments are forwarded
     * through this field and the original body is skipped. Boolean arguments are passed as a Byte
     * of 1 or 0.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131496936) public View mRoot;
    @BindView(R.layout.retail_product_im_general_product_item) public SecondCategoryAttrTitleView labelLayout;
    @BindView(2131498593) public TextView valueTextView;
    @BindView(R.layout.retail_activity_goods_selector) public TextView mErrorHint;
    /**
     * Container of the recommended-attribute strip; it is handed to CategoryAttrViewHolder and to
     * the controller's visibility check against the scroll view.
     */
    @BindView(R.layout.mach_assistant_bundle_manager_download_group) public View mRecommendAttrCl;
    @BindView(R.id.tv_use_recommend_attr) public TextView mUseRecommendAttrTv;
    @BindView(R.id.tv_recommend_attr) public TextView mRecommendAttrTv;

    static {
        Paladin.record(-1268633788125283553L);
    }

    // Accessors used by the listener classes StartPageDynamicView$1 and StartPageDynamicView$2.
    public static AbstractDynamicViewController getAttrController(StartPageDynamicView view) {
        // All seven controller accessors return the same controller field, so the listener classes
        // can use any of them interchangeably.
        return view.controller;
    }

    public static AbstractDynamicViewController getItemController(StartPageDynamicView view) {
        return view.controller;
    }

    public static AbstractDynamicViewController getRevertController(StartPageDynamicView view) {
        return view.controller;
    }

    public static AbstractDynamicViewController getBrandAttrController(StartPageDynamicView view) {
        return view.controller;
    }

    public static AbstractDynamicViewController getPlaceAttrController(StartPageDynamicView view) {
        return view.controller;
    }

    public static AbstractDynamicViewController getDynamicController(StartPageDynamicView view) {
        return view.controller;
    }

    public static AbstractDynamicViewController getEditController(StartPageDynamicView view) {
        return view.controller;
    }

    public static DynamicAttrBean getAttrBean(StartPageDynamicView view) {
        return view.bean;
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        // The bean must be a StartPageAttrBean or this cast throws. A null bean passes the cast
        // and is caught by the check below.
        final StartPageAttrBean startPageBean = (StartPageAttrBean) bean;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{startPageBean}, this, changeQuickRedirect2, false, "5cabe12c674670dc4fd04e012b610df0", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{startPageBean}, this, changeQuickRedirect2, false, "5cabe12c674670dc4fd04e012b610df0");
        }
        // A null bean or key returns null before the switch, since switching on a null String
        // would throw a NullPointerException.
        if (startPageBean == null || startPageBean.key == null) {
            return null;
        }
        String key = startPageBean.key;
        // Only two keys get a controller, each built with this view: "productBrand" yields a
        // BrandController and "productPlace" a ProductPlaceController. Any other key yields null.
        switch (key) {
            case "productBrand":
                return new BrandController(this);
            case "productPlace":
                return new ProductPlaceController(this);
            default:
                return null;
        }
    }

    @Override
    public final void bindView(View root, DynamicAttrBean bean) {
        final StartPageAttrBean attrBean = (StartPageAttrBean) bean;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{root, attrBean}, this, changeQuickRedirect2, false, "95475a5e675d13d1fdc229199b21b0cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root, attrBean}, this, changeQuickRedirect2, false, "95475a5e675d13d1fdc229199b21b0cc");
            return;
        }
        // The base bindView runs even for a null bean; only the filling of this row's views below
        // is skipped.
        super.bindView(root, attrBean);
        if (bean == null) {
            return;
        }
        // The audit helper receives the error hint, root and value views, plus a listener that
        // reverts the controller's change. Its returned callback is kept for showBeforeChange.
        auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRoot, valueTextView, new StartPageDynamicView$1(this));
        setLoading(attrBean.visibility);
        labelLayout.setLabelText(attrBean.label);
        labelLayout.setShowStar(attrBean.isRequired);
        valueTextView.setHint(attrBean.placeholder);
        valueTextView.setText(attrBean.value);
        // The bean's error text is set but kept hidden; setErrorText is what makes it visible,
        // once a non-empty text is given.
        mErrorHint.setText(attrBean.error);
        mErrorHint.setVisibility(View.GONE);
        // The tip icon appears only when prompt is non-empty; its click handler is attached
        // separately in onBindFinished.
        labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(attrBean.prompt));
        // Rebuilds the recommended-attribute holder on every bind, replacing any holder and
        // listener from an earlier bind.
        isFoldedClosed();
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visibility ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "3c82c6c960aaa5f345c033d993d6b46b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visibility ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "3c82c6c960aaa5f345c033d993d6b46b");
            return;
        }
        super.onVisibilityChanged(visibility);
        // The required star follows the visibility flag, replacing the isRequired value that
        // bindView set.
        labelLayout.setShowStar(visibility);
    }

    @Override
    public final int getLayoutId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c9f49133a9081d77aeb1851fcf4fe412", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c9f49133a9081d77aeb1851fcf4fe412");
        }
        return Paladin.trace(R.layout.retail_product_dynamic_startpage_layout);
    }

    @Override
    public final void onViewCreated(View rootView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect2, false, "3051fc5e2206934988ef3c1e0eb70fc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect2, false, "3051fc5e2206934988ef3c1e0eb70fc8");
            return;
        }
        super.onViewCreated(rootView);
    }

    /**
     * Repeats the bindView steps on an already cast bean and shares bindView's patch key; here the
     * null check tests the cast bean itself.
     */
    private void bindAttrBean(View root, StartPageAttrBean attrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{root, attrBean}, this, changeQuickRedirect2, false, "95475a5e675d13d1fdc229199b21b0cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root, attrBean}, this, changeQuickRedirect2, false, "95475a5e675d13d1fdc229199b21b0cc");
            return;
        }
        super.bindView(root, attrBean);
        if (attrBean == null) {
            return;
        }
        auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRoot, valueTextView, new StartPageDynamicView$1(this));
        setLoading(attrBean.visibility);
        labelLayout.setLabelText(attrBean.label);
        labelLayout.setShowStar(attrBean.isRequired);
        valueTextView.setHint(attrBean.placeholder);
        valueTextView.setText(attrBean.value);
        mErrorHint.setText(attrBean.error);
        mErrorHint.setVisibility(View.GONE);
        labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(attrBean.prompt));
        isFoldedClosed();
    }

    /**
     * Builds a new CategoryAttrViewHolder over the strip's container and its two text views. Its
     * click listener activates a brand or place controller.
     */
    private void isFoldedClosed() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "654e07a97b452453cebd5491e649e808", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "654e07a97b452453cebd5491e649e808");
            return;
        }
        categoryAttrHolder = new CategoryAttrViewHolder(mRecommendAttrCl, mRecommendAttrTv, mUseRecommendAttrTv);
        categoryAttrHolder.clickListener = new StartPageDynamicView$2(this);
    }

    /**
     * Chooses a controller by key exactly as createController does and shares its patch key, so
     * "productBrand" gives a BrandController and an unknown key gives null.
     */
    private AbstractDynamicViewController createAttrControllerFor(StartPageAttrBean attrBean) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{attrBean}, this, changeQuickRedirect2, false, "5cabe12c674670dc4fd04e012b610df0", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{attrBean}, this, changeQuickRedirect2, false, "5cabe12c674670dc4fd04e012b610df0");
        }
        if (attrBean == null || attrBean.key == null) {
            return null;
        }
        String key = attrBean.key;
        switch (key) {
            case "productBrand":
                return new BrandController(this);
            case "productPlace":
                return new ProductPlaceController(this);
            default:
                return null;
        }
    }

    @Override
    public final void onBindFinished() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "27a761ef21312728bd696ca2e4291ea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "27a761ef21312728bd696ca2e4291ea8");
            return;
        }
        // With no controller, neither the root click nor the tip icon gets a listener here.
        if (this.controller != null) {
            this.mRoot.setOnClickListener(this.controller.getOnItemClickListerner());
            // The tip dialog needs an activity for its strings and a non-empty prompt to show, so
            // both are checked before the listener is attached.
            if (this.activity != null && this.bean != null && !TextUtils.isEmpty(((StartPageAttrBean) this.bean).prompt)) {
                this.labelLayout.setTipIconClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // The dialog text is built in steps: an image id is appended to the
                        // prompt, then a button label. The showDialog call below then appends a
                        // target URL read from string resources.
                        String content = DialogUrlHelper.appendButtonText(DialogUrlHelper.appendImageId(((StartPageAttrBean) StartPageDynamicView.this.bean).prompt, Paladin.trace(R.drawable.retail_common_dialog_category)), StartPageDynamicView.this.activity.getString(R.string.retail_product_shop_category_demo));
                        DialogUrlHelper.showDialog(StartPageDynamicView.this.activity, DialogUrlHelper.appendGotoUrl(content, StartPageDynamicView.this.activity.getString(R.string.retail_product_shop_category_url)));
                    }
                });
            }
        }
    }

    public final void setErrorText(String errorText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{errorText}, this, changeQuickRedirect2, false, "321e57219e8efd1f188f87156518baf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorText}, this, changeQuickRedirect2, false, "321e57219e8efd1f188f87156518baf9");
            return;
        }
        // Visibility follows the text: null or empty hides the hint, and anything else shows it.
        this.mErrorHint.setText(errorText);
        this.mErrorHint.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
    }

    public final void setValueText(String valueText) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{valueText}, this, changeQuickRedirect2, false, "5c72906b7429227fcfb6822efb117a4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{valueText}, this, changeQuickRedirect2, false, "5c72906b7429227fcfb6822efb117a4c");
            return;
        }
        // The view is updated only when the new text differs from the current trimmed text. With
        // "Red" shown, "Red " still updates while "Red" does not. A null valueText never equals,
        // so it is always set.
        if (!isNotFromEdit().equals(valueText)) {
            this.valueTextView.setText(valueText);
        }
    }

    public final void setLabelText(String text) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect2, false, "917df2ca78896790d07c41a2dcac8d18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect2, false, "917df2ca78896790d07c41a2dcac8d18");
            return;
        }
        this.labelLayout.setLabelText(text);
    }

    public final void setShowStar(boolean showStar) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(showStar ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "7fb3e98cd2ad83478bbf384cb0009701", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(showStar ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "7fb3e98cd2ad83478bbf384cb0009701");
            return;
        }
        this.labelLayout.setShowStar(showStar);
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // Both the value text and the root row, which receives the controller's item click
        // listener, are reported as editable.
        return new View[]{this.valueTextView, this.mRoot};
    }

    public final String isNotFromEdit() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "d45b19686e00ae21d2417455d03fcdde", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "d45b19686e00ae21d2417455d03fcdde");
        }
        TextView textView = this.valueTextView;
        // Returns an empty string instead of null when the value view or its text is missing, so
        // setValueText can call equals on the result without a null check.
        if (textView == null || textView.getText() == null || this.valueTextView.getText().toString() == null) {
            return "";
        }
        // Surrounding whitespace is trimmed, so " 12 " becomes "12".
        return this.valueTextView.getText().toString().trim();
    }

    @Override
    public final void showBeforeChange(String oldValue, boolean needRefreshAttr) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{oldValue, Byte.valueOf(needRefreshAttr ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "00f58cd41f603d577970dc7cae3f8a50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldValue, Byte.valueOf(needRefreshAttr ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "00f58cd41f603d577970dc7cae3f8a50");
        } else if (this.auditCallback != null) {
            // In mode 1, with a SkuAuditController and an AuditBeforeChangeView callback, the tip
            // is hidden before the base class shows the old value.
            if ((this.controller instanceof SkuAuditController) && getProductActivity().getCurrentMode() == 1 && (this.auditCallback instanceof AuditBeforeChangeView)) {
                ((AuditBeforeChangeView) this.auditCallback).tipHidden = true;
            }
            super.showBeforeChange(oldValue, needRefreshAttr);
        }
    }

    private void applyValue(String s) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect2, false, "49f0e4d8ecaf60f6839b5fc73ee879fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect2, false, "49f0e4d8ecaf60f6839b5fc73ee879fb");
            return;
        }
        // Always requests an attribute refresh along with the old value.
        showBeforeChange(s, true);
    }

    public final void isVisible() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "c0b8a9dd45dbf362ddbe44d4a17320b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "c0b8a9dd45dbf362ddbe44d4a17320b6");
            return;
        }
        // Clears every compound drawable of the error hint, leaving only its text; a null hint
        // view makes this a no-op.
        TextView textView = this.mErrorHint;
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void bindScrollView(@NonNull ScrollView scrollView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect2, false, "3df35766775cc1cd01fa75b1a7f556d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect2, false, "3df35766775cc1cd01fa75b1a7f556d2");
            return;
        }
        // The base binding runs first. A BaseDynamicController then posts a visibility check of
        // the recommended-attribute strip against this scroll view.
        super.bindScrollView(scrollView);
        if (this.controller instanceof BaseDynamicController) {
            ((BaseDynamicController) this.controller).postVisibilityCheck(this.mRecommendAttrCl, scrollView);
        }
    }
}
