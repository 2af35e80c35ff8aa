/*
 * Three int codes, LOGIN 0, VERIFY 1 and ADD 2, plus a Behavior marker annotation for tagging
 * values of that kind.
 */
package com.meituan.epassport.plugins.callbacks;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class EpassportBehavior {

    public static final int LOGIN = 0;
    public static final int VERIFY = 1;
    public static final int ADD = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("659aa9aae1acfdb42c3b7169dd9a4276");
    }

    /**
     * SOURCE retention: the marker is not kept for reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Behavior {}
}
