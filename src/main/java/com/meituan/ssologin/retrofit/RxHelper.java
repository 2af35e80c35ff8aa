package com.meituan.ssologin.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.utils.CommonUtils;

import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:RxJava
 */
public class RxHelper {
    static {
        Paladin.record(-9211237034633355812L);
    }

    /**
     * Description: 单个Obserable提交
     *
     * @param subscribeThread Rx线程
     * @param observeThread   Rx线程
     * @param iBaseView       IBaseView
     * @param delayHide       是否延时隐藏菊花框
     * @param <T>             泛型
     * @return 数据流
     */

    public static final <T> ObservableTransformer<T, T> singleModeThread(final Scheduler subscribeThread,
                                          final Scheduler unSubscribeThread, final Scheduler observeThread, final IBaseView iBaseView, final boolean delayHide) {
        // All three overloads run NetExceptionHandler.HttpResponseFunc first and then the same
        // operator sequence. They differ only in the schedulers used and in how progress is
        // handled.
        return new ObservableTransformer<T, T>() {
            @Override
            public final ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new NetExceptionHandler.HttpResponseFunc<T>())
                        .retry(1L)
                        .subscribeOn(subscribeThread)
                        .unsubscribeOn(unSubscribeThread)
                        .observeOn(observeThread)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // A null view skips the progress display, so callers may pass null
                                // to run the request silently.
                                if (iBaseView != null) {
                                    iBaseView.showProgress();
                                }
                            }
                        })
                        .observeOn(observeThread)
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Both the error callback and the per-value callback hide
                                // progress. A stream that emits several values therefore hides it
                                // several times.
                                hideProgress(iBaseView, delayHide);
                            }
                        })
                        .observeOn(observeThread)
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public void accept(T value) throws Exception {
                                hideProgress(iBaseView, delayHide);
                            }
                        })
                        .observeOn(observeThread);
            }
        };
    }

    /**
     * Description: 不显示进度的提交
     *
     * @return 数据流
     */

    public static final <T> ObservableTransformer<T, T> singleModeThread() {
        // Same chain with empty callbacks: nothing is shown or hidden.
        return new ObservableTransformer<T, T>() {
            @Override
            public final ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new NetExceptionHandler.HttpResponseFunc<T>())
                        .retry(1L)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public void accept(T value) throws Exception {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * Description: 提交
     *
     * @param iBaseView IBaseView
     * @param <T>       泛型
     * @return 数据流
     */

    public static final <T> ObservableTransformer<T, T> singleModeThread(final IBaseView iBaseView) {
        // This overload always hides progress with the delay.
        return new ObservableTransformer<T, T>() {
            @Override
            public final ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onErrorResumeNext(new NetExceptionHandler.HttpResponseFunc<T>())
                        .retry(1L)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                if (iBaseView != null) {
                                    iBaseView.showProgress();
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideProgress(iBaseView, true);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<T>() {
                            @Override
                            public void accept(T value) throws Exception {
                                hideProgress(iBaseView, true);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * Description:隐藏dialog
     *
     * @param mBaseView IBaseView
     * @param delay     是否延时隐藏
     */
    private static void hideProgress(final IBaseView mBaseView, boolean delay) {
        // With no view there is nothing to hide, and nothing is posted.
        if (mBaseView == null) {
            return;
        }
        if (!delay) {
            // Runs on the calling thread, and any exception from hideProgress propagates to the
            // caller.
            mBaseView.hideProgress();
        } else {
            // Posting to the main looper runs the hide on the UI thread whatever thread the caller
            // is on, 500 ms later. Exceptions from the delayed hide are logged, not thrown.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        mBaseView.hideProgress();
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                }
            }, 500);
        }

    }

}
