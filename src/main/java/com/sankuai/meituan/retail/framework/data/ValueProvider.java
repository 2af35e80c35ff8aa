/*
 * Produces a string from ProductJsEngine's initialize() in two ways: loadCurrentValue runs it
 * synchronously through loadValue, and observeValue wraps the same call in an RxJava Observable.
 * Both paths turn any exception into a logged error and an empty string, so callers never get an
 * exception or an onError from here. Each method first asks PatchProxy whether a patch handles it
 * and, if one does, returns that result instead of running the body.
 */
package com.sankuai.meituan.retail.framework.data;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ValueProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2211832040057712759L);
    }

    /**
     * Runs on whatever thread calls it, so the caller waits for the whole initialize() call. It
     * passes the application context from AppEnv to loadValue.
     */
    public static String loadCurrentValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ee8e8f4bef8fa069e9312f0914fc827",
                4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                true, "8ee8e8f4bef8fa069e9312f0914fc827") : loadValue(AppEnv.getApplication());
    }

    // Reads the value on the engine's executor and delivers it on the main thread.
    public static Observable<String> observeValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Observable.create is lazy: initialize() runs only when the Observable is subscribed, and
        // each subscription runs it again. The executor given to subscribeOn is fetched from
        // ProductJsEngine when observeValue itself is called, not at subscription time.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "badd967d97dc70f86b334e85ab14e0be",
                4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                true, "badd967d97dc70f86b334e85ab14e0be") : Observable.create(new Observable.OnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Starts empty so that a failed initialize() still emits "" followed by
                // onCompleted, never onError.
                String str = "";
                try {
                    str = ProductJsEngine.getInstance().initialize();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                // The check comes after initialize() returns, so a subscriber that unsubscribed
                // while the engine was working gets nothing.
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(str);
                    subscriber.onCompleted();
                }
            }

            private void emitValue(Subscriber<? super String> subscriber) {
                String str = "";
                try {
                    str = ProductJsEngine.getInstance().initialize();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
                if (subscriber != null && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(str);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor)).observeOn(
                AndroidSchedulers.mainThread());
    }

    /**
     * The body never uses the context; it is only handed to PatchProxy as the method argument.
     */
    private static String loadValue(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d6a07895434b280d3db31a5994906bdc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2,
                    true, "d6a07895434b280d3db31a5994906bdc");
        }
        // Failures are logged through logError here, while observeValue uses logException; either
        // way the result is an empty string.
        try {
            return ProductJsEngine.getInstance().initialize();
        } catch (Exception e) {
            AppLogger.logError(e);
            return "";
        }
    }
}
