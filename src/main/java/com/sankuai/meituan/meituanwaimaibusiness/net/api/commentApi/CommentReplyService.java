/*
 * Declares the comment reply call. Each map entry is sent as a form-encoded field in a POST to
 * api/comment/reply/v2, and the parsed CommentReplyResponse arrives through an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface CommentReplyService {
    @FormUrlEncoded
    @POST("api/comment/reply/v2")
    Observable<CommentReplyResponse> request(@FieldMap HashMap<String, String> hashMap);
}
