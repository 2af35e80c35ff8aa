package com.dianping.titans.js;

import android.content.Context;

/**
 * Answers one JS bridge call: the handler reports success, failure or an intermediate action
 * with a result of type T, and can reach the page that made the call.
 */
public interface IJSHandlerDelegate<T> {

    JsHost getJsHost();

    Context getContext();

    void successCallback(T result);

    void failCallback(T result);

    void actionCallback(T result);
}
