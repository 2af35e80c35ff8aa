/*
 * Wraps a fragment in a Runnable so that PTIMRecordFragment.runOnFragment runs with that fragment
 * each time run is called.
 */
package com.meituan.android.ptcommonim.video.record;

import com.meituan.robust.ChangeQuickRedirect;

public final class FragmentRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final PTIMRecordFragment fragment;

    private FragmentRunnable(PTIMRecordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so each instance is built here and exposed only as Runnable.
     */
    public static Runnable create(PTIMRecordFragment fragment) {
        return new FragmentRunnable(fragment);
    }

    @Override
    public final void run() {
        PTIMRecordFragment.runOnFragment(this.fragment);
    }
}
