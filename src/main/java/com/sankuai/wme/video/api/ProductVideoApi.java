/*
 * Holds the endpoint paths used by the request interfaces and VideoService, plus three helpers
 * that return the course, template and space requests.
 */
package com.sankuai.wme.video.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;

public final class ProductVideoApi {
    /**
     * Paths without a leading slash are resolved against the base URL's path.
     */
    public static final String DELETE_VIDEO_PATH = "api/product/video/deleteVideo";
    public static final String GET_ALL_PATH = "api/product/video/getAll";
    public static final String RELATE_PRODUCTS_PATH = "api/product/video/relateProducts";
    public static final String SAVE_PROPERTIES_PATH = "api/product/video/saveProperties";
    public static final String UNBIND_VIDEO_PATH = "api/product/video/unBindVideo";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A leading slash makes Retrofit resolve the path from the host root instead of appending it
     * to the base URL's path.
     */
    public static final String GET_COURSES_PATH = "/api/product/video/getCourses";
    public static final String GET_TEMPLATES_PATH = "/api/product/video/getTemplates";
    public static final String GET_SPACE_PATH = "/api/product/video/getSpace";
    public static final String UPLOAD_PATH = "api/product/video/upload";
    public static final String POI_OWNER_TYPE_PATH = "gw/bizproduct/v3/poi/r/getPoiOwnerType";

    static {
        Paladin.record(-3339007202726918336L);
    }

    /**
     * Each fetch method is static, so PatchProxy gets a null target. Unless a patch takes over,
     * the method builds the call from the VideoService that WMNetwork provides and returns the
     * Observable without subscribing to it, leaving threading and subscription to the caller.
     */
    public static Observable<VideoCourseResponse> fetchCourses() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d677229f564f57282d60aa7b7a9ab740", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d677229f564f57282d60aa7b7a9ab740");
        }
        return WMNetwork.getService(VideoService.class).getVideoCourse();
    }

    public static Observable<VideoTemplateResponse> fetchTemplates() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b522a41d03c077441f025e6548d6a025", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b522a41d03c077441f025e6548d6a025");
        }
        return WMNetwork.getService(VideoService.class).getVideoTemplate();
    }

    public static Observable<VideoSpaceResponse> fetchSpace() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c086d50c97fb511f0e192bb80b9af79a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c086d50c97fb511f0e192bb80b9af79a");
        }
        return WMNetwork.getService(VideoService.class).getVideoSpace();
    }
}
