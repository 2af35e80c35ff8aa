package com.meituan.msc.mmpviews.scroll.custom.prerender;

/**
 * Receives the failures of the view operations prepared for one list position, instead of
 * letting them throw.
 */
public interface PositionedErrorReporter {

    /**
     * The list position the reported operations belong to.
     */
    int getPosition();

    void reportError(Throwable e, Object... params);
}
