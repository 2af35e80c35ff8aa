/*
 * Single-method callback that an ActionCallbackSource holds, invoked once an action has completed.
 */
package com.sankuai.meituan.retail.framework.component.base;

public interface ActionCallback {
    void onComplete();
}
