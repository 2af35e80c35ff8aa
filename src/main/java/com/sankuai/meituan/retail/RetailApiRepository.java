/*
 * Routes product-related network calls through a single lazily created instance. Each public
 * method forwards its arguments either to WMNetwork.sendRequest with an ApiService or
 * IMFoodSelectService call, or to a ProductUtil helper. The String tag parameter travels along as
 * the request tag, and the ResponseSubscriber receives the parsed response. Every method first
 * asks PatchProxy whether a replacement is registered for it. If one is, the call goes there and
 * the body is skipped.
 */
package com.sankuai.meituan.retail;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.service.IMFoodSelectService;
import com.sankuai.meituan.retail.domain.usecase.IMSupportFoodMessage;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSearchVo;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.List;

public final class RetailApiRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: the JVM initializes SingletonHolder, and so creates INSTANCE, once and only on
     * first use, so the instance exists only after the first getInstance call and needs no
     * explicit locking.
     */
    private static final class SingletonHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final RetailApiRepository INSTANCE = new RetailApiRepository();

        public static RetailApiRepository getInstance() {
            return INSTANCE;
        }

    }


    static {
        Paladin.record(3109473698247639980L);
    }
    /**
     * Fixed page size used by getAllProduct. getSpuInTag takes its page size from the
     * caller.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    public static RetailApiRepository getInstance() {
        // When PatchProxy reports a replacement for this method, its return value is used and
        // SingletonHolder is not touched. The same check opens every method below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e52703122b99847faccd77c161c0009", 4611686018427387904L)) {
            return (RetailApiRepository) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e52703122b99847faccd77c161c0009");
        }
        return SingletonHolder.getInstance();
    }

    // region get
    public void requestFoodTags(String limit, String offset, String tag, ResponseSubscriber<FoodTagResponse> response) {
        if (PatchProxy.isSupport(new Object[]{limit, offset, tag, response}, this, changeQuickRedirect, false, "592bfc7c8d1dc06e97655f3ed039d10f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{limit, offset, tag, response}, this, changeQuickRedirect, false, "592bfc7c8d1dc06e97655f3ed039d10f");
            return;
        }
        // limit and offset go to ApiService.request. tag becomes the WMNetwork request tag, and
        // response receives the FoodTagResponse.
        WMNetwork.sendRequest(WMNetwork.createService(ApiService.class).request(limit, offset), response, tag);

    }

    public void getSpuInTag(String tag, Context context, long tagId, int mBusinessType, int pageSize, int pageNum, ResponseSubscriber<GetSpuInTagResponse> observer) {
        if (PatchProxy.isSupport(new Object[]{tag, context, new Long(tagId), new Integer(mBusinessType), new Integer(pageSize), new Integer(pageNum), observer}, this, changeQuickRedirect, false, "1161732f34d85a20a56d1dd2a9479e1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, new Long(tagId), new Integer(mBusinessType), new Integer(pageSize), new Integer(pageNum), observer}, this, changeQuickRedirect, false, "1161732f34d85a20a56d1dd2a9479e1d");
        } else {
            // The Context argument is not forwarded. Only tag, tagId, the business type and the
            // caller's page size and number reach ProductUtil.
            ProductUtil.getSpuInTag(tag, tagId, mBusinessType, pageSize, pageNum, observer);
        }


    }

    public void getAllProduct(int pageNum, String tag, ResponseSubscriber<GetSpuInTagResponse> observer) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNum), tag, observer}, this, changeQuickRedirect, false, "d457adf197c2a0daf36fc292d61114b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNum), tag, observer}, this, changeQuickRedirect, false, "d457adf197c2a0daf36fc292d61114b9");
        } else {
            // The page size is always DEFAULT_PAGE_SIZE, so each call asks for page pageNum
            // holding up to 20 products.
            ProductUtil.getAllProducts(tag, pageNum, DEFAULT_PAGE_SIZE, observer);
        }

    }

    // endregion

    // region search


    private void searchSpu2(String keyword, String tag, ResponseSubscriber<BaseResponse<List<WmProductSearchVo>>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{keyword, tag, subscriber}, this, changeQuickRedirect, false, "7f14013b8245f476b5b31c45942258bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyword, tag, subscriber}, this, changeQuickRedirect, false, "7f14013b8245f476b5b31c45942258bc");
        } else {
            // The keyword is passed as both the first and third argument of searchSpu, with the
            // text "-1" from String.valueOf(-1) between them.
            WMNetwork.sendRequest(WMNetwork.createService(ApiService.class).searchSpu(keyword, String.valueOf(-1), keyword), subscriber, tag);

        }
    }

    // endregion

    // region check
    private void checkFoodTypeSupport(long category, String tag, ResponseSubscriber<BaseResponse<IMSupportFoodMessage>> subscriber) {
        if (PatchProxy.isSupport(new Object[]{new Long(category), tag, subscriber}, this, changeQuickRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(category), tag, subscriber}, this, changeQuickRedirect, false, "6d8b402f14fa4a1d2b52362d56339a00");
        } else {
            // The category id goes to isSupportFoodTypeMessage, and the subscriber receives the
            // wrapped IMSupportFoodMessage.
            WMNetwork.sendRequest(WMNetwork.createService(IMFoodSelectService.class).isSupportFoodTypeMessage(category), subscriber, tag);

        }
    }

    // endregion

    private RetailApiRepository() {
    }
}
