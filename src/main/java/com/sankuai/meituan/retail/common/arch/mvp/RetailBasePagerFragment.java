/*
 * Lazy loading for pager pages: lazyLoad runs only when this fragment is resumed, has a true
 * user-visible hint, and every ancestor fragment is visible too. The dataLoaded flag is the shared
 * state: onResume sets it from that check and loads, onPause and hide events clear it, and
 * onBusySelected loads only while it is clear. When the hint changes while resumed, the fragment
 * updates itself and then walks its whole child tree so nested pages load or clear in step.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class RetailBasePagerFragment<P extends BasePresenter2> extends RetailMVPFragment<P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while this page counts as loaded and shown; false means the next visible event calls
     * lazyLoad again.
     */
    public boolean dataLoaded;

    @Override
    public final boolean isUserVisibleHintMode() {
        return true;
    }

    @Override
    public void onResume() {
        boolean z = false;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcb64f6ea780b260c674f9506233eb49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcb64f6ea780b260c674f9506233eb49");
            return;
        }
        super.onResume();
        // Example: with tab A showing, tab B resumes with hint false, so dataLoaded becomes false
        // and nothing loads, while A resumes with true and calls lazyLoad, which runs on every
        // passing resume, not only the first.
        if (getUserVisibleHint() && isFragmentVisible(this)) {
            z = true;
        }
        this.dataLoaded = z;
        if (this.dataLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void onPause() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42737b05ac4cc81ff58a097eca97cf36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42737b05ac4cc81ff58a097eca97cf36");
            return;
        }
        super.onPause();
        // Clears the flag only when all ancestors are visible, so the next resume of this page
        // loads again; a page under a hidden parent keeps the flag it had.
        if (isFragmentVisible(this) && this.dataLoaded) {
            this.dataLoaded = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Object[] objArr = {new Byte(isVisibleToUser ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "533590acb8455f4a2b0b61eb1ca0c861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "533590acb8455f4a2b0b61eb1ca0c861");
            return;
        }
        // The super call comes first so getUserVisibleHint already returns the new value, both
        // here and when children check this fragment as their parent.
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes that arrive before resume, or while an ancestor is hidden, do nothing here;
        // onResume applies the hint later.
        if (!isResumed() || !isFragmentVisible(this)) {
            return;
        }
        if (isVisibleToUser) {
            onBusySelected();
        } else {
            clearSelection();
        }
        // Recurses through all descendants so nested RetailBasePagerFragment pages re-evaluate
        // their visibility after this one's changed.
        dispatchVisibilityToChildren(this);
    }

    /**
     * Re-evaluates this fragment alone: loads if it is now visible within its ancestors, otherwise
     * clears the flag; nothing happens unless resumed.
     */
    private void getPageParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f1d48027a8be23de1a84740c91215578", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f1d48027a8be23de1a84740c91215578");
        } else if (isResumed()) {
            if (getUserVisibleHint() && isFragmentVisible(this)) {
                onBusySelected();
            } else {
                clearSelection();
            }
        }
    }

    /**
     * Loads only while dataLoaded is false, so repeated visible events do not reload a page
     * already marked loaded.
     */
    private void onBusySelected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b32d6a966970652a15f18d93dc81b50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b32d6a966970652a15f18d93dc81b50");
        } else if (!this.dataLoaded) {
            lazyLoad();
        }
    }

    private void clearSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edd391de6f2435edca74e3c1734ae345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edd391de6f2435edca74e3c1734ae345");
        } else if (this.dataLoaded) {
            this.dataLoaded = false;
        }
    }

    /**
     * Subclasses put their data fetch here and must call super, which marks the page loaded so
     * onBusySelected will not repeat the load.
     */
    @CallSuper
    public void lazyLoad() {
        this.dataLoaded = true;
    }

    /**
     * Marks the page as not loaded, so the next visible event calls lazyLoad again.
     */
    @CallSuper
    private void getCategoryId() {
        this.dataLoaded = false;
    }

    private boolean isDataLoaded() {
        return this.dataLoaded;
    }

    // visible only if every parent fragment is visible to the user as well
    private boolean isFragmentVisible(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89dd97fed6156bb26fde7366844fe3b0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89dd97fed6156bb26fde7366844fe3b0")).booleanValue();
        } else if (fragment.getParentFragment() == null) {
            return true;
        } else {
            if (!fragment.getParentFragment().getUserVisibleHint() || !fragment.getParentFragment().isVisible()) {
                return false;
            }
            return isFragmentVisible(fragment.getParentFragment());
        }
    }

    private void dispatchVisibilityToChildren(Fragment fragment) {
        Object[] objArr = {fragment};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9223256bcd50e5ebf4aef858849131a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9223256bcd50e5ebf4aef858849131a8");
            return;
        }
        // The size is read once while each element is fetched again from the manager, so the child
        // list must not change while this loop runs.
        int size = fragment.getChildFragmentManager().getFragments().size();
        for (int i = 0; i < size; i++) {
            Fragment fragment2 = fragment.getChildFragmentManager().getFragments().get(i);
            if (fragment2 instanceof RetailBasePagerFragment) {
                RetailBasePagerFragment retailBasePagerFragment = (RetailBasePagerFragment) fragment2;
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, retailBasePagerFragment, changeQuickRedirect3, false, "f1d48027a8be23de1a84740c91215578", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, retailBasePagerFragment, changeQuickRedirect3, false, "f1d48027a8be23de1a84740c91215578");
                } else if (retailBasePagerFragment.isResumed()) {
                    if (retailBasePagerFragment.getUserVisibleHint() && retailBasePagerFragment.isFragmentVisible(retailBasePagerFragment)) {
                        retailBasePagerFragment.onBusySelected();
                    } else {
                        retailBasePagerFragment.clearSelection();
                    }
                }
            }
            // Recursion continues into every child, including ones that are not
            // RetailBasePagerFragment, so pages nested below plain fragments are reached too.
            dispatchVisibilityToChildren(fragment2);
        }
    }
}
