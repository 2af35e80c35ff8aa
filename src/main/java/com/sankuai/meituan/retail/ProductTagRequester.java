/*
 * A process-wide single instance sends the two tag-list requests through WMNetwork and delivers a
 * FoodTagResponse to the caller's subscriber. Each request takes two string arguments for the
 * service and a third string used as the request tag. Every method first asks PatchProxy whether a
 * patch is registered for it; if one is, the call is dispatched there and the body below is
 * skipped.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.service.ContainSpInTagService;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

/**
 * 标签列表请求
 */
public final class ProductTagRequester {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1031298642268559327L);
    }

    /**
     * This is the holder idiom: INSTANCE is built when SingletonHolder is first loaded, which
     * happens on the first getInstance call. JVM class initialisation then ensures that creation
     * runs once, even across threads.
     */
    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ProductTagRequester INSTANCE = new ProductTagRequester();

        public SingletonHolder() {
        }

        public static ProductTagRequester getInstance() {
            return INSTANCE;
        }
    }

    public static ProductTagRequester getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is active for this method, the patch's result is returned in place of the
        // holder lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "069deb907b62e934858bccd0c91d3ea0", 4611686018427387904L)) {
            return (ProductTagRequester) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "069deb907b62e934858bccd0c91d3ea0");
        }
        return SingletonHolder.getInstance();
    }

    private ProductTagRequester() {
    }

    /**
     * str and str2 become the two arguments of ApiService.request, and str3 is passed to
     * WMNetwork.request as the tag. The subscriber is called back later, after this method has
     * already returned.
     */
    public void requestTagList(String str, String str2, String str3, ResponseSubscriber<FoodTagResponse> responseSubscriber) {
        Object[] objArr = {str, str2, str3, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2df93f5b489ccf51f856c8fd3de3372", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2df93f5b489ccf51f856c8fd3de3372");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ApiService.class).request(str, str2), responseSubscriber, str3);
    }

    /**
     * This has the same call shape as requestTagList, but the Observable is built by
     * ContainSpInTagService instead of ApiService.
     */
    public void requestContainSpInTagList(String str, String str2, String str3, ResponseSubscriber<FoodTagResponse> responseSubscriber) {
        Object[] objArr = {str, str2, str3, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "becd2d51b4cd5a2be43c72cddd95d2c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "becd2d51b4cd5a2be43c72cddd95d2c4");
            return;
        }
        WMNetwork.request(WMNetwork.getService(ContainSpInTagService.class).request(str, str2), responseSubscriber, str3);
    }
}
