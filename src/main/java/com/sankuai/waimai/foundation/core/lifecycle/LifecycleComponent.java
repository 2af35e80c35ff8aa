package com.sankuai.waimai.foundation.core.lifecycle;

/**
 * A lifecycle part that ServiceLoader hands out under a key ("DoAttachLifecycle",
 * "SafeGuardLifecycle"). Callers only list them; a SafeGuardLifecycle part also implements
 * Application.ActivityLifecycleCallbacks.
 */
public interface LifecycleComponent {
}
