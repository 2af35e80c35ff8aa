package com.meituan.retrofit2.androidadapter;

/**
 * Result handed from a loader to its callbacks: either the loaded data or the error that stopped it.
 */
public final class LoadResult<D> {
    private final D data;
    private final Throwable error;

    public LoadResult(D data) {
        this(data, null);
    }

    public LoadResult(Throwable error) {
        this(null, error);
    }

    private LoadResult(D data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public D getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
