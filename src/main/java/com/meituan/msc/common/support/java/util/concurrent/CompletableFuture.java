package com.meituan.msc.common.support.java.util.concurrent;

/**
 * The engine's CompletableFuture: the JDK's, under the name the engine code uses.
 */
public class CompletableFuture<T> extends java.util.concurrent.CompletableFuture<T> {

    public static <U> CompletableFuture<U> completedFuture(U value) {
        CompletableFuture<U> future = new CompletableFuture<>();
        future.complete(value);
        return future;
    }
}
