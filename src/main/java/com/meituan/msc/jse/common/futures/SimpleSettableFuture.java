package com.meituan.msc.jse.common.futures;

import com.meituan.android.recce.views.base.queue.RecceSimpleSettableFuture;

/**
 * A Future whose result is set once, from any thread, with set or setException; get blocks until
 * then. The same future as Recce's, under the name the MSC bridge uses.
 */
public class SimpleSettableFuture<T> extends RecceSimpleSettableFuture<T> {
}
