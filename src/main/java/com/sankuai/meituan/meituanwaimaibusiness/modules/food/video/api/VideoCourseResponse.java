/*
 * Response to the getCourses call in VideoService; BaseResponse's payload is a list of
 * VideoCourseInfo entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoCourseInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class VideoCourseResponse extends BaseResponse<ArrayList<VideoCourseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
