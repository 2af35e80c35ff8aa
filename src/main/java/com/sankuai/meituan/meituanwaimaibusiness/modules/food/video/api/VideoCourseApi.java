package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;

/**
 * Static entry points for the video space, template and course requests of VideoService. Each
 * call looks the service up again; with RxJava 1 nothing is sent until the Observable is
 * subscribed (callers pass it to WMNetwork.request).
 */
public class VideoCourseApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Observable<VideoSpaceResponse> getVideoSpace() {
        return WMNetwork.getService(VideoService.class).getVideoSpace();
    }

    public static Observable<VideoTemplateResponse> getVideoTemplate() {
        return WMNetwork.getService(VideoService.class).getVideoTemplate();
    }

    public static Observable<VideoCourseResponse> getVideoCourse() {
        return WMNetwork.getService(VideoService.class).getVideoCourse();
    }
}
