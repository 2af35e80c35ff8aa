package com.sankuai.wme.wmproductapi;

import android.content.Context;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import rx.Observable;

/**
 * Product requests of the sensor (mock order) screen, sent through WMNetwork under the caller's
 * tag. The server path is not in the sources: it is written after the method's name.
 */
public final class ProductApiManager {

    private static final ProductApiManager INSTANCE = new ProductApiManager();

    private ProductApiManager() {
    }

    public static ProductApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * One page of the products under a tag, in the given sort order.
     */
    public void fetchSpuList(String tag, Context context, long tagId, int sortKey, int pageNum, int pageSize,
                             ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(SpuListService.class).fetchSpuList(tagId, sortKey, pageNum, pageSize),
                callback, tag);
    }

    /**
     * The path follows the method name (the original path is not in the sources).
     */
    public interface SpuListService {
        @FormUrlEncoded
        @POST("fetchSpuList")
        Observable<BaseResponse<ArrayList<WmProductSpuVo>>> fetchSpuList(@Field("tagId") long tagId,
                                                                          @Field("sortKey") int sortKey,
                                                                          @Field("pageNum") int pageNum,
                                                                          @Field("pageSize") int pageSize);
    }
}
