/*
 * Callback invoked with a PrefetchData once a response is received.
 */
package com.meituan.android.data.prefetch.protocol;

public interface ResponseListener {

    void onResponseReceived(PrefetchData prefetchData);

}
