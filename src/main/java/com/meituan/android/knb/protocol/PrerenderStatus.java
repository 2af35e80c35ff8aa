package com.meituan.android.knb.protocol;

/**
 * State of a page's prerender: none requested, waiting to start, running, finished (SUCCESS or
 * FAILED), or USED once the prerendered page has been shown.
 */
public enum PrerenderStatus {
    NO_PRERENDER,
    WAITING,
    ACTIVE,
    SUCCESS,
    FAILED,
    USED
}
