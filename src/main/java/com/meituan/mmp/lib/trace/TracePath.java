/*
 * Pairs a trace id with a normalized page path and compares instances by both values, so they work
 * as hash keys.
 */
package com.meituan.mmp.lib.trace;

import android.text.TextUtils;

import com.meituan.mmp.lib.config.AppConfig;

import java.util.Objects;

public final class TracePath {

    public static final String nativeTag = "native";
    public String traceId;
    public String path;

    public TracePath(String traceId, String path) {
        this.traceId = traceId;
        // An empty or null result from getPagePath is replaced by "path_not_found".
        this.path = AppConfig.getPagePath(path);
        if (TextUtils.isEmpty(this.path)) {
            this.path = "path_not_found";
        }
    }

    @Override
    public String toString() {
        // The "\\n" literal appends a backslash and the letter n, not a line break.
        return "id=" + traceId + ",path=" + path + "\\n";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TracePath tracePath = (TracePath) o;
        return Objects.equals(traceId, tracePath.traceId)
                && Objects.equals(path, tracePath.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the hashes of equal objects
        // equal.
        return Objects.hash(path, traceId);
    }

    private String getPath() {
        return path;
    }

    private String getTraceId() {
        return traceId;
    }
}
