/*
 * Receiver callback through which an implementer is handed an Intent to handle.
 */
package com.meituan.passport.unlock;

import android.content.Intent;

import com.meituan.passport.ReceiverCallbackRegistry;

public interface UnlockListener extends ReceiverCallbackRegistry.ReceiverCallback {
    void handleIntent(Intent intent);
}
