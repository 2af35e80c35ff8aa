package com.meituan.passport.handler;

import android.support.v4.app.FragmentActivity;

import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.resume.ActivityHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The resume steps of one request, made by HandlerChain: a failure goes to each step in turn;
 * the error a step gives back goes on to the next, and the first step that resumes ends it.
 */
final class ActivityHandlerChain<T> extends ActivityHandler<T> {
    final List<ActivityHandler<T>> steps = new ArrayList<>();

    ActivityHandlerChain(ActivityHandler<T> first) {
        super(first.getActivity());
    }

    @Override
    public Observable<T> resume(Throwable throwable) {
        Observable<T> result = Observable.error(throwable);
        for (ActivityHandler<T> step : steps) {
            result = result.onErrorResumeNext(step::resume);
        }
        return result;
    }

    @Override
    public Observable<T> errorResume(ApiException exception, FragmentActivity activity) {
        return resume(exception);
    }
}
