/*
 * Runs requests synchronously, by callback or as an Observable, with cancellation and an
 * availability check.
 */
package dianping.com.remoteshark;

import rx.Observable;

public interface SharkService {
    Response2 execute(Request2 request);

    void executeAsync(Request2 request, SharkCallback callback);

    boolean isAvailable();

    void cancel(Request2 request);

    void cancelAll();

    Observable<Response2> observe(Request2 request);
}
