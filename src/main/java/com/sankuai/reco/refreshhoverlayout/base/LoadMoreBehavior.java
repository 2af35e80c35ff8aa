package com.sankuai.reco.refreshhoverlayout.base;

/**
 * A footer behavior that pulls up to load more; the footer view drives it through these calls.
 */
public interface LoadMoreBehavior {
    /** true: a full pull starts loading; false (nothing more to load): the footer settles back. */
    void setAutoLoad(boolean autoLoad);

    /** Ends loading and settles the footer back out of view. */
    void release();

    void setLoadStateListener(LoadStateListener listener);

    /** Whether a pull may start at all. */
    void setLoadMoreReady(boolean ready);
}
