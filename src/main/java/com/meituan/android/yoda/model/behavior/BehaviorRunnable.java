/*
 * Shared stateless Runnable whose run calls BehaviorJsonUtil.execute, so callers can post one
 * reused instance.
 */
package com.meituan.android.yoda.model.behavior;

public final class BehaviorRunnable implements Runnable {

    public static final BehaviorRunnable INSTANCE = new BehaviorRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        BehaviorJsonUtil.execute();
    }
}
