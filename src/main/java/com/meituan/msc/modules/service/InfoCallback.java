/*
 * Callback that reports a runtime's identity: onInfo receives a RuntimeInfoResult holding id,
 * start time and source, or null.
 */
package com.meituan.msc.modules.service;

import android.support.annotation.NonNull;

import javax.annotation.Nullable;

public interface InfoCallback {

    void onInfo(@Nullable RuntimeInfoResult info);

    final class RuntimeInfoResult {
        public final int runtimeId;
        public final long startTime;
        public final String source;

        public RuntimeInfoResult(int runtimeId, long startTime, String source) {
            this.runtimeId = runtimeId;
            this.startTime = startTime;
            this.source = source;
        }

        @NonNull
        @Override
        public String toString() {
            // Colon-joined form: id 3, start 1200 and source "x" give "3:1200:x".
            return runtimeId + ":" + startTime + ":" + source;
        }
    }
}
