package com.dianping.nvnetwork;

/**
 * A {@link RequestHandler} that is also told when the request starts and how much of its body has
 * been sent.
 */
public interface FullRequestHandler extends RequestHandler {

    void onRequestStart(Request request);

    void onRequestProgress(Request request, int count, int total);
}
