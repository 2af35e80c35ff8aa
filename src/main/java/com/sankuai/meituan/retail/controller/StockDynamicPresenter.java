/*
 * Drives the stock input on the dynamic product editing screen, binding stock from product data
 * when the product has exactly one SKU. Typed text is read from the view's inputCache and parsed
 * with a default of 0, so an empty box counts as zero stock. The value is checked against the
 * shop's maximum stock limit and compared with the minBuyNum field, and is written back into the
 * outgoing SPU object or the activity's product data. Update, verify, change-check and write-back
 * steps are also forwarded to the view's autoStockView.stockController whenever that chain of
 * references is non-null. Dropping the stock to zero from a non-zero bound value starts a check of
 * affected tasks.
 */
package com.sankuai.meituan.retail.controller;

import android.view.View;
import com.sankuai.meituan.retail.util.ProductUtil;
import android.support.annotation.NonNull;
import android.text.Editable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.StockDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.home.taskcenter2.TaskChangeHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.text.NumberParseUtil;
import com.sankuai.wme.utils.text.StringResUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements EditableListener so that onTextChanged is called with the stock input's text as it is
 * edited.
 */
public final class StockDynamicPresenter extends AbstractDynamicViewController<StockDynamicView> implements com.sankuai.meituan.retail.framework.component.base.EditableListener {

    /**
     * Passed to PatchProxy.isSupport at the start of most methods; when that call reports support,
     * the method returns PatchProxy.accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id of the sole SKU bound in updateWithProductData; it stays 0 while no single-SKU product
     * with stock data has been bound.
     */
    public long skuId;
    /**
     * Last non-negative stock bound from product data. Typing does not change it, so onTextChanged
     * can restore it after the input is cleared to zero.
     */
    public int stockValue;

    static {
        Paladin.record(3784435652700508389L);
    }

    public StockDynamicPresenter(StockDynamicView dynamicView) {
        super(dynamicView);
        Object[] objArr = {dynamicView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df0be860a7609d404179c4ee9da43e9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df0be860a7609d404179c4ee9da43e9f");
            return;
        }
        // Both fields already default to 0; this only runs when no patch dispatch returned early
        // above.
        this.stockValue = 0;
        this.skuId = 0L;
    }

    @Override
    public long getPermissionId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89e2c5a1960f74239b5488533e6dff49", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89e2c5a1960f74239b5488533e6dff49")).longValue();
        }
        return 111300;
    }

    @Override
    public boolean hasPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1347ecfd1ec0cf217a941cda3f62ae5d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1347ecfd1ec0cf217a941cda3f62ae5d")).booleanValue();
        }
        // Grants permission when no positive SKU id has been bound, even if the base class check
        // fails; for example, skuId 0 gives true regardless of super.
        return super.hasPermission() || this.skuId <= 0;
    }

    @Override
    public void handleResult(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b46aa9dd7389037dff393c55c780048e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b46aa9dd7389037dff393c55c780048e");
            return;
        }
        super.handleResult(jSONObject);
    }

    @Override
    public boolean isSwitchOrInput() {
        return true;
    }

    @Override
    public boolean hasValueChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eecd8f0e0c368366f2a325d2ecac0ef0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eecd8f0e0c368366f2a325d2ecac0ef0")).booleanValue();
        }
        // Without origin product data there is nothing to compare against, so no change is
        // reported.
        if (isOriginProductDataNull()) {
            return false;
        }
        // Auto stock changes count too; a missing view, auto stock view or controller simply
        // contributes false.
        boolean autoStockChanged = this.mDynamicView != null && this.mDynamicView.autoStockView != null && this.mDynamicView.autoStockView.stockController != null
                && this.mDynamicView.autoStockView.stockController.hasValueChanged();
        // For example, an origin stock of 10 with input "10" is unchanged, while an empty input
        // parses to 0 and differs from 10, so it reports a change.
        return getAuditOriginStock() != NumberParseUtil.parseInt(this.mDynamicView.inputCache, 0) || autoStockChanged;
    }

    /** Returns true when the stock input or the auto stock settings are invalid. */
    @Override
    public boolean verifyInfoFails(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6af9ef4b8eeeff8821befdf1c402e8c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6af9ef4b8eeeff8821befdf1c402e8c")).booleanValue();
        } else if (!isDynamicViewShown()) {
            return false;
        } else {
            // i is 1 when ProductUtil.isInRange rejects the typed text for the shop's max stock
            // limit read from local preferences, and 0 otherwise; the error hint is shown or
            // cleared to match.
            int i = !ProductUtil.isInRange(this.mDynamicView.mInputView.getText().toString(), RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock()) ? 1 : 0;
            if (i != 0) {
                showStockError(true, z);
            } else {
                showStockError(false, z);
            }
            // The auto stock check runs even when the main stock already failed, so its highlight
            // is always refreshed on each verification.
            boolean autoStockInvalid;
            if (this.mDynamicView != null && this.mDynamicView.autoStockView != null && this.mDynamicView.autoStockView.stockController != null) {
                autoStockInvalid = this.mDynamicView.autoStockView.stockController.verifyInfoFails(z);
                this.mDynamicView.autoStockView.setHighLight(autoStockInvalid);
            } else {
                autoStockInvalid = false;
            }
            return i != 0 || autoStockInvalid;
        }
    }

    private void showStockError(final boolean showError, final boolean fromUser) {
        Object[] objArr = {Byte.valueOf(showError ? (byte) 1 : 0), Byte.valueOf(fromUser ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c917cf45da3db437a322b073f225ad82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c917cf45da3db437a322b073f225ad82");
        } else {
            // Posting to the hint view queues the UI changes on that view's message queue rather
            // than applying them in the middle of the current call.
            this.mDynamicView.mErrorHint.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (showError) {
                        // The error text embeds the current max stock limit.
                        StockDynamicPresenter.this.mDynamicView.mErrorHint.setText(StringResUtil.getString(R.string.retail_store_not_legal, Integer.valueOf(RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock())));
                        StockDynamicPresenter.this.mDynamicView.mErrorHint.setVisibility(View.VISIBLE);
                        // Making the hint focusable in touch mode lets it take focus, which can
                        // draw attention to the invalid field.
                        StockDynamicPresenter.this.mDynamicView.mErrorHint.setFocusableInTouchMode(true);
                    } else {
                        StockDynamicPresenter.this.mDynamicView.mErrorHint.setText("");
                        StockDynamicPresenter.this.mDynamicView.mErrorHint.setVisibility(View.GONE);
                        // When the valid input still has focus, the min-buy check decides between
                        // showing the insufficient-stock tip and clearing it, so the clearing call
                        // below is skipped.
                        if (StockDynamicPresenter.this.mDynamicView.mInputView.hasFocus()) {
                            StockDynamicPresenter.this.checkMinBuyNum();
                            return;
                        }
                    }
                    // Reached after showing an error or after clearing one while the input is
                    // unfocused.
                    StockDynamicPresenter.this.mDynamicView.isNotFromEdit();
                }
            });
        }
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew retailEditProductValueDataNew) {
        Object[] objArr = {retailEditProductValueDataNew};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb3105e2b463d36712e05b20473af35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb3105e2b463d36712e05b20473af35");
            return;
        }
        super.updateWithProductData(retailEditProductValueDataNew);
        // Stock is bound only for products with exactly one SKU; for multi-SKU products skuId,
        // stockValue and isRequire keep their previous values.
        if (retailEditProductValueDataNew != null && retailEditProductValueDataNew.getSkus() != null && retailEditProductValueDataNew.getSkus().size() == 1) {
            SkuNewValueData skuNewValueData = retailEditProductValueDataNew.getSkus().get(0);
            if (!(skuNewValueData == null || skuNewValueData.getStock() == null)) {
                this.skuId = skuNewValueData.getId();
                bindStockValue(skuNewValueData.getStock());
                // Whether the field is required comes from the stock data's isRequire.
                this.isRequire = skuNewValueData.getStock().isRequire();
            }
        }
        // The auto stock controller receives the product data whatever the SKU count.
        if (!(this.mDynamicView == null || this.mDynamicView.autoStockView == null || this.mDynamicView.autoStockView.stockController == null)) {
            this.mDynamicView.autoStockView.stockController.updateWithProductData(retailEditProductValueDataNew);
        }
    }

    private void bindStockValue(StockValueData stockValueData) {
        Object[] objArr = {stockValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9dd1fd5fa0371fb2175736e82b2024d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9dd1fd5fa0371fb2175736e82b2024d2");
            return;
        }
        // setLoading is passed true only when the stock's visible flag equals 1.
        this.mDynamicView.setLoading(stockValueData.getVisible() == 1);
        // A negative value leaves the box empty and keeps the previous stockValue; for example, 12
        // shows "12" and sets stockValue to 12, while -1 shows an empty box.
        if (stockValueData.getValue().intValue() >= 0) {
            this.mDynamicView.setInputValue("" + String.valueOf(stockValueData.getValue()));
            this.stockValue = stockValueData.getValue().intValue();
        } else {
            this.mDynamicView.setInputValue("");
        }
        // A require flag of 1 shows the required star on the label.
        this.mDynamicView.labelLayout.setShowStar(stockValueData.getRequire() == 1);
        // Runs after the input and label are set, so it works with the freshly bound values.
        willUpdateOdinAuditView();
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo wmProductSpuVo) {
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5be34116f3aa4765ce5253f4b81d7173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5be34116f3aa4765ce5253f4b81d7173");
            return;
        }
        super.returnDataWithProductSpu(wmProductSpuVo);
        // Nothing is written into the SPU while the stock field is hidden.
        if (isDynamicViewShown()) {
            if (!CollectionUtils2.isEmpty(wmProductSpuVo.wmProductSkuVos)) {
                if (wmProductSpuVo.wmProductSkuVos.get(0) != null) {
                    // Only the first SKU in the list receives the typed stock, and an empty input
                    // is written as 0.
                    wmProductSpuVo.wmProductSkuVos.get(0).stock = NumberParseUtil.parseInt(this.mDynamicView.inputCache, 0);
                }
            }
            if (!(this.mDynamicView == null || this.mDynamicView.autoStockView == null || this.mDynamicView.autoStockView.stockController == null)) {
                this.mDynamicView.autoStockView.stockController.returnDataWithProductSpu(wmProductSpuVo);
            }
        }
    }

    @Override
    public void returnData2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9879064d4d1bf6b75c90b81fabd55d87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9879064d4d1bf6b75c90b81fabd55d87");
            return;
        }
        // Write-back to the activity's product data happens only when the host is a
        // RetailDynamicProductActivity; the auto stock controller below is called either way.
        if (!(this.mDynamicView == null || this.mDynamicView.activity == null || !(this.mDynamicView.activity instanceof RetailDynamicProductActivity))) {
            RetailEditProductValueDataNew productValueData = ((RetailDynamicProductActivity) this.mDynamicView.activity).getProductValueData();
            // Mirrors updateWithProductData: only a single-SKU product's stock is overwritten.
            if (productValueData != null && productValueData.getSkus() != null && productValueData.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
                if (!(skuNewValueData == null || skuNewValueData.getStock() == null)) {
                    skuNewValueData.getStock().setValue(NumberParseUtil.parseInt(this.mDynamicView.inputCache, 0));
                }
            }
        }
        if (!(this.mDynamicView == null || this.mDynamicView.autoStockView == null || this.mDynamicView.autoStockView.stockController == null)) {
            this.mDynamicView.autoStockView.stockController.returnData2ActivityVO();
        }
    }

    @Override
    public void setEditEnabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f11c868a0625fa669f1daa7770128305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f11c868a0625fa669f1daa7770128305");
            return;
        }
        // Enabling editing reruns the min-buy check; disabling makes the same isNotFromEdit call
        // that checkMinBuyNum makes when no tip is due.
        if (z) {
            checkMinBuyNum();
        } else {
            this.mDynamicView.isNotFromEdit();
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        Object[] objArr = {editable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "411e78907dd6750e478d25401919ff05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "411e78907dd6750e478d25401919ff05");
            return;
        }
        // Fires only when the input now parses to 0, including an empty box, and a non-zero stock
        // had been bound; for example, clearing "5" passes 0 as the input and 5 as stockValue.
        if (NumberParseUtil.parseInt(this.mDynamicView.inputCache, 0) == 0 && this.stockValue != 0) {
            List<Long> arrayList = new ArrayList<>();
            arrayList.add(Long.valueOf(getmDynamicProductViewModel().productId));
            // The affected-task check covers just this product's id; the false argument and page
            // cid are passed through unchanged.
            TaskChangeHelper.checkEffectedTasks(getActivity(), arrayList, false, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // This callback writes the bound stockValue back into the input, undoing the
                    // change to zero.
                    StockDynamicPresenter.this.mDynamicView.setInputValue("" + StockDynamicPresenter.this.stockValue);
                }
            }, new Runnable() {
                // This callback does nothing, so the zero value is left as typed.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                }
            }, getOceanPageCid());
        }
        // Min-buy comparison only runs while the user is focused on the stock input.
        if (this.mDynamicView.mInputView.hasFocus()) {
            checkMinBuyNum();
        }
    }

    private void checkMinBuyNum() {
        int i = 0;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e14b312e5b518d1477d0f6e653d88897", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e14b312e5b518d1477d0f6e653d88897");
            return;
        }
        // An empty or unparsable input counts as 0, and a stock of 0 never triggers the tip.
        int parseInt = NumberParseUtil.parseInt(this.mDynamicView.inputCache, 0);
        // Assumes that the component registered under the minBuyNum key is an EditDynamicView,
        // because its currentText is read after a cast.
        DynamicAttrComponent2 dynamicViewByKey = getEditActivity().getDynamicViewByKey("minBuyNum");
        if (dynamicViewByKey != null) {
            int parseInt2 = NumberParseUtil.parseInt(((EditDynamicView) dynamicViewByKey).currentText, 0);
            // For example, a stock of 3 with a minimum purchase of 5 shows the insufficient-stock
            // tip, while a stock of 5 or 0 does not.
            if (parseInt > 0 && parseInt < parseInt2) {
                i = 1;
            }
            if (i != 0) {
                this.mDynamicView.showInputTip(StringResUtil.getString(R.string.retail_stock_insufficient));
                return;
            }
        }
        // Reached when there is no minBuyNum component or the stock is not below it.
        this.mDynamicView.isNotFromEdit();
    }

    private int getAuditOriginStock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2233854eca2daaed2d07233765b11112", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2233854eca2daaed2d07233765b11112")).intValue();
        }
        // Reads the stock of the sole SKU in the audit origin data and returns 0 if the activity,
        // the data, its SKU list, the SKU or its stock is missing, or if the list does not hold
        // exactly one SKU.
        if (!(getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) != 1)) {
            SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getStock() != null) {
                return skuNewValueData.getStock().getValue().intValue();
            }
        }
        // A result of 0 means an input of 0 or an empty box compares as unchanged in
        // hasValueChanged.
        return 0;
    }
}
