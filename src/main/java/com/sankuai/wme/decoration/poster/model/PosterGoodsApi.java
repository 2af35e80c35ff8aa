package com.sankuai.wme.decoration.poster.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.decoration.model.GoodsSpuResponse;
import com.sankuai.wme.decoration.model.SelectGoodsCategoryResponse;
import com.sankuai.wme.decoration.model.ShopDecorationService;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Goods queries of the poster goods picker; the poster id lets the server mark goods already linked.
 */
public final class PosterGoodsApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** recommendType sent with poster goods queries. */
    private static final int RECOMMEND_TYPE_POSTER = 2;
    private static final int PAGE_SIZE = 20;

    public static Observable<SelectGoodsCategoryResponse> requestCategories(long posterId) {
        return WMNetwork.getService(ShopDecorationService.class).getGoodsProductAllTag(0, -1, RECOMMEND_TYPE_POSTER, posterId);
    }

    public static Observable<GoodsSpuResponse> requestGoodsList(long tagId, long posterId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("inRecycleBin", 0);
        map.put("sellStatus", -1);
        map.put("recommendType", RECOMMEND_TYPE_POSTER);
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", pageNum);
        map.put("tagId", tagId);
        map.put("posterId", posterId);
        return WMNetwork.getService(ShopDecorationService.class).getGoodsSpuInTag(map);
    }
}
