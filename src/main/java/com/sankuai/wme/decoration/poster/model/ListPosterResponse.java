/*
 * Maps the poster query reply into a page that splits posters into valid and invalid lists, plus a
 * hasMore flag for paging. It is the result type of PosterService.queryPoster. @SerializedName
 * lets several fields carry names that differ from their JSON keys, so renaming a Java field is
 * harmless, while changing an annotation string breaks parsing of that key.
 */
package com.sankuai.wme.decoration.poster.model;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.decoration.model.WmBaseResponse;

import java.util.List;

public class ListPosterResponse extends WmBaseResponse<ListPosterResponse.ListPosterPage> {

    public static final class ListPosterPage {
        @SerializedName("invalidPosters")
        public List<PosterItem> invalidPosters;
        @SerializedName("validPosters")
        public List<PosterItem> validPosters;
        @SerializedName("hasMore")
        public boolean hasMore;

        public static final class PosterItem {
            /**
             * The JSON key id lands in posterId and wmPoiId in shopId; ctime and utime below
             * likewise fill createTime and updateTime.
             */
            @SerializedName("id")
            public long posterId;
            @SerializedName("wmPoiId")
            public long shopId;
            @SerializedName("picUrl")
            public String picUrl;
            @SerializedName("spuIds")
            public String spuIds;
            @SerializedName("templateId")
            public long templateId;
            @SerializedName("spuCount")
            public int spuCount;
            @SerializedName("sequence")
            public int sequence;
            @SerializedName("status")
            public int status;
            @SerializedName("date")
            public String date;
            /**
             * The reply names these startDay and startTime, while addPoster sends the same kind of
             * values under beginDay and beginTime, and sends the days as long.
             */
            @SerializedName("startDay")
            public int startDay; // 生效开始日期
            @SerializedName("endDay")
            public int endDay; // 生效结束日期
            @SerializedName("startTime")
            public int startTime; // 生效开始时间
            @SerializedName("endTime")
            public int endTime; // 生效结束时间
            @SerializedName("time")
            public String time;
            @SerializedName("week")
            public String week; // 生效星期表述
            @SerializedName("weeks")
            public String weeks; // 生效星期
            /**
             * Sent under the same key, valid, that queryPoster uses for its status argument.
             */
            @SerializedName("valid")
            public int valid;
            @SerializedName("statusDescribe")
            public String statusDescribe;
            @SerializedName("templateInputTextInfo")
            public String templateInputTextInfo;
            @SerializedName("picSource")
            public int picSource;
            @SerializedName("timeShowStatus")
            public int timeShowStatus;
            @SerializedName("ctime")
            public int createTime;
            @SerializedName("utime")
            public int updateTime;
        }
    }
}
