/*
 * Response for the get-all call. Its data is ProductVideoData, which carries the product video
 * list together with the size limit, size sum and count figures.
 */
package com.sankuai.wme.video.api;

import android.annotation.SuppressLint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.wmproductapi.data.WmProductVideo;

import java.io.Serializable;
import java.util.List;

@SuppressLint("SerializableCheck")
public class GetAllProductVideoResponse extends BaseResponse<GetAllProductVideoResponse.ProductVideoData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2582186818850819147L);
    }

    /**
     * Static nested class, so an instance needs no enclosing response; it holds the same three
     * figures as VideoSpaceResponse.VideoGetSpace plus the video list.
     */
    public static class ProductVideoData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<WmProductVideo> wmProductVideos;
        public double sizeLimit;
        public double sizeSum;
        public long sumCount;
    }
}
