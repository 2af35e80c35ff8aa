/*
 * Groups three parameterless POSTs for video space, templates and courses; their paths begin with
 * a slash, unlike the builders' paths.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface VideoService {

    @POST("/api/product/video/getSpace")
    Observable<VideoSpaceResponse> getVideoSpace();

    @POST("/api/product/video/getTemplates")
    Observable<VideoTemplateResponse> getVideoTemplate();

    @POST("/api/product/video/getCourses")
    Observable<VideoCourseResponse> getVideoCourse();
}
