/*
 * Subscriber for one scan lookup that reports the outcome to the Activity's caller through a
 * result Intent and then closes the Activity. onSuccess maps the code to a toast and to extras.
 * index is always set, upcCode is added for 402, and the converted product with successfully set
 * true is added only for code 0. Whenever a result is set, its code is RESULT_OK, so callers must
 * read successfully rather than the result code. Retail code 1 is the exception: it shows only a
 * toast and sets no result.
 */
package com.sankuai.wme.wmproduct.net.request.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;

public class ScanResultListener extends ResponseSubscriber<BaseResponse<SpProductDetail>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5771271899660787460L);
    }

    public Activity activity;
    public String upcCode;
    /**
     * Echoed back unchanged as the index extra.
     */
    public int index;


    /**
     * sku is kept as upcCode and returned only for code 402.
     */
    public ScanResultListener(Activity activity, String sku, boolean isBatch, int index) {
        Object[] objArr = {activity, sku, new Byte(isBatch ? (byte) 1 : (byte) 0), Integer.valueOf(index)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "990b53610f7a4a8fd062e5dee4dae4dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "990b53610f7a4a8fd062e5dee4dae4dd");
            return;
        }
        this.activity = activity;
        this.upcCode = sku;
        this.index = index;
    }

    @Override
    public final boolean isValidResponse(BaseResponse<SpProductDetail> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "128ab564a428e72f3f57ff7206b577a5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "128ab564a428e72f3f57ff7206b577a5")).booleanValue();
        } else if (response == null || response.code == 0) {
            return super.isValidResponse(response);
        } else {
            // Non-zero codes are handled in onSuccess
            return true;
        }
    }

    @Override
    public void onSuccess(BaseResponse<SpProductDetail> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6aeb5c53c5420f5a71f91aab85f188c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6aeb5c53c5420f5a71f91aab85f188c3");
            return;
        }
        boolean returnFood = false;
        boolean returnUpc = false;
        // Zero means no toast; the toastResId > 0 test below relies on resource ids being
        // positive.
        int toastResId = 0;
        boolean isHintToast = false;
        switch (response.code) {
            case 0:
                toastResId = R.string.scan_food_success;
                returnFood = true;
                break;
            // Code 1 sets only the hint flag, so non-retail shops get no toast and a result with
            // successfully false.
            case 1:
                isHintToast = true;
                break;
            // 401 and 403 share one toast and return no upcCode; only 402 returns it.
            case 401:
                toastResId = R.string.scan_food_exist_detail;
                break;
            case 402:
                toastResId = R.string.scan_food_not_exist_toast;
                returnUpc = true;
                break;
            case 403:
                toastResId = R.string.scan_food_exist_detail;
                break;
            default:
                break;
        }
        if (isHintToast && PoiLicenseHelper.isRetailProduct()) {
            ToastUtils2.showToast((Context) activity, response.msg);
            return;
        }
        if (toastResId > 0) {
            ToastUtils2.showToastById(activity, toastResId);
        }
        Intent intent = new Intent();
        intent.putExtra("index", index);
        if (returnUpc) {
            intent.putExtra("upcCode", upcCode);
        }
        // Set false first and overwritten with true only for code 0, so every other code reports
        // failure; 402, for example, yields index, upcCode and successfully false.
        intent.putExtra("successfully", false);
        if (returnFood) {
            intent.putExtra("food_spu", FoodUtil.changToSpuVo(response.data));
            intent.putExtra("successfully", true);
        }
        // -1 equals Activity.RESULT_OK and is used for failures too; finish then closes this
        // Activity so the caller receives the Intent.
        activity.setResult(-1, intent);
        activity.finish();
    }

}
