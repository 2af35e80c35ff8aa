/*
 * Passes every request through the handler given at construction and returns responses unchanged.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.support.annotation.NonNull;

import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public class MapiRequestPreProcessInterceptor extends BaseMapiInterceptor {

    public BasicMApiRequest.ProcessRequestHandler preProcessor;

    public MapiRequestPreProcessInterceptor(BasicMApiRequest.ProcessRequestHandler preProcessor) {
        super("Mapi Pre Process");
        this.preProcessor = preProcessor;
    }

    @NonNull
    @Override
    public Request handleRequest(Request request) {
        // There is no null check: the handler must be set, its result is passed on as is, and
        // anything it throws propagates.
        return preProcessor.processRequest(request);
    }

    @NonNull
    @Override
    public Response handleResponse(Response response) {
        return response;
    }
}
