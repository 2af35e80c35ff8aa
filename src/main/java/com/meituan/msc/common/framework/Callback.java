// Stand-in for the MSC engine's result callback (outside SDK absent from the tree; not the original).
package com.meituan.msc.common.framework;

/**
 * Told once how an MSC request ended: with its result, with a failure, or cancelled.
 */
public interface Callback<T> {

    void onSuccess(T result);

    void onFail(String message, Exception e);

    void onCancel();
}
