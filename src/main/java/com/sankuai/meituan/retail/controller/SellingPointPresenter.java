/*
 * Binds the selling-point text field of the product edit form. Loaded data sets the required flag
 * and the visibility, and puts a trimmed value of at most 10 characters into the edit text.
 * Validation sends the input text to the JS engine rule named sellingPoint, then writes the text
 * back on the main thread. Saving copies the trimmed text into the product record. Change
 * detection compares the trimmed input with the audit origin value, and a missing origin value
 * counts as empty.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.framework.component.ProductSellingPointDynamicView;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.util.ExFoodViewUtils;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import org.json.JSONObject;

public final class SellingPointPresenter extends AbstractDynamicViewController<ProductSellingPointDynamicView> {
    static {
        Paladin.record(8589219163348813095L);
    }

    public SellingPointPresenter(ProductSellingPointDynamicView view) {
        super(view);
        // The view model is scoped to the activity, so this observer and getCurrentFoldLiveData
        // use the same right view model instance.
        ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel().observe(getActivity(), observer);
    }

    @Nullable
    @Override
    public IntLiveData getCurrentFoldLiveData() {
        return ViewModelProviders.of(getActivity()).get(DynamicProductViewModel.class).getRightViewModel();
    }

    @Override
    public void handleResult(JSONObject object) {
        super.handleResult(object);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew data) {
        super.updateWithProductData(data);
        // Without selling point data the view keeps its previous state and isRequire is not
        // updated.
        if (data == null || data.getSellingPoint() == null) {
            return;
        }

        isRequire = data.getSellingPoint().isRequire();
        mDynamicView.onVisibilityChanged(isRequire);
        mDynamicView.setLoading(data.getSellingPoint().getVisible() == 1);

        // selling point is shown trimmed and cut to at most 10 characters
        String sellingPointValueTemp = data.getSellingPoint().getValue();
        if (sellingPointValueTemp != null) {
            sellingPointValueTemp = sellingPointValueTemp.trim();
            // For example, "  abcdefghijkl " trims to 12 characters and is then cut to
            // "abcdefghij".
            if (sellingPointValueTemp.length() > 10) {
                sellingPointValueTemp = sellingPointValueTemp.substring(0, 10);
            }
        }
        mDynamicView.editText.setText(sellingPointValueTemp);
        mDynamicView.onAfterBind();
    }

    private String getInputSellingPoint() {
        return mDynamicView == null || mDynamicView.editText == null
                ? "" : mDynamicView.editText.getText().toString().trim();
    }

    @Override
    public boolean verifyInfoFails(boolean requestFocus) {
        String text = mDynamicView.getInputText();
        boolean validateResult = ProductJsEngine.getInstance().validateWithView(
                "sellingPoint", new Value(text), isRequire, mDynamicView.errorHint);
        // put the trimmed text back on the main thread and keep the cursor at its end
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mDynamicView.suppressNextChange = true;
                mDynamicView.editText.setText(text);
                ExFoodViewUtils.moveCursorToEnd(mDynamicView.editText);
            }
        });
        return validateResult;
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo vo) {
        super.returnDataWithProductSpu(vo);
        if (mDynamicView != null && mDynamicView.editText != null) {
            // Trimming here matches getInputSellingPoint, so the saved value and the change check
            // see the same text.
            vo.sellingPoint = mDynamicView.editText.getText().toString().trim();
        }
    }

    @Override
    public boolean isSwitchOrInput() {
        return true;
    }

    private String getOriginSellingPoint() {
        return getEditActivity() != null
                && getEditActivity().getAuditOriginProductValueData() != null
                && getEditActivity().getAuditOriginProductValueData().getSellingPoint() != null
                && getEditActivity().getAuditOriginProductValueData().getSellingPoint().getValue() != null
                ? getEditActivity().getAuditOriginProductValueData().getSellingPoint().getValue() : "";
    }

    @Override
    public boolean hasValueChanged() {
        if (isOriginProductDataNull()) {
            return false;
        }
        // A null origin value becomes "", and whitespace-only input also trims to "", so that pair
        // counts as unchanged.
        return !TextUtils.equals(getOriginSellingPoint(), getInputSellingPoint());
    }
}
