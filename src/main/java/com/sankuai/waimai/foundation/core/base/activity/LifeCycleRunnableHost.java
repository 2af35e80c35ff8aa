/*
 * Lets a host post runnables bound to its lifecycle, now or delayed, and clear them all.
 */
package com.sankuai.waimai.foundation.core.base.activity;

public interface LifeCycleRunnableHost {

    void postLifeCircleBoundRunnable(Runnable runnable);

    void postLifeCircleBoundRunnableDelayed(Runnable runnable, long uptimeMillis);

    void clearAllRunnable();

}
