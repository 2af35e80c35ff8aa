/*
 * Event bus shared through one lazily created instance: post pushes any object into one subject,
 * and observeType gives subscribers a stream filtered to one class. PublishSubject delivers only
 * events posted after a subscriber joins and replays nothing earlier.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxEventBus {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2460250410928128481L);
    }

    /**
     * The serialized wrapper makes onNext calls from several threads arrive one at a time.
     */
    public final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    //线程安全的单例
    public volatile static RxEventBus instance;

    public static RxEventBus getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bcaed01ef27a1ade1c6464271f5db301", 4611686018427387904L)) {
            return (RxEventBus) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bcaed01ef27a1ade1c6464271f5db301");
        }
        // Double-checked locking: the volatile field keeps another thread from seeing a partly
        // built instance, and the inner check stops two threads from both creating one.
        if (null == instance) {
            synchronized (RxEventBus.class) {
                if (null == instance) {
                    instance = new RxEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 推送事件
     */
    public final void post(Object o) {
        // Events posted while nobody is subscribed are not delivered to later subscribers.
        subject.onNext(o);
    }

    /**
     * 订阅指定类型的事件
     */
    public <T> Observable<T> observeType(Class<T> type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "9e0716763447070ad6489c0cc418ef8c", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "9e0716763447070ad6489c0cc418ef8c");
        }
        // ofType passes instances of type, subclasses included, and events the subscriber has not
        // yet consumed are buffered under backpressure.
        return subject.ofType(type).onBackpressureBuffer();
    }
}
