/*
 * Response returned by VideoService.getVideoCourse. Its data is an ArrayList of VideoCourseInfo,
 * typed by BaseResponse.
 */
package com.sankuai.wme.video.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.video.model.VideoCourseInfo;

import java.util.ArrayList;

public class VideoCourseResponse extends BaseResponse<ArrayList<VideoCourseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4587787937066902611L);
    }
}
