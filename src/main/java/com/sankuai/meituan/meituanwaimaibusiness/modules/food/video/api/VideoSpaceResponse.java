/*
 * Response to getSpace, giving the total size, size limit and item count of stored videos.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class VideoSpaceResponse extends BaseResponse<VideoSpaceResponse.VideoGetSpace> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same three figures as GetAllProductVideoResponse.ProductVideoData, minus the video
     * list.
     */
    public static class VideoGetSpace implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public double sizeSum;
        public double sizeLimit;
        public long sumCount;
    }
}
