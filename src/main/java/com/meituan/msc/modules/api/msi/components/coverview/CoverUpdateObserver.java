package com.meituan.msc.modules.api.msi.components.coverview;

/**
 * Told when a cover view's content changed, so its host can refresh the cover.
 */
public interface CoverUpdateObserver {
    void onCoverUpdate();
}
