/*
 * Controller for the price input of a product edit screen, bound to an EditDynamicView. It loads
 * the single SKU's price into the input, then writes the typed text back, parsed as a double with
 * 0.0 as the fallback, into either the submitted spu object or the activity's product value data.
 * For audit display it compares the text with the price of a matching SKU in the audit origin
 * data. A keyboard listener records the keyboard height and drives a price tip that is shown only
 * while the input has focus. Most methods first ask PatchProxy.isSupport; when it is true,
 * accessDispatch runs instead of the body and its result, if any, is returned.
 */
package com.sankuai.meituan.retail.controller;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.InputWatcher;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.base.EditableListener;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class PriceInputController extends AbstractDynamicViewController<EditDynamicView> implements EditableListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyboard height from the last onKeyboardShown, reset to 0 on hide; setEditEnabled treats a
     * value above 0 as "keyboard is up".
     */
    public int keyboardHeight;
    /**
     * Id of the product's only SKU, set in updateWithProductData; stays 0 when the product has no
     * SKU list or more than one SKU, and hasPermission then grants access.
     */
    public long skuId;
    public InputWatcher inputWatcher;

    static {
        Paladin.record(-6410672235734735372L);
    }

    @Override
    public final void onTextChanged(Editable editable) {
    }

    @Override
    public final boolean isSwitchOrInput() {
        return true;
    }

    public PriceInputController(EditDynamicView timeStampModuleView) {
        super(timeStampModuleView);
        Object[] objArr = {timeStampModuleView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c9a27d18c1d7927ceb8a5629041b83a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c9a27d18c1d7927ceb8a5629041b83a");
            return;
        }
        // If the next PatchProxy check dispatches, the constructor returns here, and inputWatcher
        // stays null.
        this.skuId = 0;
        EditText editText = timeStampModuleView.mInputView;
        Object[] objArr2 = {editText};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "99e3c5514f3c7bdc9ebdef3a926b55cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "99e3c5514f3c7bdc9ebdef3a926b55cd");
            return;
        }
        this.inputWatcher = new InputWatcher(editText);
        // Showing the keyboard stores its height and shows the tip with scrolling; hiding the
        // keyboard clears the height but leaves the tip as it is.
        this.inputWatcher.watch(new InputWatcher.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onKeyboardShown(int i) {
                PriceInputController.this.keyboardHeight = i;
                PriceInputController.this.showPriceTip(false);
            }

            @Override
            public final void onKeyboardHidden() {
                PriceInputController.this.keyboardHeight = 0;
            }
        });
    }

    @Override
    public final void handleResult(JSONObject jsonObject) {
        Object[] objArr = {jsonObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6596a0577bea60d96a0b1de4d2c8fe44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6596a0577bea60d96a0b1de4d2c8fe44");
            return;
        }
        super.handleResult(jsonObject);
    }

    @Override
    public final boolean verifyInfoFails(boolean needToast) {
        Object[] objArr = {new Byte(needToast ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "625b7188ab6c869c12f7b5fd81cb422d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "625b7188ab6c869c12f7b5fd81cb422d")).booleanValue();
        } else if (!isDynamicViewShown()) {
            return false;
        } else {
            // A hidden view never fails validation. Otherwise the trimmed text is checked by the
            // JS engine under the "sku.price" rule, using isRequire and the view's error hint; the
            // engine's result is returned as is.
            return ProductJsEngine.getInstance().validateWithView("sku.price", new Value(this.mDynamicView.mInputView.getText().toString().trim()), this.isRequire, this.mDynamicView.mErrorHint);
        }
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew productValueData) {
        Object[] objArr = {productValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8370100569f5dda7d0945b23f50e8dff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8370100569f5dda7d0945b23f50e8dff");
            return;
        }
        super.updateWithProductData(productValueData);
        // Only a product with exactly one SKU is handled; with zero or several SKUs, skuId, the
        // view and isRequire keep their previous values.
        if (!(productValueData == null || productValueData.getSkus() == null || productValueData.getSkus().size() != 1)) {
            SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
            if (!(skuNewValueData == null || skuNewValueData.getPrice() == null)) {
                this.skuId = skuNewValueData.getId();
                updatePriceView(skuNewValueData.getPrice());
                // isRequire is taken from isRequire() after the view has already set its star from
                // getRequire() == 1; the two are read separately.
                this.isRequire = skuNewValueData.getPrice().isRequire();
            }
        }
    }

    private void updatePriceView(PriceValueData priceValueData) {
        Object[] objArr = {priceValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "141f2b9c3b3351815f7c057bb6d98bb0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "141f2b9c3b3351815f7c057bb6d98bb0");
            return;
        }
        // The loading state follows the visible flag, and is on only when it equals 1.
        this.mDynamicView.setLoading(priceValueData.getVisible() == 1);
        // A negative value clears the input; for example, a value of -1 shows an empty field,
        // while 12.5 shows "12.5".
        if (priceValueData.getValue().doubleValue() >= 0.0d) {
            this.mDynamicView.setInputText("" + String.valueOf(priceValueData.getValue()));
        } else {
            this.mDynamicView.setInputText("");
        }
        this.mDynamicView.labelLayout.setShowStar(priceValueData.getRequire() == 1);
        willUpdateOdinAuditView();
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo spuVo) {
        Object[] objArr = {spuVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49c00e9e1f3bd44758737b8708098c6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49c00e9e1f3bd44758737b8708098c6c");
            return;
        }
        super.returnDataWithProductSpu(spuVo);
        if (!isDynamicViewShown()) {
            return;
        }
        // Only the first SKU of the spu receives the price. Text that cannot be parsed is written
        // as 0.0 because of the fallback passed in.
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            spuVo.wmProductSkuVos.get(0).price = StringUtils2.parseDouble(this.mDynamicView.currentText, Double.valueOf(0.0d));
        }
    }

    @Override
    public final void returnData2ActivityVO() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a0d0e13714ee7cd7ae6a9c3bc8ed5fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a0d0e13714ee7cd7ae6a9c3bc8ed5fb");
            return;
        }
        // Writes back only when the view's activity is a RetailDynamicProductActivity and its data
        // holds exactly one SKU with a price object, matching the condition used in
        // updateWithProductData.
        if (this.mDynamicView != null && (this.mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            RetailEditProductValueDataNew productValueData = ((RetailDynamicProductActivity) this.mDynamicView.activity).getProductValueData();
            if (!(productValueData == null || productValueData.getSkus() == null || productValueData.getSkus().size() != 1)) {
                SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);
                if (!(skuNewValueData == null || skuNewValueData.getPrice() == null)) {
                    skuNewValueData.getPrice().setValue(StringUtils2.parseDouble(this.mDynamicView.currentText, Double.valueOf(0.0d)));
                }
            }
        }
    }

    @Override
    public final void revert() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4877a8c9b3a534ee2709a1b2170b8613", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4877a8c9b3a534ee2709a1b2170b8613");
            return;
        }
        // Restores the audit price as text, for example "12.5", or "0.0" when no audit SKU
        // matches; any tips on the view are then hidden.
        this.mDynamicView.setInputText("" + getAuditPrice());
        this.mDynamicView.hideTips();
    }

    @Override
    public final long getPermissionId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "43a7cdffbad0b4c8623134a48ea138ac", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "43a7cdffbad0b4c8623134a48ea138ac")).longValue();
        }
        // A fixed id is returned; hasPermission relies on the base class, which presumably checks
        // this id.
        return 111200;
    }

    @Override
    public final String getOriginalText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cfd7c7abfab6b8d730d10ac3dc55df92", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cfd7c7abfab6b8d730d10ac3dc55df92");
        }
        // Audit price followed by the 元 unit, e.g. 12.5 gives "12.5元", and a missing audit SKU
        // gives "0.0元".
        return getAuditPrice() + "元";
    }

    private double getAuditPrice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "199ae3ba230ecfa7ddfa4b5c94cd975c", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "199ae3ba230ecfa7ddfa4b5c94cd975c")).doubleValue();
        } else if (getEditActivity() == null || getEditActivity().getAuditOriginProductValueData() == null || getEditActivity().getAuditOriginProductValueData().getSkus() == null || CollectionUtil.isEmpty(getEditActivity().getAuditOriginProductValueData().getSkus())) {
            return 0.0d;
        } else {
            SkuNewValueData findMatchingSku = findMatchingSku();
            // If no SKU matches, or the matched SKU has no price, the result is also 0.0, so a
            // missing price cannot be told apart from a price of zero.
            return (findMatchingSku == null || findMatchingSku.getPrice() == null) ? 0.0d : findMatchingSku.getPrice().getValue().doubleValue();
        }
    }

    /**
     * Requires that the audit origin data and its SKU list are non-null, which getAuditPrice
     * checks before calling.
     */
    private SkuNewValueData findMatchingSku() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7e9f7bcfe27e9ff2d86a7881270827b", 4611686018427387904L)) {
            return (SkuNewValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7e9f7bcfe27e9ff2d86a7881270827b");
        }
        List<SkuNewValueData> skus = getEditActivity().getAuditOriginProductValueData().getSkus();
        // When the audit data has a single SKU, it is used without comparing ids.
        if (CollectionUtils2.getSize(skus) == 1) {
            return skus.get(0);
        }
        // With several audit SKUs, the one whose id equals the id of the current product's only
        // SKU is chosen; for example, audit ids 5 and 7 with current SKU id 7 return the audit SKU
        // with id 7. If the current product has no SKU or several SKUs, null is returned.
        if (!(getEditActivity().getProductValueData() == null || getEditActivity().getProductValueData().getSkus() == null || CollectionUtils2.getSize(getEditActivity().getProductValueData().getSkus()) != 1 || getEditActivity().getProductValueData().getSkus().get(0) == null)) {
            long id = getEditActivity().getProductValueData().getSkus().get(0).getId();
            for (SkuNewValueData skuNewValueData : getEditActivity().getAuditOriginProductValueData().getSkus()) {
                if (skuNewValueData != null && skuNewValueData.getId() == id) {
                    return skuNewValueData;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean hasValueChanged() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b7cd087697b2b4c9d2f24814411bb18", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b7cd087697b2b4c9d2f24814411bb18")).booleanValue();
        } else if (isOriginProductDataNull()) {
            return false;
        } else {
            // The audit price is compared with the parsed text through NumberUtils.doubleEquals;
            // for example, an audit price of 12.5 and text "12.50" both give 12.5, so no change is
            // reported. Text that cannot be parsed counts as 0.0.
            return !NumberUtils.doubleEquals(getAuditPrice(), StringUtils2.parseDouble(this.mDynamicView.currentText, Double.valueOf(0.0d)));
        }
    }

    @Override
    public final boolean hasPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "df395c82c60a663f8be9c85922a2d9c0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "df395c82c60a663f8be9c85922a2d9c0")).booleanValue();
        }
        // Permission is granted when the base class allows it or when skuId is not positive, which
        // includes the initial 0 kept when no single SKU was loaded.
        if (super.hasPermission() || this.skuId <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void setEditEnabled(boolean isEnabled) {
        Object[] objArr = {new Byte(isEnabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a2697367d55e26ba21107b24336e7a10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a2697367d55e26ba21107b24336e7a10");
        } else if (!isEnabled) {
            hidePriceTip();
        } else if (this.keyboardHeight > 0) {
            showPriceTip(false);
        }
    }

    private void bindInputView(View inputView) {
        Object[] objArr = {inputView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99e3c5514f3c7bdc9ebdef3a926b55cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99e3c5514f3c7bdc9ebdef3a926b55cd");
            return;
        }
        // Sets up the same keyboard listener as the constructor, but on any View passed in, and
        // replaces the current inputWatcher.
        this.inputWatcher = new InputWatcher(inputView);
        this.inputWatcher.watch(new InputWatcher.KeyboardListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onKeyboardShown(int i) {
                PriceInputController.this.keyboardHeight = i;
                PriceInputController.this.showPriceTip(false);
            }

            @Override
            public final void onKeyboardHidden() {
                PriceInputController.this.keyboardHeight = 0;
            }
        });
    }

    private void showPriceTip(boolean isDelayScroll) {
        Object[] objArr = {new Byte(isDelayScroll ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3431237617f9a1e3690597ec257c4371", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3431237617f9a1e3690597ec257c4371");
        } else if (!this.mDynamicView.mInputView.hasFocus()) {
        } else {
            // Nothing is done while the tip is already visible. If mPriceTip is null, the scroll
            // below still happens, and the posted task makes no change.
            if (this.mDynamicView.mPriceTip == null || this.mDynamicView.mPriceTip.getVisibility() != View.VISIBLE) {
                if (!isDelayScroll) {
                    scrollToInput();
                }
                // Showing the tip is posted to the root view's queue, so it runs after the current
                // layout pass. The activity state and the tip's visibility are checked again at
                // that point, because the screen may have finished or the tip may have become
                // visible in the meantime.
                this.mDynamicView.mRootView.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PriceInputController.this.getEditActivity() != null && !PriceInputController.this.getEditActivity().isFinishing() && !PriceInputController.this.getEditActivity().isDestroyed() && PriceInputController.this.mDynamicView.mPriceTip != null && PriceInputController.this.mDynamicView.mPriceTip.getVisibility() != View.VISIBLE) {
                            PriceInputController.this.mDynamicView.mPriceTip.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    private void scrollToInput() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c197d906a74f5374129a7e984252610", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c197d906a74f5374129a7e984252610");
            return;
        }
        // The scroll target is found by adding getTop of the root view and each ancestor until the
        // direct child of the nearest ScrollView. For example, a root at top 40 inside a container
        // at top 300 gives a scroll to y = 340. The child's own top is not added.
        View view = this.mDynamicView.mRootView;
        try {
            // Sum the top offsets up to the enclosing ScrollView.
            int i = 0;
            // If no ScrollView ancestor exists, the loop stops at the top of the hierarchy and no
            // scroll is done. Any exception raised while walking up, for example when casting a
            // non-View parent, is logged and not propagated.
            while (view.getParent() != null && !(view.getParent() instanceof ScrollView)) {
                i += view.getTop();
                view = (View) view.getParent();
            }
            if (view.getParent() instanceof ScrollView) {
                ((ScrollView) view.getParent()).smoothScrollTo(0, i);
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    private void hidePriceTip() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba70beb928083c2e7d34d1da5d8fba05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba70beb928083c2e7d34d1da5d8fba05");
        } else if (this.mDynamicView.mPriceTip == null || this.mDynamicView.mPriceTip.getVisibility() == View.GONE) {
        } else {
            this.mDynamicView.mPriceTip.setVisibility(View.GONE);
        }
    }

    /**
     * Meant to be called as the container scrolls, so the tip follows the input's focus only while
     * part of the input is on screen.
     */
    public final void checkPriceTipVisibility(@NotNull ScrollView scrollContainer) {
        Object[] objArr = {scrollContainer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c698b44ce756bd3180feb8a815549e88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c698b44ce756bd3180feb8a815549e88");
            return;
        }
        Rect rect = new Rect();
        // The container's hit rect only fills the Rect; getLocalVisibleRect then overwrites it
        // with the input's visible part and returns false when the input is fully off screen, in
        // which case the tip is left as it is.
        scrollContainer.getHitRect(rect);
        if (this.mDynamicView.mInputView.getLocalVisibleRect(rect)) {
            if (this.mDynamicView.mInputView.hasFocus()) {
                // Passing true skips scrollToInput, so the tip appears without moving the page the
                // user is scrolling.
                showPriceTip(true);
            } else {
                hidePriceTip();
            }
        }
    }
}
