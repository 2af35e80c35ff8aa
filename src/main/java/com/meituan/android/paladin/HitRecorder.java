package com.meituan.android.paladin;

/**
 * Remembers which ids have already been recorded, so each one is reported once.
 */
public interface HitRecorder {

    /**
     * @return true if the id was added before (a filter may also answer true for an id it never saw)
     */
    boolean isHit(int filterId);

    void add(int filterId);
}
