/*
 * Gson-mapped record of the versions requested for a bundle, plus a mode that is either
 * specified_only or cache_only. The version field may hold several comma-separated versions;
 * getVersion splits it and keeps only the entries that extractVersion accepts. A bad entry throws
 * in debuggable builds and is logged and dropped in the others.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.recce.utils.SystemUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class RecceOfflineBundleInfo implements Serializable {

    public static final String TAG = "RecceOfflineBundleInfo";

    public static final String MODE_SPECIFIED_ONLY = "specified_only";

    public static final String MODE_CACHE_ONLY = "cache_only";

    public static final long serialVersionUID = 4082608244660040230L;

    @SerializedName("version")
    public String version;

    /**
     * specified_only cache_only
     */
    @SerializedName("mode")
    public String mode = MODE_SPECIFIED_ONLY;

    public RecceOfflineBundleInfo() {
    }

    public RecceOfflineBundleInfo(String version) {
        this.version = version;
    }

    public String getOriginVersion() {
        return version;
    }

    public String getMode() {
        return mode;
    }

    /**
     * 按逗号拆分版本号，过滤掉不合法的版本号
     * @return 合法版本
     */
    public List<String> getVersion(Context context) {
        // Null or empty input gives null, not an empty list; callers must handle both. Entries are
        // not trimmed, so in "1.0, 2.0" the second entry is passed to extractVersion as " 2.0".
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        String[] versions = version.split(",");
        // A string made only of commas, such as ",", splits to zero elements and also yields null.
        if(versions != null && versions.length != 0) {
            List<String> validVersions = new ArrayList<>();
            for(String s : versions) {
                if (TextUtils.isEmpty(RecceOfflineFileUtil.extractVersion(s))) {
                    // In a debuggable build the first invalid entry throws, so no list is
                    // returned. Otherwise it is skipped: "a,bad,b" gives [a, b] if only "bad"
                    // fails, and all-invalid input gives an empty, non-null list.
                    if (SystemUtils.isDebuggable(context)) {
                        throw new IllegalArgumentException("存在不合法的版本号 " + this.version);
                    }
                    Log.e(TAG, "存在不合法的版本号 " + this.version);
                } else {
                    validVersions.add(s);
                }
            }

            return validVersions;
        }
        return null;
    }

    public boolean isVersionValid(Context context) {
        // True only when at least one entry survives filtering; in debuggable builds this can
        // throw through getVersion.
        List<String> versions = getVersion(context);
        return (versions != null && versions.size() > 0);
    }

    @Override
    public String toString() {
        return "RecceOfflineBundleInfo{" +
                "version='" + version + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }
}
