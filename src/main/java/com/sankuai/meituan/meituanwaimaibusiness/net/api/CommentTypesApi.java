package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.GetCommentStaticsService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.CommentStatistic;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentListResponse;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentTypesResponse;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;

import java.util.HashMap;

import rx.Observable;

/**
 * Static helpers for the comment screens: the comment tabs, one page of a comment list and the
 * comment statistics. tag is the network tag the request is kept under.
 */
public final class CommentTypesApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface CommentTypesService {
        @POST(ApiPaths.COMMENT_TYPES)
        Observable<CommentTypesResponse> request();
    }

    public interface CommentListService {
        @FormUrlEncoded
        @POST(ApiPaths.COMMENT_USER)
        Observable<CommentListResponse> request(@FieldMap HashMap<String, String> params);
    }

    public static void requestCommentTypes(String tag, ResponseCallback<CommentTypesResponse> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(CommentTypesService.class).request(), callback, tag);
    }

    /**
     * params are the list's form fields (commType, commOption, hasContent, pageNum, pageSize and,
     * for a bad-comment list, negType).
     */
    public static void getCommentList(String tag, HashMap<String, String> params, ResponseCallback<CommentListResponse> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(CommentListService.class).request(params), callback, tag);
    }

    public static void requestCommentStatistics(String tag, Activity activity, ResponseCallback<BaseResponse<CommentStatistic>> callback) {
        WMNetwork.sendRequest(WMNetwork.getService(GetCommentStaticsService.class).request(), callback, tag);
    }
}
