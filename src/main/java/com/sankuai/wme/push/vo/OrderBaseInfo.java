/*
 * Pairs an order view id with a count, and turns a JSON array string into a list of these objects
 * off the caller's thread. getOrderDetails returns an Observable that does nothing until it is
 * subscribed. Each subscription parses the captured content again, emits exactly one value (the
 * list or null), then completes. Parse errors never reach onError.
 */
package com.sankuai.wme.push.vo;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@Keep
public class OrderBaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6195799786102170603L);
    }

    public long wmOrderViewId;
    public int num;

    public static Observable<List<OrderBaseInfo>> getOrderDetails(final String content) {
        Object[] objArr = {content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7e0d1ceb7a207238797af4152f990667", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7e0d1ceb7a207238797af4152f990667");
        }
        // subscribeOn(Schedulers.io()) runs the parsing, and the onNext and onCompleted calls, on
        // an RxJava io thread. Results arrive on that thread unless the subscriber adds observeOn.
        return Observable.create(new Observable.OnSubscribe<List<OrderBaseInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Subscriber<? super List<OrderBaseInfo>> subscriber) {
                Object[] objArr2 = {subscriber};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "046c9d84b5187048c499bb4fa2d38ca3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "046c9d84b5187048c499bb4fa2d38ca3");
                } else {
                    List<OrderBaseInfo> arrayList = null;
                    // Null or empty content skips parsing and emits null, not an empty list.
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // The anonymous TypeToken subclass carries the generic
                            // List<OrderBaseInfo> type, which a plain class literal would lose to
                            // erasure.
                            arrayList = (List) JsonUtils2.fromJson(content, new TypeToken<List<OrderBaseInfo>>() {
                            }.getType());
                        } catch (Exception e) {
                            // A parse failure is logged and swallowed. arrayList stays null, so
                            // the stream still emits null and completes.
                            AppLogger.logThrowableWithTag(e);
                        }
                    }
                    subscriber.onNext(arrayList);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
