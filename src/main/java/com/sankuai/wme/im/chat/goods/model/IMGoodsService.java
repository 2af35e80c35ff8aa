/*
 * Declares the two POST endpoints behind GoodsApi: the category call sends no body, while the item
 * call form-encodes the supplied map, one field per entry.
 */
package com.sankuai.wme.im.chat.goods.model;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface IMGoodsService {
    // 获取所有分类
    @POST("/gw/api/product/im/getAllTagInIM")
    Observable<SelectGoodsCategoryResponse> getGoodsProductAllTag();

    // 分页获取某分类下商品
    @FormUrlEncoded
    @POST("/gw/api/product/getSpuInTag")
    Observable<GoodsSpuResponse> getGoodsSpuInTag(@FieldMap Map<String, Object> params);

    /**
     * Page length that GoodsApi puts in every item request.
     */
    int PAGE_SIZE = 20;
}
