/*
 * Pairs a path string with its PathType, and both stay null until assigned.
 */
package com.meituan.msi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PathInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PathType type;
    public String path;

    static {
        Paladin.record(973003731312491676L);
    }
}
