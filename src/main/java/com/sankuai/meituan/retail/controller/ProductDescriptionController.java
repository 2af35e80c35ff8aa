/*
 * Holds the product description for a dynamic product-edit view and moves it between product data,
 * a description editor page and the save output. The text lives in the shared `description` field,
 * which the click listener, result handler, validation, change check, revert and save methods all
 * read or write. `updateWithProductData` loads the text and its required flag, and clicking the
 * row opens the editor for result code 60003. `onActivityResult` reads the edited text back from
 * that result. The class also shows or hides the picture-content block and writes a fold-state
 * radio value into the SPU.
 */
package com.sankuai.meituan.retail.controller;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dianping.jscore.Value;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.ProductDetailDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.IntentExtras;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ProductDescriptionController extends AbstractDynamicViewController<ProductDetailDynamicView> {
    /**
     * Starts as an empty string, so comparisons and router extras see a string until product data
     * or an editor result replaces it.
     */
    public String description;//正在编辑的
    public RetailEditProductValueDataNew productData;

    {
        description = "";
    }

    public ProductDescriptionController(ProductDetailDynamicView productDetailDynamicView) {
        super(productDetailDynamicView);
        // Registers 60003, the same request code the click listener launches the editor with.
        addActivityRequest(60003);
        // Observes the activity-scoped right view model with the inherited observer;
        // `getCurrentFoldLiveData` returns this same live data.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), observer);

        // Every emitted Boolean, whatever its value, sets the product info live data to
        // "productDescription".
        productDetailDynamicView.observe(new Observer<Boolean>() {
            @Override
            public final void onChanged(@Nullable Boolean aBoolean) {
                mDynamicProductViewModel.getProductInfo().setValue("productDescription");
            }

            private void setProductDescription(@Nullable Boolean aBoolean) {
                mDynamicProductViewModel.getProductInfo().setValue("productDescription");
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Edit duration is recorded before the result is checked, so a cancelled edit also ends
        // the timing.
        if (mDynamicView != null) {
            mDynamicView.recordEditDuration();
        }

        // A cancelled or empty result leaves `description` as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (data == null || data.getExtras() == null) {
            return;
        }
        // The "description" extra replaces the text, and the view and audit view are then
        // refreshed.
        description = IntentExtras.getExtra(data, "description", String.class);
        refreshDescriptionView();
    }

    @Override
    public final View.OnClickListener getOnItemClickListerner() {
        return new DescriptionClickListener();
    }

    @Override
    public final boolean verifyInfoFails(boolean showError) {
        // Validation is delegated to the JS engine with the current text, the required flag and
        // the view's error hint, and its answer is returned unchanged.
        return ProductJsEngine.getInstance().validateWithView("description", new Value(description),
                isRequire, mDynamicView.mErrorHint);
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew productData) {
        super.updateWithProductData(productData);
        // Without a description entry, the previous text, required flag and stored `productData`
        // are kept. The picture block and fold refresh still run and tolerate null data.
        if (productData != null && productData.getDescription() != null) {
            description = productData.getDescription().getValue();
            isRequire = productData.getDescription().isRequire();
            this.productData = productData;
            refreshDescriptionView();
        }
        refreshSpPicContent(productData);
        refreshVisibilityByFoldState();
    }

    @Override
    public final Map<String, Object> getSaveParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("todo_key", description);
        return map;
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        super.returnDataWithProductSpu(wmProductSpuVo);
        wmProductSpuVo.description = description;
        // The radio is written only when the view is shown and visible: folded closed gives 1,
        // otherwise 2. In any other case the SPU field is left untouched.
        if (isDynamicViewShown() && mDynamicView.isVisible()) {
            // 1: switch checked, 2: switch unchecked
            wmProductSpuVo.spPicContentRadio =
                    (mDynamicView.isFoldedClosed() ? 1 : 2);
        }
    }

    @Override
    public final boolean hasValueChanged() {
        // If no original product data exists, this reports no change even when the text differs.
        // With original "" and description "abc", it reports true.
        return !isOriginProductDataNull() && !TextUtils.equals(getOriginalText(), description);
    }

    @Override
    public final String getOriginalText() {
        // Falls back to "" when any link in the chain is missing, so `revert` then clears the
        // text.
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getDescription() != null) {
            return getEditActivity().getAuditOriginProductValueData().getDescription().getValue();
        }
        return "";
    }

    @Override
    public final void visibleChanged(boolean visible) {
        super.visibleChanged(visible);
        if (productData != null && mDynamicView != null) {
            mDynamicView.setSpPicContentChecked(productData);
        }
    }

    private void refreshDescriptionView() {
        if (mDynamicView != null) {
            mDynamicView.setValueText(description);
        }
        // Each text change also triggers an update of the audit view.
        willUpdateOdinAuditView();
    }

    private void refreshSpPicContent(RetailEditProductValueDataNew productData) {
        if (mDynamicView == null) {
            return;
        }
        // Shown only when data exists, the picture list is non-empty and its visible flag is
        // exactly 1. With a flag of 0, the block is hidden even when pictures exist.
        if (!isSpPicContentVisible(productData)) {
            mDynamicView.setBrandVisible(false);
            return;
        }
        mDynamicView.setBrandVisible(true);
        // The permission state is always applied as true before the thumbnail is shown.
        mDynamicView.applyPermissionState(true);
        mDynamicView.showThumbnail(productData);
    }

    private boolean isSpPicContentVisible(RetailEditProductValueDataNew productData) {
        return !(productData == null || productData.getSpPicContent() == null)
                && !CollectionUtils2.isEmpty(productData.getSpPicContent().getValue())
                && productData.getSpPicContent().getVisible() == 1;
    }

    @Override
    @Nullable
    public final IntLiveData getCurrentFoldLiveData() {
        // Looks up the same activity-scoped view model the constructor observes.
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    @Override
    public final boolean isSwitchOrInput() {
        return true;
    }

    private boolean isEditable(RetailEditProductValueDataNew productData) {
        return true;
    }

    @Override
    public final void revert() {
        // Restores the audited original text, or "" when none exists, and refreshes the view.
        description = getOriginalText();
        refreshDescriptionView();
    }

    @Override
    public final void handleResult(final JSONObject jsonObject) {
        super.handleResult(jsonObject);
    }

    private final class DescriptionClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {

            // Without permission, a toast is shown and the editor does not open.
            if (!hasPermission()) {
                mDynamicView.showNoPermissionToast();
                return;
            }
            mDynamicView.markEditStart();
            if (mDynamicView == null || mDynamicView.activity == null) {
                return;
            }
            RouteBuilder routeBuilder2 = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/description");
            // The current text is sent under both "description" and "mrn_retail_data".
            routeBuilder2.putString("description", ProductDescriptionController.this.getDescription3());
            routeBuilder2.putString("page_name", "GoodsDescription");
            routeBuilder2.putString("mrn_retail_data", ProductDescriptionController.this.getDescription3());
            // The result comes back to `onActivityResult` under request code 60003.
            routeBuilder2.launchForResult(mDynamicView.activity, 60003);
        }
    }

    private String getDescription3() {
        return this.description;
    }

    private void setDescription(String description) {
        this.description = description;
    }
}
