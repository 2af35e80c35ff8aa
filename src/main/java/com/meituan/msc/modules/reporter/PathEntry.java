/*
 * Pairs an id with a normalized page path, putting a fixed placeholder in place of a null or empty
 * result; equality and hashing both use the id and the path.
 */
package com.meituan.msc.modules.reporter;

import android.text.TextUtils;

import com.meituan.msc.common.utils.PathUtils;

import java.util.Objects;

public final class PathEntry {
    public static final String NATIVE_TYPE = "native";
    public String path;
    public String id;

    public PathEntry(String id, String path) {
        this.id = id;
        this.path = PathUtils.normalizePath(path);
        // TextUtils.isEmpty counts null as empty, so the path is never null when the constructor
        // returns.
        if (TextUtils.isEmpty(this.path)) {
            this.path = "path_not_found";
        }
    }

    @Override
    public String toString() {
        // The doubled escape appends a literal backslash and n, not a newline.
        return "id=" + id + ",path=" + path + "\\n";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PathEntry that = (PathEntry) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, id);
    }

    private String getPath() {
        return path;
    }

    private String getId() {
        return id;
    }
}
