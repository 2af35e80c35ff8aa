/*
 * Callback contract notified with a non-null pid on start and on stop.
 */
package com.dianping.sdk.pike;

import android.support.annotation.NonNull;

public interface IPikeBaseCallback {
    void onStart(@NonNull String pid);
    void onStop(@NonNull String pid);
}
