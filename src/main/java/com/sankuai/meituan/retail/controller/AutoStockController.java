/*
 * Binds a single-sku product's automatic maximum-stock setting to a StockAutoDynamicView, next to
 * the StockDynamicView held by the base controller. Product data flows in through
 * updateWithProductData, which stores the sku's StockValueData and pushes it into the auto view.
 * The user's edits flow back out through returnDataWithProductSpu and returnData2ActivityVO, which
 * copy the view's stock value into the first sku. verifyInfoFails checks the input before it is
 * saved, and hasValueChanged compares it with the audit origin data. Each method first asks
 * PatchProxy whether to dispatch the call elsewhere, and if so it skips its own body.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.StockAutoDynamicView;
import com.sankuai.meituan.retail.framework.component.StockDynamicView;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.text.TextResources;

public final class AutoStockController extends AbstractDynamicViewController<StockDynamicView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View whose checkbox, input and hint are read and written by every method below; it is set
     * once in the constructor.
     */
    public StockAutoDynamicView autoStockView;
    /**
     * Last StockValueData applied from product data; visibleChanged replays it into the view, and
     * it stays null until a single-sku product has been loaded.
     */
    public StockValueData stockValue;
    /**
     * Id of the single sku last loaded; it stays 0 while the product has no sku, several skus, or
     * no max stock.
     */
    public long skuId;
    
    static {
        Paladin.record(-4523626597210802300L);
    }
    
    public AutoStockController(StockAutoDynamicView autoStockDynamicView, StockDynamicView dynamicView) {
        super(dynamicView);
        Object[] objArr = {autoStockDynamicView, dynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f5a9263a8abf4ecb5ac99c336aa92541", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5a9263a8abf4ecb5ac99c336aa92541");
        } else {
            // The id is reset to 0 before any product data arrives, so a controller that never
            // sees a single-sku product keeps 0.
            this.skuId = 0L;
            this.autoStockView = autoStockDynamicView;
        }
    }
    
    /**
     * Returns true only when validation fails and a hint has been shown, so a hidden view or an
     * unchecked auto option always passes. The boolean argument is not consulted here.
     */
    @Override
    public final boolean verifyInfoFails(boolean z) {
        Object[] objArr = {new Byte(z ? (byte)1 : (byte)0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7361efd8b505facb1a43d4c3648894e", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7361efd8b505facb1a43d4c3648894e")).booleanValue();
        } else if (!isDynamicViewShown()) {
            return false;
        } else {
            // With auto stock switched off, the sale and input fields are not checked at all.
            if (!this.autoStockView.isAutoChecked()) {
                return false;
            }
            String saleText = this.autoStockView.getSaleText();
            // An empty sale text fails at once, with the same message as an out-of-range value,
            // formatted with MAX_LIMIT_STOCK.
            if (TextUtils.isEmpty(saleText)) {
                showHint(TextResources.getFormattedString(R.string.retail_store_fill_not_legal, Integer.valueOf(StockAutoDynamicView.MAX_LIMIT_STOCK)), 0, false);
                return true;
            } else if (!ProductUtil.isInRange(this.autoStockView.inputView.getText().toString(), saleText, StockAutoDynamicView.MAX_LIMIT_STOCK)) {
                showHint(TextResources.getFormattedString(R.string.retail_store_fill_not_legal, Integer.valueOf(StockAutoDynamicView.MAX_LIMIT_STOCK)), 0, false);
                return true;
            } else {
                // On success the hint is cleared and hidden with 8, Android's View.GONE; the
                // failure paths pass 0, View.VISIBLE.
                showHint("", 8, false);
                return false;
            }
        }
    }
    
    /**
     * Sets the error hint's text and visibility, and takes focus when the last argument is true;
     * the other arguments are captured as finals for the posted Runnable.
     */
    private void showHint(final String str, final int i, final boolean z) {
        Object[] objArr = {str, new Integer(i), new Byte(z ? (byte)1 : (byte)0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28273f4241102d40ec04145187e52862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28273f4241102d40ec04145187e52862");
            return;
        }
        // Posting to the hint view queues the change on that view's UI thread, so the hint updates
        // after the current work, not inside it.
        this.autoStockView.errorHintView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public final void run() {
                AutoStockController.this.autoStockView.errorHintView.setText(str);
                AutoStockController.this.autoStockView.errorHintView.setVisibility(i);
                if (z) {
                    AutoStockController.this.autoStockView.errorHintView.setFocusableInTouchMode(true);
                    AutoStockController.this.autoStockView.errorHintView.requestFocus();
                }
            }
        });
    }
    
    /**
     * Runs the base update first, then loads the max stock only when the product has exactly one
     * sku. For example, two skus leave skuId and stockValue unchanged.
     */
    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "899d38bfb9521b8e69aeb2dfc0dfe73c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "899d38bfb9521b8e69aeb2dfc0dfe73c");
            return;
        }
        super.updateWithProductData(retailEditProductValueDataNew);
        if (retailEditProductValueDataNew != null && retailEditProductValueDataNew.getSkus() != null && retailEditProductValueDataNew.getSkus().size() == 1) {
            SkuNewValueData skuNewValueData = retailEditProductValueDataNew.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getMaxStock() != null) {
                // The id is recorded only together with a non-null max stock, so skuId and
                // stockValue are always set as a pair.
                this.skuId = skuNewValueData.getId();
                applyStockValue(skuNewValueData.getMaxStock());
            }
        }
    }

    private void applyStockValue(StockValueData stockValueData) {
        Object[] objArr = {stockValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2817fb20e4248ce18a5991d67262674b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2817fb20e4248ce18a5991d67262674b");
            return;
        }
        this.stockValue = stockValueData;
        // The flag passed to the dynamic view is true only when the value's visible field equals
        // 1; any other number gives false.
        this.mDynamicView.setLoading(stockValueData.getVisible() == 1);
        this.autoStockView.updateFromStockValue(stockValueData);
    }
    
    /**
     * Writes the view's current stock into the first sku of the outgoing SPU, only while the view
     * is shown, so a hidden controller leaves maxStock as the base class left it.
     */
    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba9c4f4f74f391be1ea577813f1bbd2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba9c4f4f74f391be1ea577813f1bbd2f");
            return;
        }
        super.returnDataWithProductSpu(wmProductSpuVo);
        if (!isDynamicViewShown()) {
            return;
        }
        // An empty sku list or a null first entry skips the write, so no index error is raised.
        if (!(CollectionUtils2.isEmpty(wmProductSpuVo.wmProductSkuVos) || wmProductSpuVo.wmProductSkuVos.get(0) == null)) {
            wmProductSpuVo.wmProductSkuVos.get(0).maxStock = this.autoStockView.getStockValue();
        }
    }

    /**
     * Copies the view's stock back into the hosting activity's product data; this only happens
     * when the host is a RetailDynamicProductActivity.
     */
    @Override
    public final void returnData2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c97e3a67b13599c8e0d73d6ed9da844", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c97e3a67b13599c8e0d73d6ed9da844");
        } else if (this.mDynamicView != null && (this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            RetailDynamicProductActivity retailDynamicProductActivity = (RetailDynamicProductActivity) this.mDynamicView.activity;
            RetailEditProductValueDataNew productValueData = retailDynamicProductActivity.getProductValueData();
            // Same single-sku rule as on load: a product with zero or several skus, or one whose
            // sku lacks a max stock, is left untouched.
            if (!(productValueData == null || productValueData.getSkus() == null || productValueData.getSkus().size() != 1)) {
                SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
                if (skuNewValueData != null && skuNewValueData.getMaxStock() != null) {
                    skuNewValueData.getMaxStock().setValue(this.autoStockView.getStockValue());
                }
            }
        }
    }
    
    // Returns -2 when the audit origin data holds no single sku
    private int getOriginStock() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "8057832611f7b61e0d2818672c53b0c9", 4611686018427387904L)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "8057832611f7b61e0d2818672c53b0c9")).intValue();
        }
        // Each step of the chain is checked for null, and a sku count other than 1 falls through
        // to the sentinel.
        if (!(getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1)) {
            SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getMaxStock() != null) {
                return skuNewValueData.getMaxStock().getValue().intValue();
            }
        }
        return -2;
    }

    /**
     * Reports a change when the view's stock differs from the origin stock. If the origin has no
     * single sku, the origin stock is -2, so any view value other than -2 counts as changed.
     */
    @Override
    public final boolean hasValueChanged() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ac58a6d0619d880484d40908f554009", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ac58a6d0619d880484d40908f554009")).booleanValue();
        }
        // With no origin product data there is nothing to compare against, so the value is treated
        // as unchanged.
        if (isOriginProductDataNull()) {
            return false;
        }
        if (getOriginStock() != this.autoStockView.getStockValue()) {
            z = true;
        }
        return z;
    }
    
    /**
     * After the base class handles the visibility change, the stored stock value is pushed into
     * the auto view again.
     */
    @Override
    public final void visibleChanged(boolean z) {
        Object[] objArr = {new Byte(z ? (byte)1 : (byte)0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2df12db528277e8f15bddbcb21c3055c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2df12db528277e8f15bddbcb21c3055c");
            return;
        }
        super.visibleChanged(z);
        if (this.autoStockView == null) {
            return;
        }
        // This reapplies the value from the last updateWithProductData call, which may still be
        // null if no single-sku product has been loaded.
        this.autoStockView.updateFromStockValue(this.stockValue);
    }
}
