/*
 * Carries a location request's tag together with one host component: an Activity, a platform
 * Fragment, a support Fragment or a FragmentActivity. Each private constructor stores the tag and
 * one host field, leaving the other host fields null. Code can therefore tell which kind of host
 * started the flow by checking which field is non-null. The getters are private, so outside code
 * reads the public fields directly.
 */
package com.sankuai.waimai.foundation.location.v2;

import android.app.Activity;
import android.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定位流程上下文
 */

public final class LocationContext {

    /**
     * Robust hot-patch hook. When it is set and a patch claims a guarded constructor, that
     * constructor hands its work to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String getTag() {
        return tag;
    }

    static {
        Paladin.record(457506384954506643L);
    }

    public String tag;
    public Activity activity;
    public Fragment fragment;
    public android.support.v4.app.Fragment supportFragment;
    public FragmentActivity fragmentActivity;

    private Activity getActivity() {
        return activity;
    }

    private Fragment getFragment() {
        return fragment;
    }

    private android.support.v4.app.Fragment getSupportFragment() {
        return supportFragment;
    }

    private FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    /**
     * Not patch-guarded; it sets only activity and tag.
     */
    private LocationContext(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    private LocationContext(Fragment fragment, String tag) {
        Object[] os = {fragment, tag};
        ChangeQuickRedirect changeQuickRedirect = LocationContext.changeQuickRedirect;
        // If a patch claims this constructor, the patch runs with the same arguments. The return
        // then skips the assignments below, so the fields hold whatever the patch set.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6000c2eb53860d8e1dcd5c3c238edae5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6000c2eb53860d8e1dcd5c3c238edae5");
            return;
        }
        this.fragment = fragment;
        this.tag = tag;
    }

    private LocationContext(FragmentActivity fragmentActivity, String tag) {
        Object[] os = {fragmentActivity, tag};
        ChangeQuickRedirect changeQuickRedirect = LocationContext.changeQuickRedirect;
        // Same patch dispatch as the platform Fragment constructor, keyed by its own id string.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "69830ce9c7b778201609ab288bea7b5f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "69830ce9c7b778201609ab288bea7b5f");
            return;
        }
        this.fragmentActivity = fragmentActivity;
        this.tag = tag;
    }

    /**
     * Unlike the platform Fragment and FragmentActivity constructors, this one has no patch check,
     * so it always stores into supportFragment.
     */
    private LocationContext(android.support.v4.app.Fragment fragment, String tag) {
        this.supportFragment = fragment;
        this.tag = tag;
    }

}
