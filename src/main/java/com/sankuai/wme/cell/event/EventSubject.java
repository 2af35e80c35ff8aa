package com.sankuai.wme.cell.event;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A simple event channel: post delivers the event to the current subscribers of the observable;
 * events posted while nobody subscribes are dropped.
 */
public final class EventSubject<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void post(T event) {
        subject.onNext(event);
    }

    public Observable<T> asObservable() {
        return subject.asObservable();
    }

    public Observable<T> toObservable() {
        return subject.asObservable();
    }
}
