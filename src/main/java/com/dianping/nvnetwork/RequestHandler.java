package com.dianping.nvnetwork;

/**
 * Callback of {@link NVNetworkService#exec(Request, RequestHandler)}: exactly one of the two
 * methods is called for each request that is not aborted.
 */
public interface RequestHandler {

    void onRequestFinish(Request request, Response response);

    void onRequestFailed(Request request, Response response);
}
