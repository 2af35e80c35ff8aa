/*
 * Generic callback that receives a non-null Result2 holding the outcome.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.NonNull;

import com.meituan.android.recce.result.Result2;

/**
 * 结果回调
 */
public interface ResultCallback2<T> {
    void onResult(@NonNull Result2<T> result);
}
