/*
 * Response model for the report detail request. Its data payload is a ReportDetail, which groups
 * the reported comment item with a Report record and an Audit record. The nested classes are
 * Serializable holders with public fields and no logic, so nothing here checks or converts the
 * values the server sends.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiComment;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportDetailResponse extends BaseResponse<ReportDetailResponse.ReportDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class Audit implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public String describe;
        public String result;
        /**
         * An int code set by the server; this class never interprets it.
         */
        public int state;
    }

    public static class Report implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Picture references kept as strings, in the order the server lists them.
         */
        public ArrayList<String> picList;
        public String date;
        public String content;
        public int code;
        public String remark;
    }

    public static class ReportDetail implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Audit audit;
        public PoiComment.PoiCommentItem comment;
        public Report report;
    }

    static {
        Paladin.record(6987128113952683572L);
    }
}
