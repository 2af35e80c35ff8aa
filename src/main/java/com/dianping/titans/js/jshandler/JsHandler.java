package com.dianping.titans.js.jshandler;

/**
 * Answers one JS bridge method.
 */
public interface JsHandler {

    /**
     * Where a bridge call comes from.
     */
    enum Source {
        MRN,
        THRID
    }

    void exec();
}
