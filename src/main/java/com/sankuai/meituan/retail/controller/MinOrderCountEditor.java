/*
 * Edits a product's minimum order count on a dynamic product edit screen. It loads the value from
 * the product data when that data holds exactly one SKU, validates the input through the shared JS
 * engine, and shows a tip when the count exceeds the quantity typed into the "stock" component.
 * The current text is written back into the first SKU of the outgoing SPU object, or into the
 * activity's value data. The constructor registers an inherited observer on the activity-scoped
 * view model's right-side LiveData. When editing is disabled, the input is clamped to the range 1
 * to 50.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.EditDynamicView;
import com.sankuai.meituan.retail.framework.component.StockDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.component.base.EditableListener;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

/**
 * 起购数管理
 */
public final class MinOrderCountEditor extends AbstractDynamicViewController<EditDynamicView> implements EditableListener {

    static {
        Paladin.record(362677039078412012L);
    }

    /**
     * Stays 0 until updateWithProductData finds a single SKU that carries min order count data.
     * hasPermission treats any id of 0 or below as editable.
     */
    public long skuId = 0L;

    public MinOrderCountEditor(final EditDynamicView editDynamicView) {
        super(editDynamicView);
        // The view model is scoped to the activity, so getCurrentFoldLiveData returns this same
        // LiveData instance.
        DynamicProductViewModel dynamicProductViewModel = ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class);
        IntLiveData currentFoldLiveData = dynamicProductViewModel.getRightViewModel();
        currentFoldLiveData.observe(getActivity(), observer);
    }

    @Override
    public final void handleResult(JSONObject object) {
        super.handleResult(object);
    }

    @Override
    public final boolean verifyInfoFails(boolean isChecked) {
        // A hidden view never fails verification.
        if (!isDynamicViewShown()) {
            return false;
        }
        String inputValue = mDynamicView.mInputView.getText().toString().trim();
        // Validates under the key "minOrderCount" using the trimmed raw input text. The required
        // flag comes from isRequire, which updateWithProductData sets.
        final boolean failed = ProductJsEngine.getInstance().validateWithView("minOrderCount", new Value(inputValue), isRequire, mDynamicView.mErrorHint);
        // The tip update is posted to run later on the UI thread, while the validation result is
        // returned at once. A passing, focused input re-checks the stock; any other case hides
        // the tip.
        mDynamicView.mErrorHint.post(new Runnable() {
            @Override
            public void run() {
                if (!failed && mDynamicView.mInputView.hasFocus()) {
                    checkStockLimit();
                } else {
                    mDynamicView.hideInputTip();
                }
            }
        });
        return failed;
    }


    private void updateView(MinOrderCountValueData valueData) {
        // Visibility and require flags count as on only when they equal 1. The value is shown as
        // its decimal text.
        mDynamicView.setLoading(valueData.getVisible() == 1);
        mDynamicView.setInputText("" + valueData.getValue());
        mDynamicView.labelLayout.setShowStar(valueData.getRequire() == 1);
        // Hands off to the inherited audit view refresh once the fields are filled.
        willUpdateOdinAuditView();
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVo) {
        super.returnDataWithProductSpu(productSpuVo);
        if (!isDynamicViewShown()) {
            return;
        }
        if (!CollectionUtils2.isEmpty(productSpuVo.wmProductSkuVos) && productSpuVo.wmProductSkuVos.get(0) != null) {
            // Only the first SKU receives the value. Empty or non-numeric text is stored as 0.
            productSpuVo.wmProductSkuVos.get(0).minOrderCount = StringUtils2.parseInt(mDynamicView.currentText, 0);
        }
    }


    @Override
    public void returnData2ActivityVO() {
        if (mDynamicView == null ||
                ! (mDynamicView.activity instanceof RetailDynamicProductActivity)) {
            return;
        }

        RetailDynamicProductActivity activity = (RetailDynamicProductActivity) mDynamicView.activity;
        RetailEditProductValueDataNew retailEditProductValueData = activity.getProductValueData();

        if (retailEditProductValueData == null) {
            return;
        }

        // Products with zero or several SKUs are left untouched, matching the single-SKU rule in
        // updateWithProductData.
        if (retailEditProductValueData.getSkus() == null || retailEditProductValueData.getSkus().size() != 1) {
            return;
        }

        SkuNewValueData skuNewValueData = retailEditProductValueData.getSkus().get(0);
        if (skuNewValueData == null || skuNewValueData.getMinOrderCount() == null) {
            return;
        }
        // Writes to the existing min order count object rather than replacing it.
        skuNewValueData.getMinOrderCount().setValue(StringUtils2.parseInt(mDynamicView.currentText, 0));
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew productValueData) {
        super.updateWithProductData(productValueData);

        if (productValueData == null ||
                productValueData.getSkus() == null ||
                productValueData.getSkus().size() != 1) {
            return;
        }
        SkuNewValueData skuNewValueData = productValueData.getSkus().get(0);

        if (skuNewValueData != null && skuNewValueData.getMinOrderCount() != null) {
            skuId = skuNewValueData.getId();
            updateView(skuNewValueData.getMinOrderCount());
            // isRequire is assigned after updateView, so the star shown and the validation flag
            // are read from the same data object.
            isRequire = skuNewValueData.getMinOrderCount().isRequire();
        }
    }

    @Override
    public boolean hasPermission() {
        // A SKU with no id yet, such as one being created, is always editable whatever the
        // inherited permission says.
        return super.hasPermission() || skuId <= 0;
    }

    @Override
    public void setEditEnabled(boolean enabled) {
        // Enabling re-runs the stock comparison. Disabling hides any tip and forces the text into
        // range.
        if (enabled) {
            checkStockLimit();
        } else {
            mDynamicView.hideInputTip();
            clampInputToRange();
        }
    }

    @Override
    public boolean isSwitchOrInput() {
        return true;
    }

    @Override
    public void onTextChanged(Editable editable) {
        // The check runs only while the field has focus, so text set while it is unfocused does
        // not raise the tip.
        if (mDynamicView.mInputView.hasFocus()) {
            checkStockLimit();
        }
    }

    @Override
    public boolean hasValueChanged() {
        if (isOriginProductDataNull()) {
            return false;
        }
        // Both sides default to 0. For example, empty input against a missing audit original
        // counts as unchanged.
        if (getOriginMinOrderCount() != StringUtils2.parseInt(mDynamicView.currentText, 0)) {
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public IntLiveData getCurrentFoldLiveData() {
        DynamicProductViewModel dynamicProductViewModel = ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class);
        return dynamicProductViewModel.getRightViewModel();
    }

    private void checkStockLimit() {
        // Reads the view's cached currentText, not the input widget text that verifyInfoFails
        // uses.
        int minOrderCount = StringUtils2.parseInt(mDynamicView.currentText, 0);
        DynamicAttrComponent2 stockWidget = getEditActivity().getDynamicViewByKey("stock");
        if (stockWidget != null) {
            // Assumes the component under key "stock" is a StockDynamicView, and reads its cached
            // input.
            int stockNum = StringUtils2.parseInt(((StockDynamicView) stockWidget).inputCache, 0);
            // A stock of 0 or unparseable text never shows the tip. For example, stock 10 with
            // count 12 shows it, while stock 12 with count 10 hides it.
            if (stockNum > 0 && stockNum < minOrderCount) {
                mDynamicView.showInputTip(TextResources.getString(R.string.retail_min_order_much_than_stock));
            } else {
                mDynamicView.hideInputTip();
            }
        } else {
            mDynamicView.hideInputTip();
        }
    }

    private void clampInputToRange() {
        String text = mDynamicView.mInputView.getText().toString();
        int value;
        int MIN_QUANTITY = 1;
        int MAX_QUANTITY = 50;
        if (TextUtils.isEmpty(text)) {
            value = MIN_QUANTITY;
        } else {
            int parsed;
            try {
                parsed = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
                parsed = MIN_QUANTITY;
            }
            // For example, "" gives 1, "0" gives 1, "75" gives 50, "abc" falls to 1 through the
            // catch, and "20" stays 20.
            value = parsed < MIN_QUANTITY ? MIN_QUANTITY : (parsed > MAX_QUANTITY ? MAX_QUANTITY : parsed);
        }
        // Rewrites the field even when the value is unchanged, which normalises text such as "007"
        // to "7".
        mDynamicView.mInputView.setText(String.valueOf(value));
    }

    private int getOriginMinOrderCount() {
        // Reads the activity's audit original data, which is separate from the data being edited.
        if (getEditActivity() != null
                && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSkus() != null
                && CollectionUtils2.getSize(getEditActivity().getAuditOriginProductValueData().getSkus()) == 1) {
            SkuNewValueData skuNewValueData = getEditActivity().getAuditOriginProductValueData().getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getMinOrderCount() != null) {
                return skuNewValueData.getMinOrderCount().getValue();
            }
        }
        // Returns 0 when there is no audit original, when it has no SKUs or more than one, or when
        // the SKU has no min order count.
        return 0;
    }
}
