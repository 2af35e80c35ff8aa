package com.sankuai.meituan.mtlive.player.library;

/**
 * Asked by BaseMTPlayer before an automatic retry; returning false stops the retry.
 */
public interface RetryListener {

    boolean shouldRetry(boolean isHappenlyError);
}
