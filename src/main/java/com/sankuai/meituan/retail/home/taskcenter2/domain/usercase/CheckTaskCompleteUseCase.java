/*
 * Wraps the completeDialog request for one task as a use case. The caller passes a
 * CompleteMessageParams carrying the task group and task id. createObservable turns it into the
 * Retrofit call through WMNetwork, and transform wraps the returned BaseResponse's data in a
 * CompleteMessageResult. Each private step first asks PatchProxy whether a patch replaces it, and
 * if so returns the patched result instead of running its own body. No state is kept between calls
 * apart from the name handed to the superclass.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.usercase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CompleteMessageBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.service.TaskCenterService2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class CheckTaskCompleteUseCase extends UseCaseWithResponse {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1134979793419108069L);
    }

    public CheckTaskCompleteUseCase(String name) {
        super(name);
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "3545e8dff0cf16291928e1a77cf900eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "3545e8dff0cf16291928e1a77cf900eb");
            return;
        }
    }

    @Nullable
    private CompleteMessageResult toResult(@NonNull BaseResponse<CompleteMessageBean> baseResponse) {

        // When a patch is active it supplies the result; otherwise the response's data is wrapped
        // unchanged, so a response without a payload yields a result whose message is null, not a
        // null result.
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "14cf680435d5987fda7a02fbc54e61ec", 4611686018427387904L)) {
            return (CompleteMessageResult) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "14cf680435d5987fda7a02fbc54e61ec");
        } else {
            return new CompleteMessageResult(baseResponse.data);
        }
    }

    @Nullable
    private Observable<BaseResponse<CompleteMessageBean>> requestCompleteTask(@Nullable CompleteMessageParams completeMessageParams) {
        if (PatchProxy.isSupport(new Object[]{completeMessageParams}, this, changeQuickRedirect, false, "c3261e59f56bf2f837ac79d78dc14e9c", 4611686018427387904L)) {
            return (Observable<BaseResponse<CompleteMessageBean>>)
                    PatchProxy.accessDispatch(new Object[]{completeMessageParams}, this, changeQuickRedirect, false, "c3261e59f56bf2f837ac79d78dc14e9c");
        } else {
            // Null params produce a null Observable instead of a request; otherwise both ids are
            // sent as the taskGroupId and taskId form fields.
            return completeMessageParams == null ? null : WMNetwork.getService(TaskCenterService2.class).checkTaskComplete(completeMessageParams.taskGroupId,completeMessageParams.taskId);
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return toResult(baseResponse);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // The request must be a CompleteMessageParams or null; any other Request2 makes this cast
        // throw ClassCastException.
        return requestCompleteTask((CompleteMessageParams) request2);
    }

    public static final class CompleteMessageParams implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Copies both ids exactly as given; no range check is made, so zero or negative ids are
         * sent unchanged.
         */
        public CompleteMessageParams(long groupID, long taskId) {
            this.taskGroupId = groupID;
            this.taskId = taskId;
        }


        public long taskGroupId;
        public long taskId;
    }

    public static final class CompleteMessageResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CompleteMessageResult(CompleteMessageBean message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "81cbae8a315f11cf4fbf7da8813d6258", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "81cbae8a315f11cf4fbf7da8813d6258");
            } else {
                this.message = message;
            }
        }

        public CompleteMessageBean message;
    }
}
