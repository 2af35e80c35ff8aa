/*
 * Response returned by VideoService.getVideoTemplate. Its data is an ArrayList of
 * VideoTemplateInfo, typed by BaseResponse.
 */
package com.sankuai.wme.video.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.video.model.VideoTemplateInfo;

import java.util.ArrayList;

public class VideoTemplateResponse extends BaseResponse<ArrayList<VideoTemplateInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2417208260663031338L);
    }
}
