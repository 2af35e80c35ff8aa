/*
 * Service interface with three POST calls that take no parameters, which is why none is marked
 * form-encoded. Each is reached through a ProductVideoApi fetch method.
 */
package com.sankuai.wme.video.api;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface VideoService {
    @POST(ProductVideoApi.GET_COURSES_PATH)
    public Observable<VideoCourseResponse> getVideoCourse();


    @POST(ProductVideoApi.GET_TEMPLATES_PATH)
    public Observable<VideoTemplateResponse> getVideoTemplate();


    @POST(ProductVideoApi.GET_SPACE_PATH)
    public Observable<VideoSpaceResponse> getVideoSpace();
}
