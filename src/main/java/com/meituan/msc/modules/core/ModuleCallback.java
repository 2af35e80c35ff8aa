/*
 * Declares a single no-argument completion notification for module work.
 */
package com.meituan.msc.modules.core;

public interface ModuleCallback {
    void onComplete();
}
