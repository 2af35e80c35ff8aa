/*
 * Keeps a product's UPC code in the dynamic edit form in sync with a scan view. Product data from
 * updateWithProductData sets both the current and the original code, binds them to the view and
 * refreshes the audit tips. A click opens the scan page under DEFAULT_REQUEST_CODE, and
 * onActivityResult takes the returned value data, rebinds it and hands it to the hosting activity.
 * The current code is written into the SPU when data is returned, and hasValueChanged compares it
 * with the original to choose which audit tip to show.
 */
package com.sankuai.meituan.retail.controller.upccode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import org.json.JSONObject;

/**
 * UPC码控制器
 */
public final class UpcCodeController extends AbstractDynamicViewController<ScanDynamicView> implements UpcCheckCallback {

    static {
        Paladin.record(-2321708549513120183L);
    }

    private int scanMode; // 决定点击时上报的埋点
    private String upcCode = "";
    private String originalUpcCode = "";

    private int scanType = 1; // 为2时点击不打开扫码页

    private long productId = 1;
    private long spuId = 1;
    private long draftId = 1;
    private static final int DEFAULT_REQUEST_CODE = 60013;

    public UpcCodeController(ScanDynamicView view) {
        super(view);
        // Registers the request code that onActivityResult later matches against the scan page's
        // result.
        addActivityRequest(DEFAULT_REQUEST_CODE);
    }

    @Override
    @Nullable
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return null;
    }

    @Nullable
    @Override
    public final Runnable getActionRunnable() {
        return null;
    }

    @Override
    public final void onNoConflict() {
    }

    @Override
    public final void showDialog(Context context, Runnable posCallback, boolean isOkToUpcLimit) {
        // The UPC check always goes ahead at once, whatever isOkToUpcLimit is; a null callback
        // does nothing.
        if ( posCallback != null )
            posCallback.run();
    }

    @Override
    public final View.OnClickListener getOnItemClickListerner() {
        return new UpcScanClickListener();
    }

    @Override
    public final void returnDataWithProductSpu(@NonNull WmProductSpuVo productSpuVo) {
        super.returnDataWithProductSpu(productSpuVo);
        // Runs after the base class fills the SPU, so the code held here is the one that ends up
        // on productSpuVo.
        productSpuVo.upcCode = getUpcCode();
    }

    @Override
    public final void handleResult(JSONObject result) {
        super.handleResult(result);
    }

    @Override
    public final void updateAuditView() {
        // Tips are checked in priority order: an audited change shows the original code, then the
        // tips flag, then an auditor's edit, and otherwise all tips are hidden.
        if ( mIsQualityAudit && hasValueChanged() ) {
            mDynamicView.showBeforeChange(originalUpcCode, false);
        }
        else if ( showOdinTips ) {
            mDynamicView.showBeforeChange(originalUpcCode, true);
        }
        else if ( mAuditorChangeInfo ) {
            mDynamicView.showChangedByAuditor(mServiceChangeBeforeText);
        }
        else {
            mDynamicView.hideTips();
        }
    }

    @Override
    public final void updateWithProductData(RetailEditProductValueDataNew valueData) {
        super.updateWithProductData(valueData);
        if ( valueData != null && valueData.getUpcCode() != null ) {
            upcCode = valueData.getUpcCode().getValue();
            // Both codes start equal, so hasValueChanged stays false until a scan or showMessage
            // replaces upcCode.
            originalUpcCode = upcCode;
            isRequire = valueData.getUpcCode().isRequire();
            bindUpcCodeData(valueData.getUpcCode());
            productId = valueData.getId();
            spuId = valueData.getSpId();
        }
    }

    @Override
    public final void showMessage(String data) {
        // Stores the text as the current code without refreshing the view.
        upcCode = data;
    }

    @Override
    public final String getInputText() {
        return upcCode;
    }

    @Override
    public final boolean hasValueChanged() {
        // Before product data is loaded, the value always counts as unchanged.
        if ( isOriginProductDataNull() ) {
            return false;
        }
        // Example: original "690123" and scanned "690124" give true; TextUtils.equals also treats
        // two nulls as equal.
        return !TextUtils.equals(originalUpcCode, upcCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ( requestCode == DEFAULT_REQUEST_CODE && resultCode == Activity.RESULT_OK ) {
            // Only an OK result carrying extras is handled; a cancelled scan or a missing parcel
            // leaves the code as it was.
            if(data != null && data.getExtras() != null){
                RetailEditProductValueDataNew valueData = data.getParcelableExtra("edit_product_value_data");
                if(valueData == null)
                    return;
                // The code is replaced only when the result contains one, but the activity is
                // still told about the returned data.
                if(valueData.getUpcCode() != null) {
                    upcCode = valueData.getUpcCode().getValue();
                    bindUpcCodeData(valueData.getUpcCode());
                }
                // The hosting activity gets the whole value data and the current code so it can
                // refresh the SKU UPCs; other hosts skip this step.
                if(getActivity() instanceof RetailDynamicProductActivity) {
                    RetailDynamicProductActivity activity = (RetailDynamicProductActivity) getActivity();
                    activity.backFromSpuUpc(valueData);
                    activity.refreshSkuUpcInfo(upcCode);
                }
            }
        }
    }

    private void bindUpcCodeData(UpcCodeValueData data) {
        // Loading shows only when the visible flag is exactly 1.
        mDynamicView.setLoading(data.getVisible() == 1);
        mDynamicView.updateUpcValue(data.getValue() + "");
        // A non-editable code makes the field unclickable, so the scan page can't be opened from
        // it.
        mDynamicView.mValueView.setClickable(data.isEditable());
        mDynamicView.labelLayout.setShowStar(isRequire);
        // Binding ends by recomputing the tips so they match the newly bound code.
        updateAuditView();
    }

    private final class UpcScanClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View v) {
            // The analytics event depends on scanMode; the other mode reports productId as spu_id.
            if ( scanMode == 1 ) {
                AnalyticsHelper.createBuilder("b_azb5n0y6")
                        .sendClick();
            }
            else {
                AnalyticsHelper.createBuilder("b_p0cyj5mj")
                        .addParam("spu_id", Long.valueOf(productId))
                        .sendClick();
            }

            // The click is reported before this check, so it is logged even when scanType 2 stops
            // the scan page from opening.
            if ( scanType == 2 ) {
                return;
            }
            FoodUtil.startDynamicNewFoodScanActivityForResultNew(mDynamicView.activity,
                    productId, spuId, 0);
        }

        private UpcScanClickListener() {
        }
    }

    //--------------------get function-----------------------------

    private String getUpcCode() {
        return upcCode;
    }

}
