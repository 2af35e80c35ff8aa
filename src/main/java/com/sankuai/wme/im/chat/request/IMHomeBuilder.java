package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.chat.bean.AutoReplyResponse;
import com.sankuai.wme.im.chat.model.IMRight;

import rx.Observable;

/**
 * Requests of the IM home page: the rights popups and top tip, and the auto-send switch, as
 * IMApi's request methods call them. Their server paths are not in the sources: the paths are
 * written after the method names; no code calls those IMApi methods.
 */
public interface IMHomeBuilder {

    @POST("getRightUpgradePopups")
    Observable<BaseResponse<IMRight.IMRightUpgradePopups>> getRightUpgradePopups();

    @POST("getRightPopups")
    Observable<BaseResponse<IMRight.IMRgightPopups>> getRightPopups();

    @POST("getRightToptip")
    Observable<BaseResponse<IMRight.IMRightToptips>> getRightToptip();

    @FormUrlEncoded
    @POST("getAutoSendSwitch")
    Observable<AutoReplyResponse> getAutoSendSwitch(@Field("isOpen") int isOpen);
}
