/*
 * Chooses the page-path helper that Weaver uses for a fragment, going by the fragment's concrete
 * type, and defines its own helper for MPBaseFragment pages. MPFragmentPagePath captures the
 * fragment's id, class name and bundle name when it is built, keeps the root view only weakly, and
 * adds those values to each NativeFFPEvent it fills.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.common.weaver.impl.mrn.MRNFragmentPagePath;
import com.meituan.android.common.weaver.impl.natives.FragmentPagePath;
import com.meituan.android.common.weaver.impl.natives.NativeFFPEvent;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.interfaces.ffp.ContainerEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.container.MPBaseFragment;

import java.lang.ref.WeakReference;

public final class FragmentPagePathFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3119045644863664140L);
    }

    /**
     * The helper is chosen by fragment type. An MRNBaseFragment with an MRN url gets
     * MRNFragmentPagePath, and one without falls through to the later checks. An
     * MPBaseFragment gets MPFragmentPagePath, and anything else gets the generic FragmentPagePath.
     */
    public static PagePathHelper createPagePathHelper(@NonNull Activity activity, @NonNull Object fragment, @NonNull View rootView) {
        // The parameters are marked @NonNull, yet a null fragment or root view returns null
        // instead of a helper, so callers must handle null.
        if (fragment != null && rootView != null) {
            if (fragment instanceof MRNBaseFragment) {
                MRNBaseFragment mrnFragment = (MRNBaseFragment) fragment;
                // mrnDelegate is dereferenced directly, so it must be non-null for any
                // MRNBaseFragment passed here.
                if (mrnFragment.mrnDelegate.getMRNURL() != null) {
                    return new MRNFragmentPagePath(activity, mrnFragment, rootView);
                }
            }

            if (fragment instanceof MPBaseFragment) {
                return new MPFragmentPagePath(activity, (MPBaseFragment) fragment, rootView);
            }

            return new FragmentPagePath(activity, fragment, rootView);
        } else {
            return null;
        }
    }

    /**
     * Helper for MPBaseFragment pages, reported as a widget within the page: fullPage is false and
     * the event's isWidget is true.
     */
    public static final class MPFragmentPagePath extends PagePathHelper {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so the helper does not keep the view alive, and getRootView returns null
         * once the view has been collected.
         */
        public WeakReference<View> rootView;
        public String containerId;
        public String fragmentClassName;
        public String bundleName;

        public MPFragmentPagePath(@NonNull Activity activity, @NonNull MPBaseFragment fragment, @NonNull View rootView) {
            super(activity);
            Object[] objArr = {activity, fragment, rootView};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "9c440efea1d5b1d911bc85e4e55b9ef8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "9c440efea1d5b1d911bc85e4e55b9ef8");
                return;
            }
            this.rootView = new WeakReference<>(rootView);
            // The id, class name and bundle name are captured once here, so fillPagePathInfo does
            // not see later changes to the fragment's bundle name.
            this.containerId = FFPUtil.idOfObj(fragment);
            this.fragmentClassName = fragment.getClass().getName();
            this.bundleName = fragment.getBundleName();
        }

        @Override
        @Nullable
        public View getRootView() {
            return this.rootView.get();
        }

        @Override
        public boolean fullPage() {
            return false;
        }

        @Override
        public void fillPagePathInfo(@NonNull NativeFFPEvent event) {
            // Base fields are filled first, then the container keys; tType is set to native and
            // isWidget to true for every event from this helper.
            super.fillPagePathInfo(event);
            event.with("tType", "native");
            event.with("containerId", this.containerId);
            event.with("$containerName", ContainerEvent.CONTAINER_NAME_FRAGMENT);
            event.with("nFragment", this.fragmentClassName);
            event.with("isWidget", true);
            // __ffpbundle carries the bundle name captured in the constructor, not a value read
            // when the event is filled.
            event.with("__ffpbundle", this.bundleName);
        }

        @Override
        public boolean hasSpecialPagePath() {
            return true;
        }
    }
}
