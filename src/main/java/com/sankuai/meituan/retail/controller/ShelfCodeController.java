/*
 * Drives the shelf-code input field, and only for products that have exactly one SKU. The
 * constructor subscribes the base observer to the right-side fold LiveData of the activity-scoped
 * DynamicProductViewModel. updateWithProductData fills the field from the SKU's shelf data and
 * records skuId and isRequire. verifyInfoFails later reads isRequire, so it gives the intended
 * result only after product data has arrived. When saving, returnDataWithProductSpu copies the
 * current text into the first SKU VO's locatorCode, and returnData2ActivityVO writes it back into
 * the activity's product value data. hasValueChanged compares the current text with the audit
 * origin data.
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
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ShelfNumValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * 货架码
 */

public final class ShelfCodeController extends AbstractDynamicViewController<EditDynamicView> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Id of the single SKU, set in updateWithProductData. It stays 0 until data with shelf info
     * arrives, and while it is 0 or less, hasPermission returns true.
     */
    public long skuId = 0;

    static {
        Paladin.record(2179052953728982815L);
    }

    public ShelfCodeController(EditDynamicView mDynamicView) {
        super(mDynamicView);

        // ViewModelProviders.of(activity) returns the same ViewModel instance for the whole
        // activity. This therefore observes the same right-side LiveData that
        // getCurrentFoldLiveData returns.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), observer);
    }

    @Nullable
    @Override
    public final IntLiveData getCurrentFoldLiveData() {
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    @Override
    public final void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    @Override
    public final boolean verifyInfoFails(boolean needHint) {
        // The text is trimmed first, so input made only of whitespace is validated as empty. The
        // "sku.shelfCode" rule in ProductJsEngine makes the decision, using isRequire, with the
        // error hint view passed in for its message.
        String text = mDynamicView.mInputView.getText().toString().trim();
        return ProductJsEngine.getInstance().validateWithView("sku.shelfCode", new Value(text),
                isRequire, mDynamicView.mErrorHint);
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew vo) {
        super.updateWithProductData(vo);
        // With zero SKUs or several SKUs, the method returns early, leaving the view, skuId and
        // isRequire as they were.
        if (vo == null || vo.getSkus() == null || vo.getSkus().size() != 1) {
            return;
        }
        List<SkuNewValueData> skusList = vo.getSkus();
        SkuNewValueData newValueData = skusList.get(0);
        if (newValueData != null && newValueData.getShelfNum() != null) {
            //getting sku id
            skuId = newValueData.getId();
            updateShelfNumView(newValueData.getShelfNum());
            // verifyInfoFails reads isRequire later, so it must be set whenever shelf data is present.
            this.isRequire = newValueData.getShelfNum().isRequire();
        }
    }

    private void updateShelfNumView(ShelfNumValueData shelfNum) {
        if (PatchProxy.isSupport(new Object[]{shelfNum},
                this, changeQuickRedirect, false, "de3bf47fd1f7e9add3bc40b4cd13e334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shelfNum}, this,
                    changeQuickRedirect, false, "de3bf47fd1f7e9add3bc40b4cd13e334");
            return;
        }
        // A visible flag of 1 maps to setLoading(true), and any other value to false. A require
        // flag of 1 shows the star. The label text is fixed here, whatever the incoming data says.
        mDynamicView.setLoading(shelfNum.getVisible() == 1);
        mDynamicView.setInputText(shelfNum.getValue());
        mDynamicView.labelLayout.setShowStar(shelfNum.getRequire() == 1);
        mDynamicView.labelLayout.setLabelText("货架码/位置");
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        super.returnDataWithProductSpu(spuVo);
        // When the field is hidden, locatorCode is left untouched.
        if (!isDynamicViewShown()) {
            return;
        }
        // Only the first SKU VO receives the text, which matches the single-SKU rule used when
        // loading.
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) &&
                spuVo.wmProductSkuVos.get(0) != null) {
            spuVo.wmProductSkuVos.get(0).locatorCode = mDynamicView.currentText;
        }
    }


    @Override
    public final void returnData2ActivityVO() {
        // Writes back only when the view is hosted by RetailDynamicProductActivity, and applies
        // the same exactly-one-SKU guard as updateWithProductData.
        if (this.mDynamicView == null || !(this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            return;
        }
        RetailDynamicProductActivity activity = (RetailDynamicProductActivity) this.mDynamicView.activity;
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (valueData == null || valueData.getSkus() == null || valueData.getSkus().size() != 1) {
            return;
        }
        SkuNewValueData newValueData = valueData.getSkus().get(0);
        if (newValueData != null && newValueData.getShelfNum() != null) {
            newValueData.getShelfNum().setValue(mDynamicView.currentText);
        }
    }

    @Override
    public final boolean hasPermission() {
        // For example, a new SKU with skuId 0 is editable even if the base check denies it, while
        // an existing SKU with id 12 depends only on the base check.
        return super.hasPermission() || skuId <= 0;
    }

    private String getOriginShelfCode() {
        if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null ||  getEditActivity().getAuditOriginProductValueData().getSkus().size() != 1) {
            return "";
        }
        SkuNewValueData newValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
        if (newValueData != null) {
           return newValueData.getShelfNum().getValue();
        }
        return "";
    }

    @Override
    public final boolean hasValueChanged() {
        // When there is no origin product data, no change is reported.
        if (super.isOriginProductDataNull()){
            return false;
        }
        // The origin defaults to empty text. So when origin lacks exactly one SKU or lacks shelf
        // data, any non-empty current text counts as changed; for example, "" against "A1" gives
        // true.
        String originText="";
        if(getEditActivity()!= null && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus().size() == 1){
            SkuNewValueData newValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if(newValueData!= null && newValueData.getShelfNum() != null){
                originText = newValueData.getShelfNum().getValue();
            }
        }
        return !TextUtils.equals(originText, mDynamicView.currentText);
    }

    @Override
    public final boolean isSwitchOrInput() {
        return true;
    }

}
