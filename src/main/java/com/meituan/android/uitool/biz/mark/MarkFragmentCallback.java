/*
 * Keyboard height listener for KeyboardHelper that forwards each reported height to
 * PxeMarkFragment.onKeyboardHeightChanged for the fragment it was built with.
 */
package com.meituan.android.uitool.biz.mark;

import com.meituan.android.uitool.utils.KeyboardHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MarkFragmentCallback implements KeyboardHelper.KeyboardHeightListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PxeMarkFragment fragment;

    public MarkFragmentCallback(PxeMarkFragment fragment) {
        this.fragment = fragment;
    }

    private static KeyboardHelper.KeyboardHeightListener create(PxeMarkFragment fragment) {
        return new MarkFragmentCallback(fragment);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        // When PatchProxy.isSupport reports a patch for this method, the boxed height goes to
        // accessDispatch and the normal forwarding below does not run.
        if (PatchProxy.isSupport(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "df2eb5ff057abe0580d36410c3a8ca58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, "df2eb5ff057abe0580d36410c3a8ca58");
            return;
        }
        PxeMarkFragment.onKeyboardHeightChanged(fragment, height);
    }
}
