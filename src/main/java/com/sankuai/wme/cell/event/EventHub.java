/*
 * Keeps two lazily created RxJava subjects for values of type T: a PublishSubject that delivers
 * only items sent after a subscriber joins, and a BehaviorSubject that also replays its latest
 * item to each new subscriber. The getters create a subject on first call, but the publish methods
 * never create one, so an item published before the matching getter has run is dropped. publish
 * also skips emitting while the PublishSubject has no observers. Each method first asks PatchProxy
 * whether a redirect applies and, if so, hands the call to PatchProxy.accessDispatch and returns
 * its result.
 */
package com.sankuai.wme.cell.event;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public final class EventHub<T> {
    /**
     * Static, so it is shared by every EventHub; it stays null unless assigned elsewhere, and each
     * method passes it to PatchProxy.isSupport.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until getPublishObservable runs; publish reads it but never creates it.
     */
    public PublishSubject<T> publishSubject;
    public BehaviorSubject<T> behaviorSubject;

    static {
        Paladin.record(4333048766065386579L);
    }

    private Observable<T> getPublishObservable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect applies, the dispatched result is returned and the lazy creation below
        // is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "5af21dbefdd300c3fffeeb9e30c0f3d0",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5af21dbefdd300c3fffeeb9e30c0f3d0");
        }
        // Creating the subject once and reusing it lets every subscriber share one stream, so one
        // publish reaches all of them.
        if (publishSubject == null) {
            publishSubject = PublishSubject.create();
        }
        return publishSubject;
    }

    private Observable<T> getBehaviorObservable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6c60428cdf24525d63dbe1a7d04649d0",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6c60428cdf24525d63dbe1a7d04649d0");
        }
        if (behaviorSubject == null) {
            behaviorSubject = BehaviorSubject.create();
        }
        return behaviorSubject;
    }

    private void publish(T t) {
        Object[] args = {t};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "794ed6ed0bbf28d3280291b5cda8ca18",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "794ed6ed0bbf28d3280291b5cda8ca18");
            return;
        }
        // An item sent with no observers is discarded, not buffered, so a subscriber that joins
        // later never sees it.
        if (publishSubject != null && publishSubject.hasObservers()) {
            publishSubject.onNext(t);
        }
    }

    public ConnectableObservable<T> connectableSubject;

    private void publishToBehavior(T t) {
        Object[] args = {t};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7c5241ff7940bfa3889b7a7bdc00ef54",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c5241ff7940bfa3889b7a7bdc00ef54");
            return;
        }
        // Unlike publish, there is no observer check: BehaviorSubject keeps the latest item and
        // replays it when a subscriber arrives later.
        if (behaviorSubject == null) {
            return;
        }

        behaviorSubject.onNext(t);
    }
}
