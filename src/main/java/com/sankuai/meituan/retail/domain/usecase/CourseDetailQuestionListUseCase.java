/*
 * Loads the question list for one course and reports it to the BasePresenter3 callback. onRequest
 * passes the course id and tag from CourseDetailParams to HelpRequestManager, together with a new
 * QuestionListSubscriber. That subscriber copies the use case's callback when it is created. It
 * turns a reply with data into a CourseDetailResult sent through onResult, and turns a reply
 * without data, or an error, into onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.HelpRequestManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.service.CourseDetailHelpResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class CourseDetailQuestionListUseCase extends BasePresenter3<CourseDetailQuestionListUseCase.CourseDetailParams, CourseDetailQuestionListUseCase.CourseDetailResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9019595085433997331L);
    }

    private final class QuestionListSubscriber extends ResponseSubscriber<CourseDetailHelpResponse> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Snapshot of the outer callback, taken at construction; a callback assigned to the use
         * case later does not reach a subscriber that already exists.
         */
        public PresenterCallback<CourseDetailResult> callback;

        private QuestionListSubscriber() {
            Object[] objArr = {CourseDetailQuestionListUseCase.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If a redirect handles construction, the snapshot is never taken and this subscriber
            // reports nothing.
            if (PatchProxy.isSupport(objArr, this, redirect, false, "eebd7a052aed0d52e322f5de4c7eb72d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "eebd7a052aed0d52e322f5de4c7eb72d");
            } else {
                this.callback = CourseDetailQuestionListUseCase.this.callback;
            }
        }

        @Override
        public final void onSuccess(@NonNull CourseDetailHelpResponse courseDetailHelpResponse) {
            Object[] objArr = {courseDetailHelpResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "a9a228b93ea84dffcb72b4f22a49b036", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "a9a228b93ea84dffcb72b4f22a49b036");
            } else if (this.callback != null) {
                // A reply whose data is null counts as finished with nothing to show, so the
                // caller sees onComplete rather than a result wrapping empty data.
                if (courseDetailHelpResponse == null || courseDetailHelpResponse.data == null) {
                    this.callback.onComplete();
                } else {
                    this.callback.onResult(new CourseDetailResult(courseDetailHelpResponse));
                }
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper responseWrapper) {
            Object[] objArr = {responseWrapper};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "267fc550d7054be9c7a40b161dbd3725", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "267fc550d7054be9c7a40b161dbd3725");
                return;
            }
            // The base handler runs first; onComplete follows, so an error ends the request the
            // same way an empty reply does.
            super.handleError(responseWrapper);
            PresenterCallback<CourseDetailResult> presenterCallback = this.callback;
            if (presenterCallback != null) {
                presenterCallback.onComplete();
            }
        }
    }

    @Override
    public final void onRequest(@Nullable CourseDetailParams courseDetailParams) {
        Object[] objArr = {courseDetailParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9206aa46d99c11ced32da83129710b19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9206aa46d99c11ced32da83129710b19");
            return;
        }
        // Each request gets its own subscriber, which captures the callback current at this
        // moment.
        HelpRequestManager.getInstance().getCourseDetailQuestionList(courseDetailParams.courseId, courseDetailParams.tag, new QuestionListSubscriber());
    }

    public static final class CourseDetailResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the whole response, not only its data field; onSuccess builds this only when data
         * is non-null.
         */
        public CourseDetailHelpResponse response;

        public CourseDetailResult(CourseDetailHelpResponse courseDetailHelpResponse) {
            Object[] objArr = {courseDetailHelpResponse};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "7e50e8fe2385aae2301257d407a36624", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "7e50e8fe2385aae2301257d407a36624");
                return;
            }
            this.response = courseDetailHelpResponse;
        }

        private CourseDetailHelpResponse getResponse() {
            return response;
        }
    }

    public static final class CourseDetailParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String courseId;
        public String tag;

        /**
         * courseId selects the course; tag is passed to HelpRequestManager along with it.
         */
        public CourseDetailParams(String courseId, String tag) {
            this.courseId = courseId;
            this.tag = tag;
        }
    }
}
