/*
 * Face detection login page that matches its parent except that getVerifyMethod returns 109, which
 * the verification callback reports as method.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.robust.ChangeQuickRedirect;

public class FaceDetectionLoginFragment2 extends FaceDetectionLoginFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("5b6cd226321e37d01f9f54df3e5631b0");
    }

    @Override
    public final int getVerifyMethod() {
        return 109;
    }
}
