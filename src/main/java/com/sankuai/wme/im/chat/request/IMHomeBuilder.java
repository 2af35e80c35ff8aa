package com.sankuai.wme.im.chat.request;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.chat.bean.AutoReplyResponse;
import com.sankuai.wme.im.chat.model.IMRight;

import rx.Observable;

/**
 * Requests of the IM home page: the rights popups and top tip, and the auto-send switch, as
 * IMApi's request methods call them. Their server paths are not in the sources, so none is given
 * here; no code calls those IMApi methods.
 */
public interface IMHomeBuilder {

    Observable<BaseResponse<IMRight.IMRightUpgradePopups>> getRightUpgradePopups();

    Observable<BaseResponse<IMRight.IMRgightPopups>> getRightPopups();

    Observable<BaseResponse<IMRight.IMRightToptips>> getRightToptip();

    Observable<AutoReplyResponse> getAutoSendSwitch(int isOpen);
}
