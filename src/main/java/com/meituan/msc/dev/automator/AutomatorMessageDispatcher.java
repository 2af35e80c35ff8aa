/*
 * Adds a dispatch entry point, taking a possibly null app id and a raw message, to
 * AutomatorCallback.
 */
package com.meituan.msc.dev.automator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.msc.modules.devtools.automator.AutomatorCallback;

public interface AutomatorMessageDispatcher extends AutomatorCallback {

    void dispatch(@Nullable String appId, @NonNull String message);

}
