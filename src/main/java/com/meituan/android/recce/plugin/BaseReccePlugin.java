/*
 * Gives every ReccePlugin member a default except name, version and supported containers, which
 * subclasses must still supply. Lifecycle callbacks do nothing, view managers and custom APIs come
 * back empty, and container support is decided by matching against getSupportedContainers().
 * Container matching and custom API lookup first offer the call to PatchProxy and return its
 * result when it dispatches.
 */
package com.meituan.android.recce.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.views.base.root.RecceRootView;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseReccePlugin implements ReccePlugin {
    /**
     * Static and shared by every instance; both patchable methods hand it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean canSupportContainer(String containerName) {
        // The method arguments are packed in call order, since patch dispatch receives them as one
        // array.
        Object[] args = {containerName};
        ChangeQuickRedirect redirect = BaseReccePlugin.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "66d6124de5e6772401d5b1b94f6f2b44",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "66d6124de5e6772401d5b1b94f6f2b44");
        }

        // A null or empty name returns false without asking the subclass for its list.
        if (TextUtils.isEmpty(containerName)) {
            return false;
        }

        // For example, with containers {"a", "b"}, "b" returns true on the second pass and "c"
        // falls through to false.
        String[] containers = getSupportedContainers();

        // A null or empty list means no container is supported.
        if (containers == null || containers.length == 0) {
            return false;
        }

        for (String name : containers) {
            // The comparison is exact and case-sensitive, and the first match ends the loop.
            if (name.equals(containerName)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public List<RecceViewManager> getViewManagers(RecceContext2 context) {
        // A new list on each call, so callers may add to it freely.
        return new ArrayList<RecceViewManager>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, CustomApi> getCustomApis() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = BaseReccePlugin.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "e49b480f6025f1bdca4a43caddf32342",
                4611686018427387904L)) {
            return (Map<String, CustomApi>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "e49b480f6025f1bdca4a43caddf32342");
        }
        // An empty map on each call; subclasses override this to expose APIs keyed by name.
        return new HashMap<>();
    }

    @Override
    public void onRootViewInit(RecceRootView rootView) {

    }

    @Override
    public void onSoReady(RecceContext3 context) {

    }

    @Override
    public void onBundleInitFinished(RecceContext3 context) {

    }

    @Override
    public void onLoadUrl(RecceContext3 context, String url) {

    }

    @Override
    public void onPageShow(RecceContext3 context) {

    }

    @Override
    public void onRenderFinished(RecceContext3 context, String errorMessage) {

    }

    @Override
    public void onDestroy(RecceContext3 context) {

    }

    @Override
    public void onResourceReady(RecceContext3 context, String name, String url) {

    }

    @Override
    public void onBundleMainFinished(RecceContext3 context) {

    }
}
