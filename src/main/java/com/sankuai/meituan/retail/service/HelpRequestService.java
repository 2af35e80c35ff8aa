/*
 * Fetches help content through form POSTs: a FAQ list by page source, and course answers by course
 * name.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface HelpRequestService {

    /**
     * Returns the concrete HelpResponse subclass rather than a parameterized BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/retail/system/faq/get")
    Observable<HelpResponse> getQuestionList(@Field("pageSource") int pageSource);

    /**
     * A null courseName leaves the field out of the request body.
     */
    @FormUrlEncoded
    @POST("api/retail/community/post/course/answer")
    Observable<CourseDetailHelpResponse> getCourseDetailQuestionList(@Field("courseName") String courseName);

}
