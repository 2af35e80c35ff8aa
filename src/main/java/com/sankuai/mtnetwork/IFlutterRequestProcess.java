package com.sankuai.mtnetwork;

import java.util.concurrent.Executor;

/**
 * Host-side handling of Flutter network requests, looked up through ServiceLoader under
 * "request_process": the executor requests run on, and turning a failed request into an error
 * code that is reported and shown to the user.
 */
public interface IFlutterRequestProcess {

    Executor getExecutor();

    /**
     * Reports a failed request and returns the error code to append to the message shown, or
     * null/"" for none.
     */
    String recognizeCode(int statusCode, String response, String url, String method, String errMsg, Throwable throwable);
}
