package com.meituan.passport.converter;

import android.support.v4.app.FragmentManager;

import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.handler.exception.BaseExceptionHandler;
import com.meituan.passport.handler.resume.ActivityHandler;
import com.meituan.passport.utils.LogUtils3;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs one passport request given as an Observable: while it runs, a loading dialog with
 * loadingRes shows in the fragment manager (when one is set); a failure goes first to
 * resumeHandler, which may resume the request, then to errorHandler; the result goes to the
 * callback on the main thread.
 */
public final class RequestBuilder<T> {
    public Observable<T> observable;
    public ActivityHandler<T> resumeHandler;
    public BaseExceptionHandler errorHandler;
    public SuccessCallback<T> callback;
    public FragmentManager fragmentManager;
    /** String resource of the loading dialog's message; 0 for none. */
    public int loadingRes;

    public static <T> RequestBuilder<T> create() {
        return new RequestBuilder<>();
    }

    public RequestBuilder<T> withFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public RequestBuilder<T> withCallback(SuccessCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public void execute() {
        if (observable == null) {
            return;
        }
        Observable<T> request = observable;
        if (resumeHandler != null) {
            request = request.onErrorResumeNext(resumeHandler::resume);
        }
        if (fragmentManager != null && loadingRes != 0) {
            ProgressDialogFragment.show(fragmentManager, loadingRes);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dismissLoading();
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }, error -> {
                    dismissLoading();
                    Throwable left = errorHandler != null ? errorHandler.handleError(error) : error;
                    if (left != null) {
                        LogUtils3.log("RequestBuilder.execute", "unhandled error", String.valueOf(left));
                    }
                }, this::dismissLoading);
    }

    private void dismissLoading() {
        if (fragmentManager != null) {
            ProgressDialogFragment.dismiss(fragmentManager);
        }
    }
}
