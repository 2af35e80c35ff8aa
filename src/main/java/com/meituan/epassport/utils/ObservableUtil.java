/*
 * RxJava 1 helpers that attach an asynchronously fetched fingerprint and uuid to a request, pass
 * only the first item of a source per timer tick, wrap a synchronous call as an Observable, wire a
 * clear button to an EditText, and run a 60-second countdown. The two parameter helpers chain:
 * asyncAppendParams gives appendParams a function that writes both values into the shared
 * BizInitParams from AccountGlobal. It then returns the request, so the request is subscribed only
 * after both values have arrived.
 */
package com.meituan.epassport.utils;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.epassport.base.BaseSchedulerProvider;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AsyncFetchParam;
import com.meituan.epassport.constants.BizInitParams;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;

public class ObservableUtil {

    /**
     * Callbacks for rxCountDown: onStart runs synchronously on the calling thread before the timer
     * exists, and onBeating receives the remaining seconds on the ui scheduler.
     */
    public interface CountDownListener {
        void onStart();

        void onBeating(Integer time);
    }

    public static <R> Observable<R> appendParams(
            Func2<String, String, Observable<R>> fetchUserFunc) {

        // combineLatest emits only once both the fingerprint and uuid observables have emitted,
        // and again whenever either emits a new value, each time producing a new inner observable;
        // flatMap subscribes to each one and merges their results.
        return Observable.combineLatest(
                AsyncFetchParam.getInstance().fingerPrintRequestObservable(),
                AsyncFetchParam.getInstance().uuidRequestObservable(),
                fetchUserFunc
        ).flatMap(new Func1<Observable<R>, Observable<R>>() {
            @Override
            public Observable<R> call(Observable<R> accountServiceReplyObservable) {
                return accountServiceReplyObservable;
            }
        });
    }

    public static <T> Observable<T> asyncAppendParams(Observable<T> observable) {

        return appendParams(new Func2<String, String, Observable<T>>() {
            @Override
            public Observable<T> call(String fingerPrint, String uuid) {
                // The global params object is changed in place, so anything that reads it later
                // sees these values; the caller's observable itself is returned unchanged.
                BizInitParams bizInitParams = AccountGlobal.INSTANCE.getAccountParams();
                bizInitParams.setFingerPrint(fingerPrint);
                bizInitParams.setUuid(uuid);

                return observable;
            }
        });
    }

    /**
     * 发射间隔时间内的第一个
     */
    public static <T, R> Observable<T> onceInInterval(Observable<T> source, Observable<R> timer) {
        // Timer ticks become a counter: map gives 1 per tick, scan turns that into 1, 2, 3…, and
        // startWith(0) supplies an index at subscription so source items before the first tick are
        // not dropped by withLatestFrom. Each item is paired with the current index, and
        // distinctUntilChanged on the index lets only the first item per index through. Example: a
        // and b before the first tick and c after it give (a,0), (b,0), (c,1), so a and c are
        // emitted.
        return source.withLatestFrom(timer.map(new Func1<R, Integer>() {
            @Override
            public Integer call(R r) {
                return 1;
            }
        }).scan(new Func2<Integer, Integer, Integer>() {
            @Override
            public Integer call(Integer i1, Integer i2) {
                return i1 + 1;
            }
        }).startWith(0), new Func2<T, Integer, Pair<T, Integer>>() {
            @Override
            public Pair<T, Integer> call(T t, Integer integer) {
                return new Pair<>(t, integer); // (object, order index)
            }
        }).distinctUntilChanged(new Func1<Pair<T, Integer>, Object>() {
            @Override
            public Object call(Pair<T, Integer> tIntegerPair) {
                return tIntegerPair.second;
            }
        }).map(new Func1<Pair<T, Integer>, T>() {
            @Override
            public T call(Pair<T, Integer> tIntegerPair) {
                return tIntegerPair.first;
            }
        });
    }

    /**
     * func is not called until subscription and runs on the subscribing thread, since no scheduler
     * is applied here. Anything it throws goes to onError. If the subscriber has already
     * unsubscribed, func is not called at all.
     */
    public static <T> Observable<T> async(final Func0<T> func) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        T res = func.call();
                        subscriber.onNext(res);
                        subscriber.onCompleted();
                    } catch (Throwable e) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    public static void handleClearBtn(final View clearBtn,
                                      Observable<CharSequence> phoneOrEmailChangeObs,
                                      Observable<Boolean> focusChangeObs) {
        // The button is visible only while the text is non-empty and the field is focused. Nothing
        // is set until both observables have emitted at least once.
        Observable.combineLatest(
                phoneOrEmailChangeObs.map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence);
                    }
                }),
                focusChangeObs,
                new Func2<Boolean, Boolean, Integer>() {
                    @Override
                    public Integer call(Boolean hasContent, Boolean isFocused) {
                        return hasContent && isFocused ? View.VISIBLE : View.GONE;
                    }
                }
        ).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer visibility) {
                clearBtn.setVisibility(visibility);
            }
        });
    }

    /**
     * Every click on clearBtn empties the EditText.
     */
    public static void handleClearBtnClick(View clearBtn, final EditText editText) {
        RxView.clicks(clearBtn).subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        editText.setText("");
                    }
                });
    }

    public static void rxCountDown(BaseSchedulerProvider schedulerProvider, @NonNull final CountDownListener countDownListener) {
        countDownListener.onStart();
        // The first tick comes after 2 seconds and later ticks come every second. Tick 0 maps to
        // 60 and tick 60 maps to 0, at about 62 seconds. takeUntil emits the 0 and then completes,
        // so onBeating gets 61 calls, from 60 down to 0. onBackpressureDrop discards ticks the ui
        // thread cannot keep up with.
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return 60 - aLong.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return integer == 0;
                    }
                })
                .onBackpressureDrop()
                .observeOn(schedulerProvider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer time) {
                        countDownListener.onBeating(time);
                    }
                });
    }
}
