/*
 * Shows and removes a verification fragment on top of an activity's content through the support
 * fragment manager. showFragment pushes the fragment onto the back stack under fragmentTag, and
 * popFragment pops back through that tag, so both depend on the same tag string. A null activity
 * or a missing fragment manager turns both into no-ops.
 */
package com.meituan.android.pay.fingerprint.util;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.jshandler.VerifyFingerprintFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class FingerprintFragmentUtil {
    public static final String fragmentTag = "verify-fingerprint-fragment";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3406472809253214332L);
    }

    public static void showFragment(FragmentActivity activity, VerifyFingerprintFragment fragment) {
        Object[] objArr = {activity, fragment};
        ChangeQuickRedirect changeQuickRedirect = FingerprintFragmentUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8cca585ecfde2f1b949e667af88128aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8cca585ecfde2f1b949e667af88128aa");
            return;
        }

        if (activity != null && activity.getSupportFragmentManager() != null) {

            // The fragment slides in with the enter animation and leaves with the exit animation
            // when popped; commitAllowingStateLoss lets the commit go ahead after the activity
            // state has been saved instead of throwing.
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fragment_right_enter_anim, 0, 0, R
                            .anim.fragment_right_exit_anim)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(fragmentTag)
                    .commitAllowingStateLoss();
        }
    }

    public static synchronized void popFragment(FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = FingerprintFragmentUtil.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a60ba3cb86ffcb8b6b931d64b52dd4e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a60ba3cb86ffcb8b6b931d64b52dd4e7");
            return;
        }
        if (activity != null && activity.getSupportFragmentManager() != null) {
            try {
                // Inclusive popping removes the tagged entry and every entry above it; any
                // exception is swallowed.
                activity.getSupportFragmentManager().popBackStack(fragmentTag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception e) {
            }
        }
    }
}
