/*
 * Sends a request and returns its reply as an Observable, and close ends the channel.
 */
package com.meituan.msc.dev.devtools.debugger;

import rx.Observable;

public interface RequestChannel<T, R> {
    Observable<R> sendRequest(T request);

    void close();
}
