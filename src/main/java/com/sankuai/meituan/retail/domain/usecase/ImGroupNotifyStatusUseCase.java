/*
 * Fetches the notification status of all IM groups with one service call that takes no parameters,
 * and wraps the returned list in an ImGroupNotifyStatusResult. createObservable only casts its
 * request to EmptyRequest and then calls IMService.batchNotifyStatus through WMNetwork. transform
 * takes response.data as a List and stores it unchanged. The private wrapResult and
 * requestNotifyStatus repeat these two bodies with typed signatures.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.ImAllGroupMsgNotifyStatusVO;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

/**
 * 批量查询群消息通知状态
 */
public final class ImGroupNotifyStatusUseCase extends UseCaseWithResponse {
    /**
     * Asks for the notification status of all IM groups in one request. The base class calls
     * createObservable and transform.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(787314945394584259L);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse response) {
        // The unchecked cast to List lets a null data field through as a result whose statusList
        // is null. A payload that is not a List throws ClassCastException here.
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8329ff06d86ff1d1cf8839ed0a2ba7cd", 4611686018427387904L)
                ? (ImGroupNotifyStatusResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8329ff06d86ff1d1cf8839ed0a2ba7cd")
                : new ImGroupNotifyStatusResult((List) response.data);
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast throws ClassCastException if a caller passes any other Request2 type, even
        // though the request is never read afterwards. A null request passes the cast.
        Object[] objArr = {(EmptyRequest) request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // batchNotifyStatus takes no arguments, so each call asks for every group at once and
        // nothing from the request can narrow it.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f78cb4d23d7c76d8006a3c619d26b26a", 4611686018427387904L)
                ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f78cb4d23d7c76d8006a3c619d26b26a")
                : WMNetwork.getService(IMService.class).batchNotifyStatus();
    }

    public ImGroupNotifyStatusUseCase(String str) {
        // The tag goes to UseCaseWithResponse before the patch check, so a patched constructor
        // cannot skip that step.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0804aa40c4e26355f0bb87b2944983e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0804aa40c4e26355f0bb87b2944983e3");
        }
    }

    /**
     * This shares a patch key with transform, so a patch for that key covers both.
     */
    @Nullable
    private ImGroupNotifyStatusResult wrapResult(@NonNull BaseResponse<List<ImAllGroupMsgNotifyStatusVO>> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8329ff06d86ff1d1cf8839ed0a2ba7cd", 4611686018427387904L)) {
            return (ImGroupNotifyStatusResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8329ff06d86ff1d1cf8839ed0a2ba7cd");
        }
        return new ImGroupNotifyStatusResult(baseResponse.data);
    }

    /**
     * Shares its patch key with createObservable, so a patch installed for that key answers both.
     * The request argument is never read.
     */
    @Nullable
    private Observable<BaseResponse<List<ImAllGroupMsgNotifyStatusVO>>> requestNotifyStatus(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f78cb4d23d7c76d8006a3c619d26b26a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f78cb4d23d7c76d8006a3c619d26b26a");
        }
        return WMNetwork.getService(IMService.class).batchNotifyStatus();
    }

    /**
     * Carries the response list to the callback with no copying or filtering.
     */
    public static final class ImGroupNotifyStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored by reference without a null check, so it is null whenever response.data was null.
         * Later changes to the original list also show through this field.
         */
        public List<ImAllGroupMsgNotifyStatusVO> statusList;

        public ImGroupNotifyStatusResult(List<ImAllGroupMsgNotifyStatusVO> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58401a4ed117b1a8e40e39ba016e3674", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58401a4ed117b1a8e40e39ba016e3674");
            } else {
                this.statusList = list;
            }
        }
    }
}
