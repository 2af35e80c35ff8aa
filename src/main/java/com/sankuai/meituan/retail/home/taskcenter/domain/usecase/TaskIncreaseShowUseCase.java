/*
 * Queries whether an increase display type should be shown. A ShowTypeParams request carries the
 * increaseType value into createObservable, which calls the queryCreaseShowType endpoint.
 * transform wraps the returned TaskIncreaseShowType in a ShowTypeResult. Except for
 * ShowTypeParams, each constructor and method first asks PatchProxy about a redirect on
 * changeQuickRedirect, and if one exists it returns that result instead of running the local body.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskIncreaseShowType;
import com.sankuai.meituan.retail.home.taskcenter.domain.service.TaskCenterService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class TaskIncreaseShowUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(759024161976575528L);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast happens before the redirect check, so a request of another type throws
        // ClassCastException. A null request passes the cast but throws NullPointerException when
        // increaseType is read below.
        ShowTypeParams showTypeParams = (ShowTypeParams) request;
        Object[] objArr = {showTypeParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb1088477fb3b5948f8f758f7022604e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb1088477fb3b5948f8f758f7022604e");
        }
        // For example, a request built as new ShowTypeParams(3) sends increaseType=3 as the form
        // field.
        return WMNetwork.a(TaskCenterService.class).queryCreaseShowType(showTypeParams.increaseType);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9733361b5bd1b5ed6b8b0a7f4c09004a", 4611686018427387904L)) {
            return (ShowTypeResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9733361b5bd1b5ed6b8b0a7f4c09004a");
        }
        // There is no null check on data, so null data gives a ShowTypeResult with a null
        // showType, and callers must check it before calling isShow(). The local path never
        // returns null.
        return new ShowTypeResult((TaskIncreaseShowType) baseResponse.data);
    }

    public TaskIncreaseShowUseCase(String str) {
        // The redirect check can only follow super(str); with or without a redirect the
        // constructor does nothing more.
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4658c192f43820509b0fdfb2c8148926", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4658c192f43820509b0fdfb2c8148926");
        }
    }

    /**
     * Request object for createObservable; unlike the other types here, its constructor has no
     * redirect check.
     */
    public static final class ShowTypeParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int increaseType;

        public ShowTypeParams(int i) {
            this.increaseType = i;
        }
    }

    public static final class ShowTypeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TaskIncreaseShowType showType;

        public ShowTypeResult(TaskIncreaseShowType taskIncreaseShowType) {
            Object[] objArr = {taskIncreaseShowType};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "182482d6ad069ae6760c986aa095ca7c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "182482d6ad069ae6760c986aa095ca7c");
            } else {
                // Set only on the local path; when a redirect handles the constructor, showType
                // stays null.
                this.showType = taskIncreaseShowType;
            }
        }
    }
}
