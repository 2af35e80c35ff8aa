/*
 * Single-method callback that receives a non-null Result2 when a library load finishes or fails.
 */
package com.meituan.android.recce.so;

import android.support.annotation.NonNull;

import com.meituan.android.recce.result.Result2;

public interface SoResultCallback<T> {
    void onResult(@NonNull Result2<T> result);
}
