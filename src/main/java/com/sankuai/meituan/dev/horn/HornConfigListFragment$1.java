/*
 * Receives config names from HornDebugManager.listConfigNamesAsync and sorts them in place. It
 * then posts them to the main thread through the fragment's activity. If the fragment has no
 * activity, the result is dropped.
 */
package com.sankuai.meituan.dev.horn;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

public final class HornConfigListFragment$1 implements HornDebugManager.ConfigCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HornConfigListFragment fragment;

    public HornConfigListFragment$1(HornConfigListFragment Fragment){
        fragment=Fragment;
    }

    @Override
    public final void onResult(List<String> paramList) {
        if (PatchProxy.isSupport(new Object[]{paramList}, this, changeQuickRedirect, false, "ddd683c3a59ad4bc4a5f5a3a8ceee926", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{paramList}, this, changeQuickRedirect, false, "ddd683c3a59ad4bc4a5f5a3a8ceee926");
            return;
        }
        // Sorting happens on the calling thread before the UI hop, in natural String order, so
        // ["b","A","a"] becomes ["A","a","b"].
        Collections.sort(paramList);
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new HornConfigListFragment$1$1(this, paramList));
    }
}
