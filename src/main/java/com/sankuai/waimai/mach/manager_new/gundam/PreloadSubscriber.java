/*
 * Receives the preload response and passes it to the manager. It is applied at once if
 * isUpdatePending is true, and otherwise stored as pendingResponse for the constructor's
 * background task to apply after its scan.
 */
package com.sankuai.waimai.mach.manager_new.gundam;

import rx.Subscriber;

/**
 * 预加载执行完毕后处理得到的结果
 */
public final class PreloadSubscriber extends Subscriber {
    private final GundamBundleManager manager;

    public PreloadSubscriber(GundamBundleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to GundamUpdateResponse, so any other type throws
        // ClassCastException.
        handleResponse((GundamUpdateResponse) o);
    }

    private void handleResponse(GundamUpdateResponse response) {
        if (manager.isUpdatePending()) {
            // 本地扫描已完成，直接处理
            manager.applyUpdateResponse(response);
        } else {
            // 暂存，待本地扫描完成后处理
            manager.setPendingResponse(response);
        }
    }
}
