/*
 * A runtime exception that collects route strings, plus static helpers that wrap any Throwable
 * into it and throw it only when NetworkUtils2.isEnabled() is true. Otherwise the wrapped
 * exception is dropped without a trace. wrap reuses an existing NeoException, so routes accumulate
 * on one instance as it passes through several handle calls.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.exception;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.parallel.networkrequest.utils.NetworkUtils2;

import java.util.ArrayList;
import java.util.List;

public class NeoException extends RuntimeException {

    static {
        Paladin.record(-5920966785101781521L);
    }

    /**
     * Routes are kept in the order they are added. addRoute skips null or empty routes, so this
     * list may stay empty.
     */
    public List<String> routes = new ArrayList<>();

    public NeoException(String message) {
        super(message);
    }

    public NeoException(String message, Throwable cause) {
        super(message, cause);
    }

    @SuppressWarnings("unused")
    public NeoException(Throwable cause) {
        super(cause);
    }

    @SuppressWarnings("UnusedReturnValue")
    public NeoException addRoute(String route) {
        if (!TextUtils.isEmpty(route)) {
            routes.add(route);
        }
        return this;
    }

    /**
     * Uses List.toString. For example, routes "a" and "b" give "[a, b]", and no routes give "[]".
     */
    public String getRoute() {
        return routes.toString();
    }

    /**
     * The throwable is always wrapped, so a NeoException passed in gains the route even when
     * nothing is thrown. It is thrown only when NetworkUtils2.isEnabled() returns true; otherwise
     * the call returns normally.
     */
    public static void handle(@NonNull Throwable throwable, String route) {
        NeoException neoThrowable = wrap(throwable, route);
        if (NetworkUtils2.isEnabled()) {
            throw neoThrowable;
        }
    }

    public static void handle(@NonNull Throwable throwable) {
        handle(throwable, null);
    }

    public static void handle(@NonNull String e, @NonNull String route) {
        handle(new NeoException(e), route);
    }

    /**
     * A NeoException is returned as the same instance with the route appended. Any other throwable
     * becomes the cause of a new NeoException.
     */
    public static NeoException wrap(@NonNull Throwable throwable, String route) {
        if (throwable instanceof NeoException) {
            ((NeoException) throwable).addRoute(route);
            return (NeoException) throwable;
        }
        return new NeoException(throwable).addRoute(route);
    }
}
