/*
 * Defers PTIMRecordFragment.refreshFragment for one fragment: the fragment is captured at creation
 * and passed in whenever run is called.
 */
package com.meituan.android.ptcommonim.video.record;

import com.meituan.robust.ChangeQuickRedirect;

public final class FragmentRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PTIMRecordFragment fragment;

    private FragmentRefreshRunnable(PTIMRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A private constructor makes this factory the sole entry point, and it hands back the plain
     * Runnable type.
     */
    public static Runnable create(PTIMRecordFragment fragment) {
        return new FragmentRefreshRunnable(fragment);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.refreshFragment(this.fragment);
    }
}
