/*
 * Receives the result of the assisted request-code call started by
 * AssistedLoginPresenter.checkAssisted and passes it to the presenter's view. Each reply is first
 * timed under sso_check_sociate_assisted from the start time captured before the request. A 200
 * reply is stored on the presenter as associateResponse, and its URL goes to the view. Any other
 * code, or a transport failure, reaches view.onError. The subscription is registered in the
 * presenter's disposables, so dispose() can cancel it.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.retrofit.KNetObserver;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;

import io.reactivex.disposables.Disposable;

public final class AssistedCheckObserver extends KNetObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AssistedLoginPresenter presenter;
    /**
     * SystemClock.uptimeMillis() value taken in checkAssisted just before subscribing; every
     * reportTiming call here measures from it.
     */
    public final long mStartTime;

    public AssistedCheckObserver(AssistedLoginPresenter assistedLoginPresenter, long j) {
        this.presenter = assistedLoginPresenter;
        this.mStartTime = j;
    }

    // Typed form of onResult; not called.
    private void handleResult(AssociateAssistedRequestCodeResponseVO associateAssistedRequestCodeResponseVO) {
        LoginEventTracker.reportTiming("sso_check_sociate_assisted", associateAssistedRequestCodeResponseVO.getCode(), this.mStartTime);
        try {
            if (associateAssistedRequestCodeResponseVO.getCode() == 200) {
                CommonUtils.logMessage("CommonWebPresenter", "checkAssisted url=" + associateAssistedRequestCodeResponseVO.getData().getUrl());
                this.presenter.associateResponse = associateAssistedRequestCodeResponseVO;
                this.presenter.view.getAssistCode(associateAssistedRequestCodeResponseVO.getData().getUrl());
                return;
            }
            this.presenter.view.onError(associateAssistedRequestCodeResponseVO.getCode(), associateAssistedRequestCodeResponseVO.getMsg());
            CommonUtils.logMessage("CommonWebPresenter", "checkAssisted code=" + associateAssistedRequestCodeResponseVO.getCode());
        } catch (Exception e) {
            LoginEventTracker.reportTiming("sso_check_sociate_assisted", 2, this.mStartTime);
            CommonUtils.logException(e);
        }
    }

    @Override
    public final void onResult(Object result) {
        AssociateAssistedRequestCodeResponseVO associateAssistedRequestCodeResponseVO = (AssociateAssistedRequestCodeResponseVO) result;
        // Timing is reported with the server code before branching; if the body below then throws,
        // the catch reports a second time with code 2.
        LoginEventTracker.reportTiming("sso_check_sociate_assisted", associateAssistedRequestCodeResponseVO.getCode(), this.mStartTime);
        try {
            if (associateAssistedRequestCodeResponseVO.getCode() == 200) {
                CommonUtils.logMessage("CommonWebPresenter", "checkAssisted url=" + associateAssistedRequestCodeResponseVO.getData().getUrl());
                // Must be assigned before getAssistCode is called, because loginAssisted reads
                // associateResponse.getData().getTicket() directly, so a view that starts the
                // login from inside this callback depends on the value already being set.
                this.presenter.associateResponse = associateAssistedRequestCodeResponseVO;
                this.presenter.view.getAssistCode(associateAssistedRequestCodeResponseVO.getData().getUrl());
                return;
            }
            // A non-200 reply passes the server's code and message straight to the view and stores
            // nothing, so any earlier associateResponse stays in place.
            this.presenter.view.onError(associateAssistedRequestCodeResponseVO.getCode(), associateAssistedRequestCodeResponseVO.getMsg());
            CommonUtils.logMessage("CommonWebPresenter", "checkAssisted code=" + associateAssistedRequestCodeResponseVO.getCode());
        } catch (Exception e) {
            // Reached when, for example, getData() is null on a 200 reply or a view callback
            // throws; the view is not notified, only timing code 2 is reported and the exception
            // is logged.
            LoginEventTracker.reportTiming("sso_check_sociate_assisted", 2, this.mStartTime);
            CommonUtils.logException(e);
        }
    }

    @Override
    public final void onFailure(String str) {
        // Transport failure: the incoming message is ignored, and the view gets code -1 with a
        // fixed network-disconnected text; timing uses code 3.
        LoginEventTracker.reportTiming("sso_check_sociate_assisted", 3, this.mStartTime);
        this.presenter.view.onError(-1, "网络已断开，请连接后重试");
    }

    @Override
    public final void onStart(Disposable disposable) {
        // Adds the subscription to the presenter's shared CompositeDisposable, so
        // BasePresenter2.dispose() cancels it together with other pending calls.
        this.presenter.disposables.add(disposable);
    }
}
