/*
 * Contract for views that expose a CoverUpdateObserver, which CoverViewUtils.notifyCoverUpdate
 * calls, plus a custom-callout flag.
 */
package com.meituan.msc.modules.api.msi.components.coverview;

public interface CoverView {
    CoverUpdateObserver getCoverUpdateObserver();

    boolean isCustomCallOutView();

    void setCoverUpdateObserver(CoverUpdateObserver coverUpdateObserver);

    void setIsCustomCallOutView(boolean customCallOutView);
}
