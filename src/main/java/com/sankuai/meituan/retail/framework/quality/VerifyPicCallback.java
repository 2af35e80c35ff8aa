/*
 * Applies a picture-verification result to the first product picture: an empty problem list marks
 * it good, otherwise it is marked bad and given those problems. The picture controller is then
 * redrawn from the product data with its change callback held off. Results that arrive after the
 * screen is gone, or when the product has no picture, are dropped.
 */
package com.sankuai.meituan.retail.framework.quality;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.usecase.VerifyPicUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.ArrayList;

public final class VerifyPicCallback implements BasePresenter3.PresenterCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final QualityAlertManager manager;

    public VerifyPicCallback(QualityAlertManager manager) {
        this.manager = manager;
    }

    private void onResult(@NonNull VerifyPicUseCase.ResponseValue responseValue) {
        Object[] objArr = {responseValue};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fc55faefa41835775f238c1081197380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fc55faefa41835775f238c1081197380");
            return;
        }
        if (responseValue == null ||
                responseValue.getValue() == null) {
            return;
        }
        RetailDynamicBaseActivity activity = QualityAlertManager.getActivity(this.manager);
        if (activity == null ||
                activity.isFinishing()) {
            return;
        }
        RetailEditProductValueDataNew productData = activity.getProductValueData();
        if (productData == null ||
                productData.getPic() == null ||
                CollectionUtils2.isEmpty(productData.getPic().getValue())) {
            return;
        }
        // Only the first picture is updated, the same one whose large URL syncEditModeOf sent for
        // checking.
        PicValue pictureValue = productData.getPic().getValue().get(0);
        // E.g. a response with two problems sets the bad flag, which
        // QualityAlertManager.onPicChanged counts through isLocalBad; no problems clears it and
        // empties the list.
        if (CollectionUtils2.isEmpty(responseValue.getValue().getProblems())) {
            pictureValue.setLocalBad(false);
            pictureValue.setProblems(new ArrayList<>());
        } else {
            pictureValue.setLocalBad(true);
            pictureValue.setProblems(responseValue.getValue().getProblems());
        }
        PictureController picController = null;
        DynamicAttrComponent2 dynamicViewByKey = activity.getDynamicViewByKey("productPicture");
        if (!(dynamicViewByKey.controller instanceof PictureController)) {
            return;
        }
        picController = (PictureController)dynamicViewByKey.controller;
        // Change callbacks are turned off while the controller redraws from productData, and back
        // on straight afterwards.
        picController.setBlockChangeCallback(true);
        picController.updateWithProductData(productData);
        picController.setBlockChangeCallback(false);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
    public final void onComplete() {
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
    public final void onResult(@NonNull Object obj) {
        // Presenter entry point: the object is cast to VerifyPicUseCase.ResponseValue and handled
        // by the private overload.
        onResult((VerifyPicUseCase.ResponseValue) obj);
    }
}
