/*
 * Fetches the task-center bubble reminder: createObservable supplies the network call, and
 * transform wraps each BaseResponse's data in a BubbleRemindResult. Every method and constructor
 * here first asks PatchProxy whether a redirect is registered on changeQuickRedirect. If one is,
 * its result is returned and the local body is skipped.
 */
package com.sankuai.meituan.retail.home.taskcenter.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.taskcenter.domain.bean.TaskCenterBubbleRemindBean;
import com.sankuai.meituan.retail.home.taskcenter.domain.service.TaskCenterService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class BubbleRemindUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3090207090374460827L);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b183a11a0b2e405fac5c15bf57b737a", 4611686018427387904L)) {
            return (BubbleRemindResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b183a11a0b2e405fac5c15bf57b737a");
        }
        return new BubbleRemindResult((TaskCenterBubbleRemindBean) baseResponse.data);
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse
    @Nullable
    public final Observable createObservable(BasePresenter3.Request2 request) {
        // The cast runs before the redirect check, so a request that is not an EmptyRequest throws
        // ClassCastException, while null passes. The request is not used otherwise.
        Object[] objArr = {(EmptyRequest) request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2315ed72662e775941e949f5820d2f7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2315ed72662e775941e949f5820d2f7");
        }
        // Calls the bubble reminder endpoint on the object WMNetwork.a returns for
        // TaskCenterService.
        return WMNetwork.a(TaskCenterService.class).getTaskCenterBubblesRemind();
    }

    /**
     * The redirect check can only follow super(str); with or without a redirect the constructor
     * does nothing more.
     */
    public BubbleRemindUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4708a1c719006c3fc38ae54b2a386beb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4708a1c719006c3fc38ae54b2a386beb");
        }
    }

    /**
     * Response wrapper that carries the bubble bean produced by transform.
     */
    public static final class BubbleRemindResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TaskCenterBubbleRemindBean remindBean;

        public BubbleRemindResult(TaskCenterBubbleRemindBean taskCenterBubbleRemindBean) {
            Object[] objArr = {taskCenterBubbleRemindBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c3fc85df42d2ff737910b5f4e6d801d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c3fc85df42d2ff737910b5f4e6d801d");
            } else {
                // Assigned only when no redirect handled the constructor; otherwise remindBean
                // stays null.
                this.remindBean = taskCenterBubbleRemindBean;
            }
        }
    }
}
