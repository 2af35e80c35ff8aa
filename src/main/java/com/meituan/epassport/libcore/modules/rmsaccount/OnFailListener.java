/*
 * Callback that receives the throwable when a sub-account request fails.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

public interface OnFailListener {
    void onError(Throwable th);
}
