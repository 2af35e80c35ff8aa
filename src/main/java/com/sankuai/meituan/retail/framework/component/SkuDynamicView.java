/*
 * Renders the sale-spec row of a dynamic product form and keeps it in step with
 * SkuAuditController, which createController returns for any bean. bindBean fills the row with a
 * fixed label and hint plus the bean's value, required star and prompt icon, assigns auditCallback
 * and wraps the reject-reason bubble. onViewCreated wires the recover-stock button and the quality
 * alert. Once a controller exists, onBindFinished routes row and tip clicks. Values change through
 * setValueText or setValueAndImage, which refresh the product activity's quality alert data only
 * when the trimmed shown text changes; the inherited controller, auditCallback, bean and activity
 * fields carry state between these steps.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.audit.AuditBeforeChangeView;
import com.sankuai.meituan.retail.audit.AuditViewFactory;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.controller.RecoverStockController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.StartPageAttrBean;
import com.sankuai.meituan.retail.framework.quality.QualityAlertView;
import com.sankuai.meituan.retail.framework.utils.DialogUrlHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.widget.ItemLeftTitleView;
import com.sankuai.meituan.retail.widget.TextRowController;
import com.sankuai.wme.imageloader.RoundedBitmapTransform;

import java.util.List;

/**
 * 售卖规格选择
 */

public class SkuDynamicView extends DynamicAttrComponent2<StartPageAttrBean>
{
    /**
     * Read by every PatchProxy check in this class; when a redirect is installed for a method,
     * that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static
    {
        Paladin.record(-6380427835484387286L);
    }

    @BindView(R.id.rl_start_page_root)
    public View mRoot;
    @BindView(R.id.errorHint)
    public TextView mErrorHint;//错误提示
    @BindView(R.id.labelLayout)
    public ItemLeftTitleView labelLayout;
    @BindView(R.id.valueTextView)
    public TextView valueTextView;
    @BindView(R.id.rightIcon)
    public ImageView rightIcon;
    @BindView(R.id.valueImageView)
    public ImageView valueImageView;
    @BindView(R.id.linear_divider)
    public View divider;
    /**
     * These bubble views are wrapped into rejectReasonBubble on every bindBean call with a
     * non-null bean.
     */
    @BindView(R.id.bubbleFrameLayout)
    public View auditRejectReason;
    @BindView(R.id.bubbleLabel)
    public TextView rejectReason;
    @NonNull
    public QualityAlertView qualityAlert;

    @NonNull
    public RecoverStockController recoverStockHelper;

    @BindView(R.id.layout_quality_alert)
    public View mLayoutQualityAlert;

    @BindView(R.id.tv_quality_alert)
    public TextView mTvQualityAlert;


    public SkuDynamicView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d685aea57b134c7fa0c7325e7ab2ed3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d685aea57b134c7fa0c7325e7ab2ed3");
            return;
        }
        qualityAlert = new QualityAlertView();
        recoverStockHelper = new RecoverStockController();
    }

    @Override
    public final AbstractDynamicViewController createController(@NonNull StartPageAttrBean bean)
    {

        // The bean is ignored and every bean gets a SkuAuditController; other methods here test
        // for that type with instanceof before using its members.
        return new SkuAuditController(this);
    }
    @Override
    public final void bindBean(View item, StartPageAttrBean bean)
    {
        super.bindBean(item, bean);
        if (bean != null) {
            auditCallback = AuditViewFactory.bindLastChangeView(this, mErrorHint,mRoot,
                    valueTextView,new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (controller != null) {
                        controller.revert();
                        controller.afterRevert();
                    }
                }
            });
            setLoading(bean.visibility);
            // Label and hint are fixed strings here, not bean.label and bean.placeholder; the
            // error text is loaded, but the hint stays hidden.
            labelLayout.setLabelText("售卖规格");
            labelLayout.setShowStar(bean.isRequired);
            valueTextView.setHint("请设置");
            valueTextView.setText(bean.value);
            mErrorHint.setText(bean.error);
            mErrorHint.setVisibility(View.GONE);
            labelLayout.setShowTipIcon(!TextStyleUtils.isEmptyOrNull(bean.prompt));
            // A fresh TextRowController is made on each bind over the same bubble views.
            rejectReasonBubble = new TextRowController(auditRejectReason, rejectReason);

        }
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        View[] views = new View[2];
        views[0] = valueTextView;
        views[1] = mRoot;
        return views;
    }

    @Override
    public final int getDividerHeight() {
        return 0;
    }

    @Override
    public final void onVisibilityChanged(boolean visibility)
    {
        super.onVisibilityChanged(visibility);
        // The star follows visibility, overriding bean.isRequired from bindBean; isNotFromEdit
        // reads this star back.
        labelLayout.setShowStar(visibility);
    }

    @Override
    public final int getLayoutId()
    {
        return Paladin.trace(R.layout.retail_product_dynamic_sku_layout);
    }

    @Override
    public final void onViewCreated(View root)
    {
        super.onViewCreated(root);
        recoverStockHelper.bindRecoverButton(root, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getProductActivity()!= null) {

                    // Analytics fire only when the product activity holds a "productCategory" view
                    // that is a CategoryDynamicView whose CategoryController has a category,
                    // because that category's id is sent as category_id.
                    DynamicAttrComponent2 cateViewType = getProductActivity().getDynamicViewByKey("productCategory");
                    if (cateViewType != null && cateViewType instanceof CategoryDynamicView  && cateViewType.controller != null){
                        if (cateViewType.controller instanceof CategoryController && ((CategoryController) cateViewType.controller).category != null) {
                            AnalyticsHelper.createBuilder("c_rysx78qa", "b_ixvoza_online_e_vpddmiux_mc")
                                    .addParam("spu_id", getProductActivity().getProductId())
                                    .addParam("category_id", ((CategoryController) cateViewType.controller).category.id)
                                    .sendClick();

                        }
                    }
                }
                // The audit request runs on every click while the controller is a
                // SkuAuditController, whether or not the analytics event was sent.
                if (controller instanceof SkuAuditController){
                    ((SkuAuditController) controller).requestSkuAudit(0);
                }
            }
        });
        qualityAlert.bindViews(root);
    }

    @Override
    public final void onBindFinished() {
        if (controller != null) {
            // Without a controller, neither the row click nor the tip dialog is wired; the tip
            // also needs an activity and a non-empty prompt.
            mRoot.setOnClickListener(controller.getOnItemClickListerner());

            if (activity != null && bean != null && !TextUtils.isEmpty(bean.prompt)) {
                labelLayout.setTipIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the same dialog URL as the shop-category row, with the same image
                        // and strings: the prompt, then the image id, then the button text, then
                        // the goto URL.
                        String url = DialogUrlHelper.appendGotoUrl(
                                DialogUrlHelper.appendButtonText(
                                        DialogUrlHelper.appendImageId(bean.prompt, Paladin.trace(R.drawable.retail_common_dialog_category)),
                                        activity.getString(R.string.retail_product_shop_category_demo)),
                                activity.getString(R.string.retail_product_shop_category_url));
                        DialogUrlHelper.showDialog(activity, url);
                    }
                });
            }
        }
    }


    private void setErrorText(String errorTip)
    {
        mErrorHint.setText(errorTip);
        mErrorHint.setVisibility(TextUtils.isEmpty(errorTip)? View.GONE:View.VISIBLE);
    }

    public final void setValueText(String text)
    {
        // Example: shown "500g " trims to "500g", so text "500g" changes nothing and skips the
        // quality refresh; any other text is set and triggers updateNormalQualityAlertData.
        String oldValue = isFoldedClosed();
        if (!oldValue.equals(text)) {
            valueTextView.setText(text);
            getProductActivity().updateNormalQualityAlertData();
        }
        // Runs even when the text is unchanged, so this text-only setter always hides any image
        // left by setValueAndImage.
        valueImageView.setVisibility(View.GONE);
    }

    public final void setValueAndImage(String text, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{text, imageUrl}, this, changeQuickRedirect, false, "aac25de0a7c0711c601787092e5cce78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text, imageUrl}, this, changeQuickRedirect, false, "aac25de0a7c0711c601787092e5cce78");
            return;
        }
        String oldValue = isFoldedClosed();
        // Uses the same trimmed comparison as setValueText; the image step below runs either way.
        if (!oldValue.equals(text)) {
            valueTextView.setText(text);
            getProductActivity().updateNormalQualityAlertData();
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            // A non-empty URL is loaded with a rounded transform, using the activity as context;
            // an empty or null URL hides the image view instead.
            ImageConfig.Builder builder = ImageLoader2.newBuilder();
            builder.context = activity;
            builder.transform(new BitmapTransformation[]{new RoundedBitmapTransform()}).load(imageUrl).into(valueImageView);
            valueImageView.setVisibility(View.VISIBLE);
        } else {
            valueImageView.setVisibility(View.GONE);
        }
    }

    private void setLabelText(String text)
    {
        labelLayout.setLabelText(text);
    }

    private void applyPermissionState(boolean isEnabled)
    {
        labelLayout.setShowStar(isEnabled);
    }

    // 当前显示的值，去掉首尾空白
    private String isFoldedClosed() {
        String oldSku;
        // Yields "" for a missing view or text, so callers can call equals on it directly; a null
        // argument then simply differs.
        if (valueTextView == null || valueTextView.getText() == null || valueTextView.getText().toString() == null) {
            oldSku = "";
        } else {
            oldSku = valueTextView.getText().toString().trim();
        }
        return oldSku;
    }

    @Override
    public final void showBeforeChange(String text, boolean showTip) {
        if (auditCallback != null) {
            // tipHidden is set before delegating only for a SkuAuditController in product-activity
            // mode 1 with an AuditBeforeChangeView callback. Nothing in this class sets it back to
            // false.
            if (this.controller instanceof SkuAuditController && getProductActivity().getCurrentMode() == 1) {
                if (auditCallback instanceof AuditBeforeChangeView) {
                    ((AuditBeforeChangeView) auditCallback).tipHidden = true;
                }
            }
            auditCallback.showBeforeChange(text, showTip);
        }
    }

    private void showTip(String text) {
        showBeforeChange(text, true);
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        // Copies the enabled state into the SkuAuditController's clickEnabled flag.
        if (controller instanceof SkuAuditController) {
            ((SkuAuditController) controller).clickEnabled = enabled;
        }

    }

    public final boolean isNotFromEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52f7d65a4eddc7932a5fd1f8d1094698", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52f7d65a4eddc7932a5fd1f8d1094698");
        }
        // True exactly when the label's required star is visible; bindBean sets the star from
        // bean.isRequired, and onVisibilityChanged sets it from visibility.
        return labelLayout.starView.getVisibility() == View.VISIBLE;
    }

    public final void setDividerVisible(boolean visible) {
        // The boolean is boxed as a Byte of 1 or 0 when passed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "52ab473da8e09a52433db82997a2f860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "52ab473da8e09a52433db82997a2f860");
            return;
        }
        // Hiding uses GONE, so the divider takes no space.
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @NonNull
    private RecoverStockController isVisible() {
        return recoverStockHelper;
    }
    public final void updateSkuValues(List<SkuNewValueData> skuNewValueList, List<CategoryAttrAndValue> newValueList) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueList, newValueList}, this, changeQuickRedirect, false, "6448624da99ec64a92178618782435e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuNewValueList, newValueList}, this, changeQuickRedirect, false, "6448624da99ec64a92178618782435e9");
            return;
        }
        // Delegates entirely to the recover-stock helper, which sets its visibility from the two
        // lists.
        recoverStockHelper.updateVisibility(skuNewValueList, newValueList);
    }
}
