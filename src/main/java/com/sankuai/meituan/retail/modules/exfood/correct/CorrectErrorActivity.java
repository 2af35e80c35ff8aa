/*
 * Screen for reporting an error in a stock product: the submit button starts disabled and is
 * enabled only after an edit comes back. Submitting shows progress and sends a correction built
 * from mSingleItemData through the presenter. onSaveCorrect hides that progress, packs the
 * response into a StockDataPageExportData, returns it to the caller as both a Parcelable and a
 * JSON extra, and finishes. The value 1 from stockDataPageEnum tags this screen in tap logging.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.utils.IntentHelper;

public class CorrectErrorActivity extends BaseStockActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4084643398215048204L);
    }

    @Override
    public int layoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd40c07104dbbac77a81943f4b9d0258", 4611686018427387904L)) {
            // A redirected version supplies the layout id; otherwise the correction-error layout
            // is passed through Paladin.trace.
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd40c07104dbbac77a81943f4b9d0258")).intValue();
        }
        return Paladin.trace(R.layout.retail_activity_correct_error);
    }

    @Override
    public void onCreateData(Bundle savedInstanceState) {
        // Submit is made unclickable here, so nothing can be sent until callBackFromCorrectEdit
        // receives an edit.
        this.mRpcltlImg.hideReplaceView();
        this.tvSubmit.setClickable(false);
    }

    @OnClick({2131497784})
    public void onClickSubmit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e23b305ad23dc4ddbb41e1cb53ca8fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e23b305ad23dc4ddbb41e1cb53ca8fb");
            return;
        }
        // The tap is logged with page code 1 before the request is made, so it is recorded
        // whatever the save's outcome.
        SpuEventTracker.logStockPageTap(this.mPageEnterData, stockDataPageEnum());
        showProgress(getString(R.string.retail_correct_progress));
        this.mPresenter.requestSaveCorrect(ProductUtil.buildCorrectReqData(this.mSingleItemData));
    }

    @Override
    public void callBackFromCorrectEdit(int type, Intent data) {
        Object[] objArr = {Integer.valueOf(type), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6f09e89e8d8c2c2d6e1b353c99c7b1aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6f09e89e8d8c2c2d6e1b353c99c7b1aa");
        } else if (data != null) {
            this.tvSubmit.setClickable(true);
            this.tvSubmit.setBackgroundResource(R.color.retail_product_base_color_F89800);
        }
    }

    @Override
    public void onSaveCorrect(CorrectData response, RetailEditProductValueData productValueData) {
        Object[] objArr = {response, productValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29f251fd291eb6808e6c261e92bb1a23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29f251fd291eb6808e6c261e92bb1a23");
            return;
        }
        hideProgress();
        Intent intent = new Intent();
        StockDataPageExportData spData = new StockDataPageExportData();
        spData.setStockItemMapData(this.mStockItemMapData);
        // Status 1 is set only when a response body exists. The correct data is set either way, so
        // a null response reaches the caller as null correct data with no status.
        if (response != null) {
            spData.setSaveCorrectStatus(1);
        }
        spData.setCorrectData(response);
        // Result code -1 is the platform's RESULT_OK, so the caller gets OK even when the response
        // was null.
        setResult(-1, intent);
        intent.putExtra("StockDataPageExportData", (Parcelable) spData);
        IntentHelper.putJsonExtra("flutterExportData", spData, intent);
        finish();
    }

    @Override
    public int stockDataPageEnum() {
        return 1;
    }
}
