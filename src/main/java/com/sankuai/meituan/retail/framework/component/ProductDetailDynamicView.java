/*
 * Renders the product-detail row of a dynamic product edit form: a label with an optional required
 * star, a value text, an error hint, and a brand-picture block with a thumbnail, a title, a tip
 * icon and an on/off switch. createController picks a controller from the attribute key. bindView
 * fills the views from a StartPageAttrBean and attaches the listeners. onBindFinished reads the
 * controller field, so the value text only becomes clickable when a controller exists at that
 * point. Brand data arrives separately through showThumbnail, which sets the switch from the
 * product data and loads the first picture. The switch listener then dims or restores the title
 * and thumbnail, and the audit callback stored during bind is what showBeforeChange forwards to.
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
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.RoundedCornersTransform;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.ProductDescriptionController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpPicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.weight.RetailBrandPicturePreviewDialog;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.SwitchButton;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;

/**
 * Extends DynamicAttrComponent2, whose activity, controller and auditCallback fields and whose
 * bindView, setLoading and onVisibilityChanged behaviour this class relies on.
 */
public class ProductDetailDynamicView extends DynamicAttrComponent2 {
    /**
     * Passed to every PatchProxy.isSupport call below; each method runs its own body only when
     * that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The whole row, handed to AuditViewFactory and also returned by getEditableViews together
     * with the value text.
     */
    @BindView(R.id.mRoot)
    public View mRoot;

    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;

    @BindView(R.id.value_textview)
    public TextView valueTextView;

    /**
     * Hidden at the end of bind even when the bean carries an error; showErrorHint is the method
     * here that makes it visible, and only for non-empty text.
     */
    @BindView(R.id.error_hint)
    public TextView mErrorHint;

    @BindView(R.id.brand_pic_title)
    public TextView brandPicTitle;

    /**
     * Shows the first brand picture; while the switch is off its alpha is (int)(255 * 0.3f) = 76
     * instead of 255.
     */
    @BindView(R.id.thumbnail_image)
    public ImageView thumbnailImage;

    /**
     * Its checked state is what isFoldedClosed reports, and its visibility is set by
     * applyPermissionState and read back by isVisible.
     */
    @BindView(R.id.switch_button)
    public SwitchButton switchButton;

    @BindView(R.id.brand_tip_icon)
    public ImageView brandTipIcon;

    /**
     * Container for the whole brand-picture block, shown or removed as one unit by
     * setBrandVisible.
     */
    @BindView(R.id.brandlayout)
    public ConstraintLayout brandlayout;

    static {
        Paladin.record(-8737699415896354364L);
    }

    /**
     * The bean is cast to StartPageAttrBean before any other step, so a different DynamicAttrBean
     * subtype fails here with ClassCastException, while a null bean passes the cast. Only the key
     * productDescription yields a ProductDescriptionController; a null bean, a null key or any
     * other key returns null and leaves the row without a controller.
     */
    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean bean) {
        AbstractDynamicViewController controller = null;
        StartPageAttrBean startPageAttrBean = (StartPageAttrBean) bean;
        // When PatchProxy reports a redirect, the dispatched result is returned and the key lookup
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{startPageAttrBean}, this, changeQuickRedirect, false, "88981316048477af877d3755531b4330", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{startPageAttrBean}, this, changeQuickRedirect, false, "88981316048477af877d3755531b4330");
        }
        if (startPageAttrBean != null && startPageAttrBean.key != null) {
            // A switch on a String calls hashCode on it, so the null check on the key above is
            // what keeps this from throwing.
            switch (startPageAttrBean.key) {
                case "productDescription":
                    controller = new ProductDescriptionController(this);
                    break;
            }
        }
        return controller;
    }

    /**
     * The base bindView always runs first; the steps after it run only for a non-null bean, so a
     * null bean leaves the views as the base class left them with no listeners attached.
     */
    @Override
    public final void bindView(View root, DynamicAttrBean bean) {
        StartPageAttrBean startPageAttrBean = (StartPageAttrBean) bean;
        if(PatchProxy.isSupport(new Object[] { root, startPageAttrBean }, this, changeQuickRedirect, false,
                        "98a0cf318e441c70221a4eac024d9758", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { root, startPageAttrBean }, this, changeQuickRedirect, false,
                    "98a0cf318e441c70221a4eac024d9758");
        } else {
            super.bindView(root, startPageAttrBean);
            if (startPageAttrBean != null) {
                // The returned callback is kept so showBeforeChange can forward to it later. The
                // click listener passed in asks the controller to revert and then to run
                // afterRevert, and does nothing when there is no controller.
                auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRoot, valueTextView, new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The three static accessors all return the same controller field, so this
                        // one null check covers both calls below.
                        if (ProductDetailDynamicView.getController(ProductDetailDynamicView.this) != null) {
                            ProductDetailDynamicView.getRevertTarget(ProductDetailDynamicView.this).revert();
                            ProductDetailDynamicView.getAfterRevertTarget(ProductDetailDynamicView.this).afterRevert();
                        }
                    }
                });
                // The bean's visibility flag is handed to the base class's setLoading.
                setLoading(startPageAttrBean.visibility);
                labelLayout.setShowStar(startPageAttrBean.isRequired);
                labelLayout.setLabelText(TextResources.getString(R.string.retail_product_detail_title));
                valueTextView.setText(startPageAttrBean.value);
                mErrorHint.setText(startPageAttrBean.error);
                // The error text is stored but kept hidden; showErrorHint is the path that shows
                // it.
                mErrorHint.setVisibility(View.GONE);

                brandTipIcon.setVisibility(View.VISIBLE);
                brandTipIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // An exposure event keyed by the current page cid is sent each time the
                        // tip icon is tapped, before the dialog opens.
                        AnalyticsHelper.createBuilder(
                                getActivity(ProductDetailDynamicView.this).getCid(),
                                "b_ixvoza_online_e_jkx28mxy_mv")
                                .sendView();
                        // A fixed title and message are combined into a dialog URL, the button
                        // label from resources is appended, and the result is given to
                        // DialogUrlHelper to display.
                        String url = DialogUrlHelper.appendButtonText(
                                "dialog://2?title=\u54c1\u724c\u5546\u56fe\u2f5a\u8be6\u60c5&content=\u8be5\u56fe\u2f5a\u4f1a\u5c55\u793a\u5230\u4e70\u5bb6\u7aef\u7684\u5546\u54c1\u8be6\u60c5\u4e2d\uff0c\uf965\u4e8e\u4e70\u5bb6\uf901\u76f4\u89c2\uf9ba\u89e3\u5546\u54c1\uff0c\u6709\u5229\u4e8e\u63d0\u5347\u5546\u54c1\u9500\u91cf\u3002(\u56fe\u2f5a\u6e90\u4e8e\u5e73\u53f0\u5546\u54c1\u5e93\uff0c\u7531\u54c1\u724c\u5546\u63d0\u4f9b)",
                                ProductDetailDynamicView.this.activity.getString(R.string.retail_product_brand_pic_dialog_click));
                        DialogUrlHelper.showDialog(ProductDetailDynamicView.this.activity, url);
                    }
                });

                switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(SwitchButton switchButton, boolean b) {
                        // Checked gives the dark title colour and full alpha 255; unchecked gives
                        // light grey and alpha 76, which makes the block look disabled.
                        brandPicTitle.setTextColor(TextResources.getColor(b ? R.color.retail_product_base_color_222222 : R.color.color_CCCCCC));
                        thumbnailImage.setImageAlpha(b ? 255 : (int) (255 * 0.3f));
                    }
                });

            }
        }
    }

    /**
     * After the base handling the required star follows visibility, so a hidden row drops its star
     * even if the bean marked it required; a null labelLayout is skipped.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        if(PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ed8d43bac472da318d08c936fcd2a266", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { new Byte(visible ? (byte) 1 : (byte) 0) }, this, changeQuickRedirect, false,
                    "ed8d43bac472da318d08c936fcd2a266");
        } else {
            super.onVisibilityChanged(visible);
            if (this.labelLayout != null) {
                this.labelLayout.setShowStar(visible);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d247e9ebb411bcdee57f45f742784c05", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d247e9ebb411bcdee57f45f742784c05");
        }
        // The layout resource named here must contain every view id bound by the fields above.
        return Paladin.trace(R.layout.retail_product_dynamic_detail_layout_new);
    }

    /**
     * Adds nothing beyond the base class behaviour once the PatchProxy check passes.
     */
    @Override
    public final void onViewCreated(View contentView) {
        if(PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, "a850b2752290995d16c7a9f2471d80c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { contentView }, this, changeQuickRedirect, false,
                    "a850b2752290995d16c7a9f2471d80c1");
        } else {
            super.onViewCreated(contentView);
        }
    }

    /**
     * Runs the same steps as bindView for a typed bean, but returns right after the base bind when
     * the bean is null; it uses the same PatchProxy key string as bindView.
     */
    private void setupViews(View root, StartPageAttrBean productAttrBean) {
        if(PatchProxy.isSupport(new Object[] { root, productAttrBean }, this, changeQuickRedirect, false,
                        "98a0cf318e441c70221a4eac024d9758", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { root, productAttrBean }, this, changeQuickRedirect, false,
                    "98a0cf318e441c70221a4eac024d9758");
        } else {
            super.bindView(root, productAttrBean);
            if (productAttrBean == null) {
                return;
            }
            auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint, mRoot, valueTextView,
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (ProductDetailDynamicView.getController(ProductDetailDynamicView.this) != null) {
                                ProductDetailDynamicView.getRevertTarget(ProductDetailDynamicView.this).revert();
                                ProductDetailDynamicView.getAfterRevertTarget(ProductDetailDynamicView.this).afterRevert();
                            }
                        }
                    });
            setLoading(productAttrBean.visibility);
            this.labelLayout.setShowStar(productAttrBean.isRequired);
            this.labelLayout.setLabelText(TextResources.getString(R.string.retail_product_detail_title));
            this.valueTextView.setText(productAttrBean.value);
            this.mErrorHint.setText(productAttrBean.error);
            this.mErrorHint.setVisibility(View.GONE);

            brandTipIcon.setVisibility(View.VISIBLE);
            brandTipIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    AnalyticsHelper.createBuilder(
                            getActivity(ProductDetailDynamicView.this).getCid(),
                            "b_ixvoza_online_e_jkx28mxy_mv")
                            .sendView();
                    String url = DialogUrlHelper.appendButtonText(
                            "dialog://2?title=\u54c1\u724c\u5546\u56fe\u2f5a\u8be6\u60c5&content=\u8be5\u56fe\u2f5a\u4f1a\u5c55\u793a\u5230\u4e70\u5bb6\u7aef\u7684\u5546\u54c1\u8be6\u60c5\u4e2d\uff0c\uf965\u4e8e\u4e70\u5bb6\uf901\u76f4\u89c2\uf9ba\u89e3\u5546\u54c1\uff0c\u6709\u5229\u4e8e\u63d0\u5347\u5546\u54c1\u9500\u91cf\u3002(\u56fe\u2f5a\u6e90\u4e8e\u5e73\u53f0\u5546\u54c1\u5e93\uff0c\u7531\u54c1\u724c\u5546\u63d0\u4f9b)",
                            ProductDetailDynamicView.this.activity.getString(R.string.retail_product_brand_pic_dialog_click));
                    DialogUrlHelper.showDialog(ProductDetailDynamicView.this.activity, url);
                }
            });

            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(SwitchButton switchButton, boolean b) {
                    brandPicTitle.setTextColor(TextResources.getColor(b ? R.color.retail_product_base_color_222222 : R.color.color_CCCCCC));
                    thumbnailImage.setImageAlpha(b ? 255 : (int) (255 * 0.3f));
                }
            });

        }
    }

    /**
     * Same key lookup as createController, but takes the bean already typed, so no cast can fail
     * here.
     */
    private AbstractDynamicViewController createControllerFor(StartPageAttrBean productAttrBean) {
        AbstractDynamicViewController controller = null;
        if (PatchProxy.isSupport(new Object[]{productAttrBean}, this, changeQuickRedirect, false, "88981316048477af877d3755531b4330", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(new Object[]{productAttrBean}, this, changeQuickRedirect, false, "88981316048477af877d3755531b4330");
        }
        if(productAttrBean!=null){
            if(productAttrBean.key != null){
                switch (productAttrBean.key){
                    case "productDescription":
                        controller = new ProductDescriptionController(this);
                        break;
                }
            }
        }
        return controller;
    }

    /**
     * When no controller was created, this leaves the value text without the controller's click
     * listener.
     */
    @Override
    public final void onBindFinished() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67bcf5b4d677705e1022b0cbd3798c69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "67bcf5b4d677705e1022b0cbd3798c69");
        } else if (this.controller != null) {
            //添加点击监听
            valueTextView.setOnClickListener(controller.getOnItemClickListerner());
        }
    }

    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so either one hides the hint and
     * any other text shows it; for example "x" shows it.
     */
    private void showErrorHint(String errorText) {
        if (PatchProxy.isSupport(new Object[]{errorText}, this, changeQuickRedirect, false, "2237d78fa4fe710d5b3044d509100526", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorText}, this, changeQuickRedirect, false, "2237d78fa4fe710d5b3044d509100526");
            return;
        }
        mErrorHint.setText(errorText);
        mErrorHint.setVisibility(TextUtils.isEmpty(errorText) ? View.GONE : View.VISIBLE);
    }

    /**
     * The new text is compared with the current trimmed text and applied only when they differ.
     * Since txt itself is not trimmed, "abc " still replaces a shown "abc", and a null txt never
     * matches, so setText(null) runs.
     */
    public final void setValueText(String txt) {
        if (PatchProxy.isSupport(new Object[]{txt}, this, changeQuickRedirect, false, "733e696d7056d6850505927445e7d236", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{txt}, this, changeQuickRedirect, false, "733e696d7056d6850505927445e7d236");
            return;
        }
        if (!isNotFromEdit().equals(txt)) {
            valueTextView.setText(txt);
        }
    }

    /**
     * Replaces the label that bind set from the string resource.
     */
    private void setLabelText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "091bfe47297190fbc8d54f94bb4e4bd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "091bfe47297190fbc8d54f94bb4e4bd1");
            return;
        }
        labelLayout.setLabelText(text);
    }

    @Nullable
    @Override
    public final View[] getEditableViews() {
        // A new array is built on each call, holding the value text and the row root.
        return new View[]{valueTextView, mRoot};
    }

    @Override
    public final void onEnabledChanged(boolean enable) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b84666c769c71e53175e48932498e757", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b84666c769c71e53175e48932498e757");
            return;
        }
        // Adds nothing beyond the base handling once the PatchProxy check passes.
        super.onEnabledChanged(enable);
    }

    /**
     * Returns the value text's content trimmed, or an empty string when the view or its text is
     * null, so callers can call equals on the result without a null check.
     */
    private String isNotFromEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23d2592653e35ad4461c1d626b4022a2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23d2592653e35ad4461c1d626b4022a2");
        }
        return (valueTextView == null || valueTextView.getText() == null || valueTextView.getText().toString() == null) ? ""
                : valueTextView.getText().toString().trim();
    }

    /**
     * auditCallback is assigned in bindView for a non-null bean; while it is null this call does
     * nothing.
     */
    @Override
    public final void showBeforeChange(String lastChangedText, boolean show) {
        if (auditCallback != null) {
            //通知audit
            auditCallback.showBeforeChange(lastChangedText, show);
        }
    }

    /**
     * Always asks for the before-change view to be shown, passing content as the previous value.
     */
    private void updateAndAudit(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "06c665f5965e87334ea6444384180299", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "06c665f5965e87334ea6444384180299");
            return;
        }
        showBeforeChange(content, true);
    }

    /**
     * GONE removes the brand block from layout as well as from sight; nothing happens when the
     * layout is not bound.
     */
    public final void setBrandVisible(boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "b22bde5b45882858e6dee439a6671ea3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "b22bde5b45882858e6dee439a6671ea3");
        } else {
            if (brandlayout == null) {
                return;
            }
            if (isVisible) {
                brandlayout.setVisibility(View.VISIBLE);
            } else {
                brandlayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or removes only the switch, leaving the brand block as setBrandVisible left it;
     * isVisible reads the result back.
     */
    public void applyPermissionState(boolean isVisible) {
        if(PatchProxy.isSupport(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f807fca9c00e03517d4f89f992db3c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0f807fca9c00e03517d4f89f992db3c9");
        } else {
            if(switchButton== null){
                return;
            }
            if (isVisible) {
                switchButton.setVisibility(View.VISIBLE);
            } else {
                switchButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a click event, then opens the preview dialog with the full picture list, using the
     * activity's fragment manager and its network tag as the fragment tag. Returns before sending
     * anything when no activity is set.
     */
    private void showBrandPreview(ArrayList<String> imageArray) {
        if(PatchProxy.isSupport(new Object[]{imageArray}, this, changeQuickRedirect, false, "febb2d9b342782ac33e6ca620af02199", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageArray}, this, changeQuickRedirect, false, "febb2d9b342782ac33e6ca620af02199");
            return;
        }
        if(activity== null){
            return;
        }
        AnalyticsHelper.createBuilder(
                activity.getCid(),
                "b_ixvoza_online_e_w3otynok_mc")
                .sendClick();
        RetailBrandPicturePreviewDialog.newInstance(imageArray)
                .show(
                        activity.getSupportFragmentManager(),
                        activity.getNetWorkTag());
    }

    public boolean isVisible() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef11c515ccfcc1fc646de08250d80c4e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ef11c515ccfcc1fc646de08250d80c4e");
        }
        if(switchButton== null){
            return false;
        }
        // View.isShown is true only when the switch and every ancestor are visible and attached to
        // a window, so a hidden brand layout makes this false even after
        // applyPermissionState(true).
        return switchButton.isShown();
    }

    /**
     * Reports the switch's checked state, which setSpPicContentChecked sets from the product data;
     * false when the switch is not bound.
     */
    public boolean isFoldedClosed() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fd35c2d9f8a39ebfe2ad64e983130ff", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5fd35c2d9f8a39ebfe2ad64e983130ff");
        }
        if(switchButton== null){
            return false;
        }
        return switchButton.isChecked();
    }

    private static RetailDynamicBaseActivity getActivity(ProductDetailDynamicView testFixActionItemView) {
        return testFixActionItemView.activity;
    }

    /**
     * getRevertTarget, getController and getAfterRevertTarget all return the same controller
     * field, so they always agree.
     */
    private static AbstractDynamicViewController getRevertTarget(ProductDetailDynamicView ProductDetailDynamicView) {
        return ProductDetailDynamicView.controller;
    }

    private static AbstractDynamicViewController getController(ProductDetailDynamicView ProductDetailDynamicView) {
        return ProductDetailDynamicView.controller;
    }

    private static AbstractDynamicViewController getAfterRevertTarget(ProductDetailDynamicView ProductDetailDynamicView) {
        return ProductDetailDynamicView.controller;
    }

    /**
     * Returns with no change when the data, its picture content or its picture list is null or
     * empty, or when the thumbnail is not bound. Otherwise the switch is set from the data first,
     * then picture 0 is loaded with corners rounded by 6.5 dp converted to pixels.
     */
    public void showThumbnail(RetailEditProductValueDataNew productDetailData) {
        if(PatchProxy.isSupport(new Object[]{productDetailData}, this, changeQuickRedirect, false, "de18b72eb065dcfd2f8eddbd6b96cfbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productDetailData}, this, changeQuickRedirect, false, "de18b72eb065dcfd2f8eddbd6b96cfbf");
            return;
        }
        if(productDetailData==null||productDetailData.getSpPicContent()== null|| CollectionUtils2.isEmpty(productDetailData.getSpPicContent().getValue())|| thumbnailImage == null){
            return;
        }
        // Held final so the click listener below previews the same list that was checked above.
        final SpPicContentValueData spPicContent = productDetailData.getSpPicContent();
        setSpPicContentChecked(productDetailData);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = activity;
        // Only the first URL becomes the thumbnail; tapping it passes the whole list to
        // showBrandPreview.
        builder.transform(new BitmapTransformation[]{new RoundedCornersTransform(DisplayUtil2.dpToPx(6.5f), 0)}).
                load(spPicContent.getValue().get(0)).
                into(thumbnailImage);
        thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProductDetailDynamicView.this.showBrandPreview(spPicContent.getValue());
            }
        });
    }

    /**
     * The switch is checked only when getSpPicContentRadio() returns exactly 1; 0, 2 or any other
     * value unchecks it. Null data or an unbound switch leaves it unchanged.
     */
    public final void setSpPicContentChecked(RetailEditProductValueDataNew productDetailData) {
        if (PatchProxy.isSupport(new Object[]{productDetailData}, this, changeQuickRedirect, false, "bb70803170276a5fb61d7545a334c50b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productDetailData}, this, changeQuickRedirect, false, "bb70803170276a5fb61d7545a334c50b");
            return;
        }
        if(productDetailData != null && switchButton != null){
            switchButton.setChecked(productDetailData.getSpPicContentRadio() == 1);
        }
    }

}
