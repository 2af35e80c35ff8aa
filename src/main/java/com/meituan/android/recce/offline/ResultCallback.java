/*
 * Callback interface that receives a non-null result once it is ready.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.NonNull;

public interface ResultCallback<T> {

    void onReady(@NonNull T instance);
}
