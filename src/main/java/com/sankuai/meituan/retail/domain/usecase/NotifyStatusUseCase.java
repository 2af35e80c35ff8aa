/*
 * Fetches group-message notify statuses over the network for a group id and session key and wraps
 * them for the presenter layer. createObservable builds the request Observable from
 * NotifyStatusParams, and transform turns the BaseResponse into a NotifyStatusResult holding the
 * response's data list.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgNotifyStatusVO;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class NotifyStatusUseCase extends UseCaseWithResponse {
    static {
        Paladin.record(6844857386986421077L);
    }

    /**
     * The constructor is private, so instances can only be made inside this class; the tag goes to
     * UseCaseWithResponse.
     */
    private NotifyStatusUseCase(String tag) {
        super(tag);
    }

    /**
     * Typed form of transform: the response's data list is wrapped as it is, even when null.
     */
    @Nullable
    private NotifyStatusResult toResult(@NonNull BaseResponse<List<ImGroupMsgNotifyStatusVO>> baseResponse) {
        return new NotifyStatusResult(baseResponse.data);
    }

    @Nullable
    private Observable<BaseResponse<List<ImGroupMsgNotifyStatusVO>>> convertParams(@Nullable NotifyStatusParams notifyStatusParams) {
        if (notifyStatusParams != null) {
            return WMNetwork.getService(IMService.class).queryNotifyStatus(notifyStatusParams.groupId, notifyStatusParams.sessionKey);
        }
        return null;
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // The raw response's data is cast to the notify-status list, and null data gives a result
        // whose list is null.
        return new NotifyStatusResult((List<ImGroupMsgNotifyStatusVO>) baseResponse.data);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        NotifyStatusParams params = (NotifyStatusParams) request;
        // A null request returns null instead of an Observable, so no network call is made.
        // Otherwise the group id and session key go straight to IMService.queryNotifyStatus.
        return params != null ? WMNetwork.getService(IMService.class).queryNotifyStatus(params.groupId, params.sessionKey) : null;
    }

    public static final class NotifyStatusParams implements BasePresenter3.Request2 {
        public final long groupId;
        public final String sessionKey;

        /**
         * The constructor is private, so parameters can only be built within NotifyStatusUseCase.
         */
        private NotifyStatusParams(long groupId, String sessionKey) {
            this.groupId = groupId;
            this.sessionKey = sessionKey;
        }
    }

    public static final class NotifyStatusResult implements BasePresenter3.Response2 {
        /**
         * Holds the same list object as the response rather than a copy.
         */
        public List<ImGroupMsgNotifyStatusVO> notifyStatusList;

        public NotifyStatusResult(List<ImGroupMsgNotifyStatusVO> list) {
            this.notifyStatusList = list;
        }
    }
}
