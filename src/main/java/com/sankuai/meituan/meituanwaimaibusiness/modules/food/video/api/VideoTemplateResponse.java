/*
 * Response to the getTemplates call in VideoService; BaseResponse's payload is a list of
 * VideoTemplateInfo entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoTemplateInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class VideoTemplateResponse extends BaseResponse<ArrayList<VideoTemplateInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
