/*
 * Response to the getAll request, whose payload bundles the video list with the count and size
 * figures beside it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import android.annotation.SuppressLint;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductVideo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

//商品下的视频列表信息
@SuppressLint("SerializableCheck")
public class GetAllProductVideoResponse extends BaseResponse<GetAllProductVideoResponse.ProductVideoData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serializable, so the payload can be passed around whole once parsed.
     */
    public static class ProductVideoData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Video entries for the product; nothing in this class guards against it being null when
         * absent from the reply.
         */
        public List<WmProductVideo> wmProductVideos;
        public long sumCount;
        /**
         * sizeSum and sizeLimit are doubles, while sumCount is a long, matching the same three
         * fields in VideoSpaceResponse.VideoGetSpace.
         */
        public double sizeSum;
        public double sizeLimit;
    }
}
