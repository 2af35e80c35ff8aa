/*
 * Unchecked exception that gathers route strings as it passes through handlers. wrap reuses an
 * existing RequestException or wraps any other throwable, and appends the route if it is
 * non-empty. handle wraps the same way but throws only when RequestUtils.isDebug() is true;
 * otherwise the wrapped exception is discarded.
 */
package com.meituan.android.recce.common.bridge.request.exception;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.common.bridge.request.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestException extends RuntimeException {

    static {
        Paladin.record(-9162771758538474510L);
    }

    public List<String> routes = new ArrayList<>();

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }

    public RequestException addRoute(String route) {
        // Null or empty routes are skipped, so handle(e) records no route.
        if (!TextUtils.isEmpty(route)) {
            routes.add(route);
        }
        return this;
    }

    public String getRoute() {
        // Uses List.toString: routes "a" then "b" give "[a, b]", and no routes give "[]".
        return routes.toString();
    }

    public static void handle(@NonNull Throwable e, String route) {
        RequestException exception = wrap(e, route);
        if (RequestUtils.isDebug()) {
            throw exception;
        }
    }

    public static void handle(@NonNull Throwable e) {
        handle(e, null);
    }

    public static void handle(@NonNull String s, @NonNull String route) {
        handle(new RequestException(s), route);
    }

    public static RequestException wrap(@NonNull Throwable e, String route) {
        if (e instanceof RequestException) {
            // Returning the same instance lets successive handlers extend one route list instead
            // of nesting causes.
            return ((RequestException) e).addRoute(route);
        }
        return new RequestException(e).addRoute(route);
    }
}
