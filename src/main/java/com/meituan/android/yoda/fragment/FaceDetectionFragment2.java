/*
 * Reuses FaceDetectionFragment unchanged except that getType returns 109, and registers its own
 * key with PaladinResolver on class load.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

public class FaceDetectionFragment2 extends FaceDetectionFragment {
    public static ChangeQuickRedirect patchRedirect;

    static {
        PaladinResolver.register("cca500b08eea31df7000666279d978e2");
    }

    @Override
    public final int getType() {
        return 109;
    }

}
