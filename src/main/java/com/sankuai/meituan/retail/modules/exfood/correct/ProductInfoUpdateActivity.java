/*
 * Screen where the user reviews a pending correction of a stock product and either submits it or
 * leaves with nothing replaced. An empty correction returns at once. Otherwise the presenter saves
 * the request built from mSingleItemData, and onSaveCorrect returns the response. Every exit sets
 * result -1 and finishes, carrying a StockDataPageExportData as both a Parcelable and a JSON
 * extra. Submit paths build it in createFeedBackIntent and back paths in clickBackAndNoReplace,
 * and the two differ in the replace code. mSingleItemData survives recreation in the saved state
 * under STATE_SINGLE_ITEM.
 */
package com.sankuai.meituan.retail.modules.exfood.correct;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.correct.baselibrary.BaseStockActivity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectionSingleItemData;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.acquire.SpuEventTracker;
import com.sankuai.meituan.retail.utils.IntentHelper;

public class ProductInfoUpdateActivity extends BaseStockActivity {
    public static final String STATE_SINGLE_ITEM = "single_item_data";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-962374993491839989L);
    }

    @Override
    public int layoutId() {
        return Paladin.trace(R.layout.retail_product_pre_correction_layout);
    }

    @Override
    public void onCreateData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This restores the item written by onSaveInstanceState. On first creation the bundle
            // is null and the field is not touched here.
            this.mSingleItemData = (SaveCorrectionSingleItemData) savedInstanceState.getSerializable(STATE_SINGLE_ITEM);
        }
    }

    @OnClick({2131497784})
    public void onClickSubmit() {
        SpuEventTracker.logStockPageTap(this.mPageEnterData, stockDataPageEnum());
        // An empty correction needs no request. It returns OK with null correct and product data,
        // so the export carries no save status, only the replace code and the stock map.
        if (ProductUtil.isCorrectionEmpty(this.mSingleItemData)) {
            setResult(-1, createFeedBackIntent(null, null));
            finish();
            return;
        }
        this.mPresenter.requestSaveCorrect(ProductUtil.buildCorrectReqData(this.mSingleItemData));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Written after super so the item is stored alongside the platform's own state, under
            // the same key onCreateData reads.
            outState.putSerializable(STATE_SINGLE_ITEM, this.mSingleItemData);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this item id exits. true is returned for every item, so no selection is passed on
        // to the superclass.
        if (16908332 == item.getItemId()) {
            clickBackAndNoReplace();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key always finishes through clickBackAndNoReplace with
        // an OK result instead of the platform's default handling.
        clickBackAndNoReplace();
    }

    private void clickBackAndNoReplace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6d72c6eb6a8aae0cfe4c8c695403bd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6d72c6eb6a8aae0cfe4c8c695403bd1");
            return;
        }
        Intent intent = new Intent();
        StockDataPageExportData backExportData = new StockDataPageExportData();
        // Replace code 0 marks a back exit, distinct from the -2 and -3 set on submit. No correct
        // data, product data or stock map is attached.
        backExportData.setReplaceWmInfoEnum(0);
        intent.putExtra("StockDataPageExportData", (Parcelable) backExportData);
        IntentHelper.putJsonExtra("flutterExportData", backExportData, intent);
        setResult(-1, intent);
        finish();
    }

    private Intent createFeedBackIntent(CorrectData correctData, RetailEditProductValueData productValueData) {
        Object[] objArr = {correctData, productValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fb9338213da9c84f992a28b83df50c2c", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fb9338213da9c84f992a28b83df50c2c");
        }
        Intent exportIntent = new Intent();
        StockDataPageExportData spData = new StockDataPageExportData();
        // -3 when the replace option is selected in the image item, -2 otherwise
        spData.setReplaceWmInfoEnum(this.mRpcltlImg.isReplaceSelected() ? -3 : -2);
        spData.setCorrectData(correctData);
        // For example, a save that returns data gives status 1 plus that data, while the
        // empty-correction path passes null and leaves the status unset.
        if (correctData != null) {
            spData.setSaveCorrectStatus(1);
        }
        spData.setProductValueData(productValueData);
        spData.setStockItemMapData(this.mStockItemMapData);
        exportIntent.putExtra("StockDataPageExportData", (Parcelable) spData);
        IntentHelper.putJsonExtra("flutterExportData", spData, exportIntent);
        return exportIntent;
    }

    @Override
    public void onSaveCorrect(CorrectData respBody, RetailEditProductValueData productValueData) {
        setResult(-1, createFeedBackIntent(respBody, productValueData));
        finish();
    }

    @Override
    public int stockDataPageEnum() {
        return 2;
    }
}
