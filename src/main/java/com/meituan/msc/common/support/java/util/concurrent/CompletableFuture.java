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

    /**
     * Keeps stages made from this future of this type, so the methods below can return it.
     */
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new CompletableFuture<>();
    }

    /**
     * thenApply under the name the engine code calls it by.
     */
    public <U> CompletableFuture<U> a(java.util.function.Function<? super T, ? extends U> fn) {
        return (CompletableFuture<U>) thenApply(fn);
    }

    /**
     * handle under the name the engine code calls it by.
     */
    public <U> CompletableFuture<U> a(java.util.function.BiFunction<? super T, Throwable, ? extends U> fn) {
        return (CompletableFuture<U>) handle(fn);
    }

    /**
     * complete under the name the engine code calls it by.
     */
    public boolean g(T value) {
        return complete(value);
    }
}
