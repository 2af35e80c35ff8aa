// Stand-in for com.dianping.mainboard.MainBoardBundle: MainBoard's shared key-value store with per-key change streams (not the original).
package com.dianping.mainboard;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Values are kept as given, null included. Each put is also emitted on the key's stream; a
 * stream only delivers values put after subscribing.
 */
public final class MainBoardBundle {
    private static final MainBoardBundle INSTANCE = new MainBoardBundle();

    private final Map<String, Object> data = new HashMap<>();
    private final Map<String, PublishSubject<Object>> subjects = new HashMap<>();

    public static MainBoardBundle getInstance() {
        return INSTANCE;
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> getObservable(String key) {
        return (Observable<T>) (Observable<?>) subject(key);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        PublishSubject<Object> s;
        synchronized (this) {
            data.put(key, value);
            s = subject(key);
        }
        s.onNext(value);
    }

    private PublishSubject<Object> subject(String key) {
        PublishSubject<Object> s = subjects.get(key);
        if (s == null) {
            s = PublishSubject.create();
            subjects.put(key, s);
        }
        return s;
    }
}
