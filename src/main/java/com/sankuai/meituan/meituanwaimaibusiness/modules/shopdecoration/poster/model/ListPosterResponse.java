/*
 * Describes the paged poster-list response. WmBaseResponse is typed with PosterListData, which
 * Gson fills from JSON through the @SerializedName keys. The payload splits posters into valid and
 * invalid lists and flags whether another page exists. Each PosterItem holds one poster's
 * schedule, goods, ordering and status text as the server sends them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.WmBaseResponse;

import java.util.List;

/**
 * 海报列表的外层response
 */
public class ListPosterResponse extends WmBaseResponse<ListPosterResponse.PosterListData> {

     public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Either list is null when its key is missing, and hasMore then reads false.
     */
    public static final class PosterListData {
         public static ChangeQuickRedirect changeQuickRedirect;
        //合法的
        @SerializedName("validPosters")
        public List<PosterItem> validPosters;
        //不合法的
        @SerializedName("invalidPosters")
        public List<PosterItem> invalidPosters;
        //是否有更多数据
        @SerializedName("hasMore")
        public boolean hasMore;

        /**
         * Several keys are renamed on the way in: ctime becomes createTime, utime becomes
         * updateTime, and id becomes posterId.
         */
        public static class PosterItem {
             public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("startDay")
            public int startDay;
            @SerializedName("endDay")
            public int endDay;
            @SerializedName("startTime")
            public int startTime;
            @SerializedName("endTime")
            public int endTime;
            @SerializedName("ctime")
            public int createTime;
            @SerializedName("utime")
            public int updateTime;
            /**
             * Held as a long, the same type as the posterId parameters of the PosterService calls.
             */
            @SerializedName("id")
            public long posterId;
            @SerializedName("wmPoiId")
            public long wmPoiId;
            @SerializedName("picUrl")
            public String picUrl;
            @SerializedName("sequence")
            public int sequence;
            @SerializedName("spuCount")
            public int spuCount;
            /**
             * Kept as an int, like the valid field that PosterService.queryPoster and showPoster
             * send.
             */
            @SerializedName("valid")
            public int valid;
            /**
             * Goods ids arrive as one String and are not parsed into a list here.
             */
            @SerializedName("spuIds")
            public String spuIds;
            @SerializedName("status")
            public int status;
            @SerializedName("weeks")
            public String weeks;

            @SerializedName("statusDescribe")
            public String statusDescribe;      //海报状态描述
            @SerializedName("date")
            public String date;
            @SerializedName("time")
            public String time;
            @SerializedName("week")
            public String week;                //海报生效周期
        }
    }
}
