/*
 * Holds one overridable callback, onWaimaiSignUpClickHook, which receives the current activity and
 * does nothing in this base class.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class EpassportMobileLoginHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a166213472025b9b55285761084f562e");
    }

    public void onWaimaiSignUpClickHook(FragmentActivity fragmentActivity) {

    }
}
