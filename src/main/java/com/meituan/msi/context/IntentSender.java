/*
 * A single-method contract that sends an Intent, taking a request-code source and a callback scene
 * that may be null.
 */
package com.meituan.msi.context;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.meituan.msi.bean.ListenerFactory;

public interface IntentSender {
    void sendIntent(Intent intent, ListenerFactory requestCodeGenerator, @Nullable CompatMRNScene callback);
}
