/*
 * Declares one POST call with no parameters to the ScreenShotUrls.labelIdPath endpoint; its reply
 * arrives as an Rx Observable of the wrapped label model.
 */
package com.sankuai.meituan.retail.common.screenshot.service;

import com.sankuai.meituan.retail.common.screenshot.bean.ScreenShotLabelModel;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RetailScreenShotService {

    // 获取截图相关的标签信息
    @POST(ScreenShotUrls.labelIdPath)
    Observable<BaseResponse<ScreenShotLabelModel>> getScreenshotsLabelId();
}
