/*
 * Provides one shared GoodsRepository that turns goods queries into WMNetwork requests built from
 * ApiService. Each fetch method builds a request, then hands it, the caller's subscriber and a tag
 * string to WMNetwork.sendRequest; the repository itself keeps no state.
 */
package com.sankuai.meituan.retail.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class GoodsRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3643355982513603128L);
    }

    public static GoodsRepository getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d19f283a92d18a17ec8e226d52c93a27", 4611686018427387904L)) {
            return (GoodsRepository) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d19f283a92d18a17ec8e226d52c93a27");
        } else {
            // InstanceHolder is initialized on first use, so the instance is created lazily and
            // JVM class initialization guarantees only one is built across threads.
            return InstanceHolder.getInstance();
        }
    }

    /**
     * Private so that InstanceHolder is the only creator.
     */
    private GoodsRepository() {
    }

    public final void fetchSpuInTag(long tagId, int offset, int limit, int sort, int order, String tag, ResponseSubscriber<GetSpuInTagResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{tagId, offset, limit, sort, order, tag, subscriber}, this, changeQuickRedirect, false, "4968d71475fa429a35d0ceb379ad4e60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagId, offset, limit, sort, order, tag, subscriber}, this, changeQuickRedirect, false, "4968d71475fa429a35d0ceb379ad4e60");
            return;
        }
        // getSpuInTag receives limit before offset, the reverse of this method's parameters, so
        // fetchSpuInTag(5, 40, 20, ...) sends limit 20 and offset 40; keep both orders in step
        // when editing.
        WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getSpuInTag(tagId, limit, offset, sort, order), subscriber, tag);
    }

    public final void fetchFoodTags(String poiId, String poiType, String tag, ResponseSubscriber<FoodTagResponse> subscriber) {
        if (PatchProxy.isSupport(new Object[]{poiId, poiType, tag, subscriber}, this, changeQuickRedirect, false, "31ed6ba8af4baa050d6217d1b1f52ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiId, poiType, tag, subscriber}, this, changeQuickRedirect, false, "31ed6ba8af4baa050d6217d1b1f52ef3");
            return;
        }
        // poiId and poiType go straight to ApiService.request with no checks here.
        WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).request(poiId, poiType), subscriber, tag);
    }


    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final GoodsRepository INSTANCE = new GoodsRepository();

        public static GoodsRepository getInstance() {
            return INSTANCE;
        }
    }
}
