/*
 * Drives a brand-picture dynamic view from product edit data. When the loaded data has brand
 * picture content that is visible and non-empty, it shows the switch and binds the pictures;
 * otherwise it only turns loading off. A later result object can change the switch's visibility
 * through its showSwitch flag. On save, the checkbox state is written into the product record, but
 * only while the view and its checkbox are shown.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.component.BrandPictureDynamicView;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import org.json.JSONObject;

public final class BrandPictureDynamicPresenter
        extends AbstractDynamicViewController<BrandPictureDynamicView> {
    static {
        Paladin.record(-8922511385652685345L);
    }

    public BrandPictureDynamicPresenter(BrandPictureDynamicView mProductBrandPictureView) {
        super(mProductBrandPictureView);
    }

    @Override
    public void updateWithProductData(RetailEditProductValueDataNew data) {
        super.updateWithProductData(data);
        updateBrandPictureView(data);
    }

    private void updateBrandPictureView(RetailEditProductValueDataNew data) {
        // Pictures are bound only when all four checks in isBrandPictureVisible pass; otherwise
        // the switch is not touched and only the loading state is cleared.
        if (isBrandPictureVisible(data)) {
            mDynamicView.setSwitchVisible(true);
            mDynamicView.bindPicContent(data);
        } else {
            mDynamicView.setLoading(false);
        }
    }

    private boolean isBrandPictureVisible(RetailEditProductValueDataNew data) {
        return data != null
                && data.getSpPicContent() != null
                && !CollectionUtils2.isEmpty(data.getSpPicContent().getValue())
                && data.getSpPicContent().getVisible() == 1;
    }

    @Override
    public void handleResult(JSONObject object) {
        super.handleResult(object);
        // A null result or a missing showSwitch key both give false, which hides the switch.
        boolean showSwitch = object == null ? false : object.optBoolean("showSwitch");
        if (mDynamicView != null) {
            mDynamicView.setSwitchVisible(showSwitch);
        }
    }

    @Override
    public void returnDataWithProductSpu(@NonNull WmProductSpuVo vo) {
        super.returnDataWithProductSpu(vo);

        // When the view or its checkbox is hidden, spPicContentRadio is not set here.
        if (!isDynamicViewShown() || !mDynamicView.isCheckBoxShown()) {
            return;
        }

        // 1 when the brand picture option is checked, otherwise 2
        vo.spPicContentRadio = mDynamicView.isCheckBoxChecked()
                ? 1
                : 2;
    }

    private boolean canShowBrandPicture(RetailEditProductValueDataNew data) {
        return true;
    }
}
