/*
 * An Activity subclass with no behaviour of its own, only the patch redirect field and a static
 * initializer.
 */
package com.dianping.base.push.pushservice;

import android.app.Activity;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class PushSamplePage extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("3e1d711eac771aee30a3cf4dc60ad0cc");
    }
}
