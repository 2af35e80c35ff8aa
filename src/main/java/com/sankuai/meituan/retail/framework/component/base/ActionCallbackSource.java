/*
 * Contract for objects that accept an ActionCallback, or null, and report the completion of an
 * action through it.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.support.annotation.Nullable;

public interface ActionCallbackSource {
    void setActionCallback(@Nullable ActionCallback callback);
}
