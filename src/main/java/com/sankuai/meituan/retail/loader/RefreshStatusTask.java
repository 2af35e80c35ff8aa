/*
 * Runs on the UI thread and re-renders the observer's loader badge through the static refresh
 * entry point.
 */
package com.sankuai.meituan.retail.loader;

public final class RefreshStatusTask implements Runnable {
    public final PoiInfoObserver observer;

    public RefreshStatusTask(PoiInfoObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        OpenGateRetailLoader.refreshAuditStatus(observer.loader);
    }
}
