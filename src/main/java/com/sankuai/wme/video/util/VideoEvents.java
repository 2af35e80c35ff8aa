package com.sankuai.wme.video.util;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * In-process notice that a product video finished uploading. Screens that list the shop's videos
 * subscribe to uploaded() to refresh.
 */
public final class VideoEvents {

    private static final PublishSubject<Object> UPLOADED = PublishSubject.create();

    private VideoEvents() {
    }

    public static void notifyUploaded() {
        UPLOADED.onNext(new Object());
    }

    public static Observable<Object> uploaded() {
        return UPLOADED.asObservable();
    }
}
