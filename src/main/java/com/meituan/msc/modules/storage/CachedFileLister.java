/*
 * Supplies file names to FileNameSource consumers by copying the root paths currently held by
 * ActiveRuntimeHolder into a fresh list.
 */
package com.meituan.msc.modules.storage;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CachedFileLister implements FileNameSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9088848239508945861L);
    }

    @Override
    public final List<String> getFileNames() {
        Object[] params = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CachedFileLister.changeQuickRedirect;
        // When a replacement is registered through changeQuickRedirect, PatchProxy runs it and its
        // returned list is used instead of the body below.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "d9e401598db7762e36dc167afe6b06f5",
                4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false,
                    "d9e401598db7762e36dc167afe6b06f5");
        }
        Set<String> rootPaths = ActiveRuntimeHolder.getRootPaths();
        // Copying into an ArrayList gives the caller a separate list of the same elements, ordered
        // as the set iterates; an empty set yields an empty list.
        return new ArrayList<>(rootPaths);
    }
}
