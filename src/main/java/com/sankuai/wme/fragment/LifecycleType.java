package com.sankuai.wme.fragment;

/**
 * Events a list fragment hands to its LifecycleAware listeners: the view lifecycle, the pull to
 * refresh and the load of the next page.
 */
public enum LifecycleType {
    ON_CREATE_VIEW,
    ON_START,
    ON_RESUME,
    ON_STOP,
    ON_DESTROY_VIEW,
    ON_REFRESH,
    ON_LOADMORE
}
