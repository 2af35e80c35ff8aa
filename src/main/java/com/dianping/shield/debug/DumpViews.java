/*
 * Writes a view hierarchy to the debug log, one line per view, walking children depth-first in
 * child order and indenting each line four spaces per level.
 */
package com.dianping.shield.debug;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.dianping.util.Log;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DumpViews {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("0e9fa004bfc78d2c9c4e8b86c0bb4867");
    }

    public static void dumpViews(@NonNull View view, int depth, int maxDepth) {
        if (PatchProxy.isSupport(new Object[]{view, depth, maxDepth}, null, changeQuickRedirect, true, "26c9d7e5cbefb9dc243b05ee096fa158", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, depth, maxDepth}, null, changeQuickRedirect, true, "26c9d7e5cbefb9dc243b05ee096fa158");
            return;
        }
        StringBuilder m = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            m.append("    ");
        }
        Log.d(m.append(view.toString()).toString());
        // Pre-incrementing gives children depth + 1 and stops descent past maxDepth. With depth 0
        // and maxDepth 1, the root and its children are logged but grandchildren are not; with a
        // negative maxDepth, only the given view is logged.
        if (view instanceof ViewGroup && ++depth <= maxDepth) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                dumpViews(vp.getChildAt(i), depth, maxDepth);
            }
        }
    }
}
