/*
 * Bundles one view with the BaseFragment and string tag it belongs to, plus an initialized flag
 * that starts false. The constructor fills the first three fields. The flag can only move to true,
 * through markInitialized, and nothing here resets it.
 */
package com.sankuai.android.spawn.base;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FragmentViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View view;
    public BaseFragment fragment;
    public String tag;
    public boolean initialized;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-8419015685584061101L);
    }

    private FragmentViewHolder(final View view, final BaseFragment fragment, final String tag) {
        Object[] objects = {view, fragment, tag};
        ChangeQuickRedirect changeQuickRedirect = FragmentViewHolder.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call is handed to
        // accessDispatch and returns early, so view, fragment and tag stay null.
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b03b801904b382a69d5734b8cede7f9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b03b801904b382a69d5734b8cede7f9f");
            return;
        }
        this.view = view;
        this.fragment = fragment;
        this.tag = tag;
    }

    private View getView() {
        return this.view;
    }

    private void setView(final View view) {
        this.view = view;
    }

    private BaseFragment getFragment() {
        return this.fragment;
    }

    private void setFragment(final BaseFragment fragment) {
        this.fragment = fragment;
    }

    private String getTag() {
        return this.tag;
    }

    private void setTag(final String tag) {
        this.tag = tag;
    }

    private boolean isInitialized() {
        return this.initialized;
    }

    private void markInitialized() {
        this.initialized = true;
    }
}
