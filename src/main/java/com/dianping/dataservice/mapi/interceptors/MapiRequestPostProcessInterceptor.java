/*
 * When the risk component is off, lets the BasicMApiRequest carried as the request tag rewrite the
 * outgoing request through its ProcessRequestHandler. With no such tag, no handler, a thrown error
 * or a null result, the original request goes on unchanged. Responses pass through untouched.
 */
package com.dianping.dataservice.mapi.interceptors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dianping.dataservice.mapi.BasicMApiRequest;
import com.dianping.dataservice.mapi.utils.MapiConfig;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public class MapiRequestPostProcessInterceptor extends BaseMapiInterceptor {

    public MapiRequestPostProcessInterceptor() {
        super("Mapi Force Sign");
    }

    @NonNull
    @Override
    public Request handleRequest(Request request) {
        // With the risk component on, no handler is applied at all.
        if (MapiConfig.get().isRiskComponentEnabled()) {
            return request;
        }

        BasicMApiRequest.ProcessRequestHandler processor = extractPostRequestProcessor(request);
        return applyPostRequestProcessor(request, processor);
    }

    @Nullable
    private BasicMApiRequest.ProcessRequestHandler extractPostRequestProcessor(@NonNull Request request) {
        Object tag = request.tag();
        // Only a BasicMApiRequest tag can supply a handler; any other tag, or none, gives null.
        if (tag instanceof BasicMApiRequest) {
            return ((BasicMApiRequest) tag).getProcessRequestHandler();
        }
        return null;
    }

    @NonNull
    private Request applyPostRequestProcessor(@NonNull Request request, @Nullable BasicMApiRequest.ProcessRequestHandler processor) {
        if (processor != null) {
            Request processedRequest = null;
            try {
                // Any throwable from the handler is printed and swallowed, and the request falls
                // back to the original.
                processedRequest = processor.processRequest(request);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (processedRequest != null) {
                return processedRequest;
            }
        }
        return request;
    }

    @NonNull
    @Override
    public Response handleResponse(Response response) {
        return response;
    }
}
