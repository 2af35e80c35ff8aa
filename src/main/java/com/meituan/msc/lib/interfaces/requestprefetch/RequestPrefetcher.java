/*
 * Contract for binding a request prefetch task to a prefetcher. The task carries a non-null
 * request and result, accepts a replacement result and reports failure through a throwable.
 */
package com.meituan.msc.lib.interfaces.requestprefetch;

import android.support.annotation.NonNull;

public interface RequestPrefetcher {

    void bindTask(RequestPrefetchTask task);

    abstract class RequestPrefetchTask {

        public abstract void fail(Throwable error);

        @NonNull
        public abstract PrefetchRequest getRequest();

        @NonNull
        public abstract PrefetchResult getResult();

        public abstract void setResult(PrefetchResult result);

    }

}
