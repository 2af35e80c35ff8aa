package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Requests of the decoration picture pickers and the boss-recommend screens, all sent through
 * ShopDecorationService.
 */
public final class PictureChoiceRequest {

    /** recommendType sent with the goods queries of the boss-recommend picker (custom recommend). */
    private static final int RECOMMEND_TYPE_CUSTOM = ShopDecorationResponse.CUSTOM_RECOMMEND;
    private static final int PAGE_SIZE = 20;

    /** One page of decoration pictures of a type, filtered by tag and keyword. */
    public static Observable<PictureChoiceResponse> create(int type, long tagId, String keyword, int pageNum, int pageSize) {
        return WMNetwork.getService(ShopDecorationService.class).getPictures(type, tagId, keyword, pageNum, pageSize);
    }

    /** Sets the recommend type; spuIdList (may be null) is sent as a JSON array of spu ids. */
    public static Observable<StringResponse> setRecommend(int recommendType, @Nullable List<String> spuIdList) {
        return WMNetwork.getService(ShopDecorationService.class).setRecommend(recommendType, spuIdList == null ? null : new Gson().toJson(spuIdList));
    }

    public static Observable<StringResponse> request(int recommendType, @Nullable List<String> spuIdList) {
        return setRecommend(recommendType, spuIdList);
    }

    public static Observable<StringResponse> setRecommendSpus(int recommendType, List<String> spuIdList) {
        return setRecommend(recommendType, spuIdList);
    }

    /** All goods tags for the boss-recommend picker. */
    public static Observable<SelectGoodsCategoryResponse> getAllGoodsTags() {
        return WMNetwork.getService(ShopDecorationService.class).getGoodsProductAllTag(0, -1, RECOMMEND_TYPE_CUSTOM, 0L);
    }

    /** One page of the goods of a tag for the boss-recommend picker. */
    public static Observable<GoodsSpuResponse> getGoodsSpuInTag(long tagId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("inRecycleBin", 0);
        map.put("sellStatus", -1);
        map.put("recommendType", RECOMMEND_TYPE_CUSTOM);
        map.put("pageSize", PAGE_SIZE);
        map.put("pageNum", pageNum);
        map.put("tagId", tagId);
        return WMNetwork.getService(ShopDecorationService.class).getGoodsSpuInTag(map);
    }
}
