/*
 * Controls an editable item-number field on the dynamic product editor, handling only products
 * with exactly one SKU. updateWithProductData fills the input from that SKU's item number and
 * records the SKU's id and its require flag. returnData2ActivityVO writes the typed text back into
 * the activity's product data, and returnDataWithProductSpu writes it into the outgoing SPU's
 * first skuCode. hasValueChanged compares the text with the audit original's item number.
 * hasPermission skips the permission check until skuId has been set from data. Folding follows the
 * DynamicProductViewModel's right-side LiveData, which is observed from construction on.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import org.json.JSONObject;

public final class SkuItemNumController extends AbstractDynamicViewController<EditDynamicView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until updateWithProductData sees a single SKU with an item number. While it is 0 or
     * lower, hasPermission returns true.
     */
    public long skuId = 0L;

    static {
        Paladin.record(2001753783017954315L);
    }

    public SkuItemNumController(@NonNull EditDynamicView mDynamicView) {
        super(mDynamicView);

        // Registers the base controller's observer on the activity-scoped right-side LiveData, the
        // same one getCurrentFoldLiveData returns. The activity is the lifecycle owner, so
        // observation ends with it.
        ViewModelProviders.of(getActivity())
                .get(DynamicProductViewModel.class)
                .getRightViewModel()
                .observe(getActivity(), observer);
    }


    @Override
    public final boolean isSwitchOrInput() {
        return true;
    }

    @Override
    @Nullable
    public final IntLiveData getCurrentFoldLiveData() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "fc86821e98eb61979b75f97c84079f59", 4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "fc86821e98eb61979b75f97c84079f59");
        }
        // ViewModelProviders gives back the same DynamicProductViewModel for one activity, so this
        // is the LiveData the constructor observes.
        return ViewModelProviders.of(getActivity())
                .get(DynamicProductViewModel.class)
                .getRightViewModel();
    }

    @Override
    public final void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    @Override
    public final boolean verifyInfoFails(boolean alertIfError) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(alertIfError ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "b7bc5f7822dd80ec6bfe59dcf4ccd595", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(alertIfError ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "b7bc5f7822dd80ec6bfe59dcf4ccd595");
        }
        // A hidden view never fails validation, whatever its contents.
        if (!isDynamicViewShown()) {
            return false;
        }

        // Surrounding whitespace is trimmed first, so input made only of spaces is validated as
        // empty.
        String num = mDynamicView.mInputView.getText().toString().trim();


        // Validation goes through the shared ProductJsEngine under the key subTitle. It uses the
        // isRequire value from the last product data and passes the error hint view along.
        return ProductJsEngine.getInstance().validateWithView("subTitle", new Value(num), isRequire, mDynamicView.mErrorHint);
    }

    @Override
    public final void updateWithProductData(@Nullable RetailEditProductValueDataNew productData) {
        if (PatchProxy.isSupport(new Object[]{productData}, this, changeQuickRedirect, false,
                "59cd7044202b0deb43fa231be1824a3d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productData}, this, changeQuickRedirect, false,
                    "59cd7044202b0deb43fa231be1824a3d");
            return;
        }
        // The base update runs first, even when the checks below then return early.
        super.updateWithProductData(productData);
        // Only products with exactly one SKU are handled. With zero or several SKUs, the field
        // keeps its previous state and skuId is not updated.
        if (productData == null || productData.getSkus() == null || productData.getSkus().size() != 1) {
            return;
        }
        SkuNewValueData skuNewValueData = productData.getSkus().get(0);
        if (skuNewValueData == null || skuNewValueData.getItemNum() == null) {
            return;
        }
        // Once data with a positive id arrives here, hasPermission stops bypassing the base check.
        skuId = skuNewValueData.getId();
        bindItemNum(skuNewValueData.getItemNum());
        // Sets the flag that verifyInfoFails passes to validation.
        isRequire = skuNewValueData.getItemNum().isRequire();
    }

    private void bindItemNum(@NonNull final ItemNumValueData itemNum) {
        if (PatchProxy.isSupport(new Object[]{itemNum}, this, changeQuickRedirect, false,
                "6d4a6b27d47334179f742a5922ccae03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{itemNum}, this, changeQuickRedirect, false,
                    "6d4a6b27d47334179f742a5922ccae03");
            return;
        }
        // A visible value of 1 turns loading on; any other value turns it off.
        mDynamicView.setLoading(itemNum.getVisible() == 1);
        mDynamicView.setInputText(itemNum.getValue());
        // The required star shows only when require is exactly 1.
        mDynamicView.labelLayout.setShowStar(itemNum.getRequire() == 1);
        willUpdateOdinAuditView();
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        if (PatchProxy.isSupport(new Object[]{spuVo}, this, changeQuickRedirect, false,
                "13ed68c1e19dd78e938c5533b8d2dfe6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuVo}, this, changeQuickRedirect, false,
                    "13ed68c1e19dd78e938c5533b8d2dfe6");
            return;
        }
        super.returnDataWithProductSpu(spuVo);
        // Base data is written first; the skuCode is overwritten only while this view is shown.
        if (!isDynamicViewShown()) {
            return;
        }

        // Only the first SKU receives the text, matching the single-SKU handling elsewhere in this
        // class.
        if (spuVo != null && !CollectionUtils2.isEmpty(spuVo.wmProductSkuVos)
                && spuVo.wmProductSkuVos.get(0) != null) {
            // Writes the view's currentText as it is, without the trimming that verifyInfoFails
            // applies.
            spuVo.wmProductSkuVos.get(0).skuCode = mDynamicView.currentText;
        }
    }

    @Override
    public final void returnData2ActivityVO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "e4b87b4e5f1cced7fa0c7d9a13fa1fee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "e4b87b4e5f1cced7fa0c7d9a13fa1fee");
            return;
        }
        if (mDynamicView == null) {
            return;
        }
        // Only a RetailDynamicProductActivity holds the product data written here; with any other
        // activity the call does nothing.
        if (mDynamicView.activity instanceof RetailDynamicProductActivity) {
            RetailEditProductValueDataNew productData = ((RetailDynamicProductActivity) mDynamicView.activity).getProductValueData();
            if (productData != null && productData.getSkus() != null && productData.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = productData.getSkus().get(0);
                if (skuNewValueData != null && skuNewValueData.getItemNum() != null) {
                    // Updates the activity's own SKU item number in place, using the same
                    // single-SKU rule as updateWithProductData.
                    skuNewValueData.getItemNum().setValue(mDynamicView.currentText);
                }
            }

        }
    }

    @Override
    public final boolean hasValueChanged() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "77deab3f9cd1e5baa47fc3b04177a285", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "77deab3f9cd1e5baa47fc3b04177a285");
        }
        // With no original product data, nothing counts as changed.
        if (isOriginProductDataNull()) {
            return false;
        }

        // TextUtils.equals treats two nulls as equal. For example, audit value "A1" against
        // current text "A1" is no change, while "" against "A1" is a change.
        return !TextUtils.equals(getAuditValue(), mDynamicView.currentText);
    }

    private String getAuditValue() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "b1eca2bf0a7949c8c30fa75d3434ce1d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "b1eca2bf0a7949c8c30fa75d3434ce1d");
        }
        // Unless the audit original has exactly one non-null SKU with an item number, this returns
        // "", so any non-empty current text counts as a change.
        if (getEditActivity() != null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus() != null
                && CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) == 1) {
            SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getItemNum() != null) {
                return skuNewValueData.getItemNum().getValue();
            }
        }
        return "";
    }

    @Override
    public final boolean hasPermission() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "c562602a0decd0b76349f6ea36a04325", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "c562602a0decd0b76349f6ea36a04325");
        }
        // skuId 未赋值（<=0）时不做权限限制
        return super.hasPermission() || skuId <= 0;
    }

    @Override
    public final long getPermissionId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "40f9cb671eb31773d90ec01dc3518515", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "40f9cb671eb31773d90ec01dc3518515");
        }
        return 112500;
    }
}
