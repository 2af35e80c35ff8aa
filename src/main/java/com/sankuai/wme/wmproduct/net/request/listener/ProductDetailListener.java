/*
 * Subscriber for a product lookup by scanned code that routes the user onward and then closes the
 * current Activity. isValidResponse forwards non-zero codes to onSuccess. For code 0, onSuccess
 * opens the new-food page. For codes 401 to 403 it opens ScanErrorResultActivity with the code,
 * message, upcCode and tag. It finishes the Activity in every case except code 1 for a retail
 * shop, where it toasts and calls the empty onComplete hook instead.
 */
package com.sankuai.wme.wmproduct.net.request.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.scan.ScanErrorResultActivity;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.SpProductDetail;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public class ProductDetailListener extends ResponseSubscriber<BaseResponse<SpProductDetail>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5634738827776240760L);
    }

    public Activity activity;
    public String upcCode;
    /**
     * Optional tag; when non-null it is attached to the converted product and also passed to the
     * error screen as food_tag.
     */
    public WmProductTagVo tagVo;


    public ProductDetailListener(Activity activity, String upcCode, WmProductTagVo tagVo) {
        Object[] objArr = {activity, upcCode, tagVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4659c362c8daa9fc91754ee134b647b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4659c362c8daa9fc91754ee134b647b6");
            return;
        }
        this.activity = activity;
        this.upcCode = upcCode;
        this.tagVo = tagVo;
    }

    @Override
    public final boolean isValidResponse(BaseResponse<SpProductDetail> response) {
        // Any non-null, non-zero code is passed on to onSuccess. Code 0 and null still need the
        // base check.
        if ((response != null && response.code != 0) || super.isValidResponse(response)) {
            return true;
        }
        return false;
    }

    @Override
    public void onSuccess(BaseResponse<SpProductDetail> response) {
        switch (response.code) {
            case 0:
                // If conversion yields null, the tag step is skipped and the null still goes to
                // createNewFoodPageData; a null route launches nothing but still finishes.
                final WmProductSpuVo wmProductSpuVo = FoodUtil.changToSpuVo(response.data);
                if (this.tagVo != null && wmProductSpuVo != null) {
                    wmProductSpuVo.addTagVoToSpuVo(tagVo);
                }
                RouteBuilder routeBuilder = FoodUtil.createNewFoodPageData(wmProductSpuVo, null);
                if (routeBuilder != null) {
                    routeBuilder.launch(activity);
                }
                break;
            case 1:
                // Retail code 1 returns early and leaves the Activity open; for other shops code 1
                // breaks and the Activity finishes with no message.
                if (PoiLicenseHelper.isRetailProduct()) {
                    ToastUtils2.showToast((Context) activity, response.msg);
                    onComplete();
                    return;
                }
                break;
            case 401:
            case 402:
            case 403:
                Intent intent = new Intent(activity, ScanErrorResultActivity.class);
                intent.putExtra("errorMsg", response.msg);
                intent.putExtra("upcCode", upcCode);
                intent.putExtra("errorCode", response.code);
                intent.putExtra("food_tag", tagVo);
                activity.startActivity(intent);
                break;
        }
        // Reached by every code except retail code 1, including codes with no case, such as 500,
        // which close the Activity silently.
        activity.finish();
    }

    /**
     * Empty hook for subclasses; only the retail code 1 path calls it.
     */
    public void onComplete() {
    }
}
