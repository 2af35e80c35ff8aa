package com.sankuai.wme.asg.util;

import android.graphics.RectF;

/**
 * onResult may fire on each poll whose rect changed. After onFail, the search polls no more.
 */
public interface ASGSearchManagerCallBack {

    /**
     * find rect success and try again
     *
     * @param nodeReg
     * @param rect
     */
    void onResult(String nodeReg, RectF rect);


    /**
     * find rect fail
     *
     * @param failReason
     * @param errorInfo
     * @param failRetryTime
     */
    void onFail(FailReason failReason, String errorInfo, Integer failRetryTime);

}
