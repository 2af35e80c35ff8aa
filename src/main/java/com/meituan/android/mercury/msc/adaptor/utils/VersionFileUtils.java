/*
 * Static helpers for dotted version strings and directory walks. compareVersion orders two
 * versions segment by segment, and isVersionInRange builds on it to check optional bounds.
 * collectFiles gathers regular files beneath a directory recursively, and isEmpty treats a null
 * list the same as an empty one.
 */
package com.meituan.android.mercury.msc.adaptor.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class VersionFileUtils {
    static {
        Paladin.record(-8404923678422564201L);
    }

    public static <T> boolean isEmpty(final List<T> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 比较两个版本的大小
     */
    public static int compareVersion(String vnew, String vold) {
        // A null version sorts below any non-null one, and two nulls compare equal.
        if (vnew == null && vold == null) {
            return 0;
        } else if (vnew == null) {
            return -1;
        } else if (vold == null) {
            return 1;
        }
        String[] split = vnew.split("\\.");
        String[] olds = vold.split("\\.");
        int min = Math.min(split.length, olds.length);
        int diff = 0;
        for (int i = 0; i < min; i++) {
            // Segment length is checked before text, so numeric segments compare by value: "10"
            // against "9" gives 1 from the length difference, whereas plain compareTo would put
            // "10" first. Segments of equal length fall back to lexicographic order.
            diff = split[i].length() - olds[i].length();
            if (diff != 0) {
                break;
            }
            diff = split[i].compareTo(olds[i]);
            if (diff != 0) {
                break;
            }
        }
        // When all shared segments match, the version with more segments is newer: "1.2.1" against
        // "1.2" returns 1. Only the sign of the result is meaningful.
        diff = (diff != 0) ? diff : split.length - olds.length;
        return diff;
    }


    /**
     * version在minVersion和maxVersion之间
     */
    public static boolean isVersionInRange(String version, String minVersion, String maxVersion) {
        // An empty or null bound counts as open, and both bounds are inclusive, so "2.0" lies
        // within "1.0" to "2.0".
        return (TextUtils.isEmpty(minVersion) || compareVersion(version, minVersion) >= 0)
                && (TextUtils.isEmpty(maxVersion) || compareVersion(version, maxVersion) <= 0);
    }

    // 添加文件
    private static Set<File> collectFiles(final File file) {
        // Returns null, not an empty set, for a missing path, a plain file, or a directory with no
        // listable entries, so callers must check for null.
        if (file == null || !file.exists()) {
            return null;
        }
        if (file.isFile()) {
            return null;
        }
        File[] files = file.listFiles();
        if (files != null && files.length != 0) {
            final Set<File> set = new HashSet<>();
            for (File file2 : files) {
                if (file2 == null) {
                    continue;
                }
                if (file2.isFile()) {
                    set.add(file2);
                } else {
                    // Subdirectories are walked recursively and their files merged in, while empty
                    // subtrees add nothing.
                    final Set<File> collectFiles = collectFiles(file2);
                    if (collectFiles == null || collectFiles.isEmpty()) {
                        continue;
                    }
                    set.addAll(collectFiles);
                }
            }
            return set;
        }
        return null;
    }

}
