package com.sankuai.wme.label;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Transformers for the label requests: work runs on the io scheduler and results arrive on the
 * main thread; the progress variants show the loading indicator while the request runs and hide
 * it when it ends or is unsubscribed.
 */
public final class ComposeTransformers {

    private ComposeTransformers() {
    }

    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> withProgress(final ProgressView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                final Action0 hide = new Action0() {
                    @Override
                    public void call() {
                        view.hideProgress();
                    }
                };
                return onMain(observable)
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                view.showProgress(R.string.loading);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(hide)
                        .doOnUnsubscribe(hide);
            }
        };
    }

    /**
     * Shows the activity's loading dialog when it is a BaseActivity; otherwise only switches
     * threads.
     */
    public static <T> Observable.Transformer<T, T> forActivity(final Activity activity) {
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            return withProgress(new ProgressView() {
                @Override
                public void showProgress(int message) {
                    baseActivity.showProgress(message);
                }

                @Override
                public void hideProgress() {
                    baseActivity.hideProgress();
                }
            });
        }
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return onMain(observable);
            }
        };
    }

    public static <T> Observable.Transformer<T, T> bindToHost(ActivityHost host) {
        return forActivity(host.getActivity());
    }
}
