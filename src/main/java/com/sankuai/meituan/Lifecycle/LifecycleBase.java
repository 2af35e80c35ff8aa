package com.sankuai.meituan.Lifecycle;

/**
 * Base of the application lifecycle managers.
 */
public abstract class LifecycleBase {
}
