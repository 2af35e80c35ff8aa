/*
 * Callback contract pairing an opt-in flag with delivery of a request and its preloaded response.
 */
package com.dianping.dataservice.buff;

import com.dianping.dataservice.Request;
import com.dianping.dataservice.Response;

public interface IBuffPreloadDataObserver<T extends Request, R extends Response> {

    boolean isBuffPreloadEnabled();

    void onBuffPreloadDataReceived(T request, R response);
}
