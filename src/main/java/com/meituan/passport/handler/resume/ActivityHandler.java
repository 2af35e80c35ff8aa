package com.meituan.passport.handler.resume;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;

import java.lang.ref.WeakReference;

import rx.Observable;

/**
 * Resumes a request that failed with a server error, for the activity it runs in (held
 * weakly): errorResume gives the stream that replaces the failed one (e.g. the result of a
 * verification, or the error again). Other errors, or a gone activity, end the request.
 */
public abstract class ActivityHandler<T> {
    private final WeakReference<FragmentActivity> activityRef;

    public ActivityHandler(FragmentActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public FragmentActivity getActivity() {
        return activityRef.get();
    }

    public abstract Observable<T> errorResume(ApiException exception, FragmentActivity activity);

    public Observable<T> resume(Throwable throwable) {
        FragmentActivity activity = getActivity();
        if (throwable instanceof ApiException && activity != null && !activity.isFinishing()) {
            return errorResume((ApiException) throwable, activity);
        }
        return Observable.error(throwable);
    }
}
