package com.meituan.msc.modules.manager;

/**
 * Marks an object that lives as a module of an MSC runtime (a page or its parts) and is reached
 * through the runtime's module registry.
 */
public interface ManagedModule {
}
