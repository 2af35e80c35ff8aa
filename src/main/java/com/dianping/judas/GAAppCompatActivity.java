/*
 * Overrides AppCompatActivity's delegate lookup so that this activity and its subclasses use the
 * delegate returned by GAAppCompatUtil.create. The delegate is built lazily on the first
 * getDelegate call and cached in mDelegate, and every later call returns that cached instance.
 */
package com.dianping.judas;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.app.GAAppCompatUtil;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GAAppCompatActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppCompatDelegate mDelegate;

    static {
        Paladin.record(8484476179890245995L);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GAAppCompatActivity.changeQuickRedirect;
        // Hot-patch hook: a loaded patch may replace this method's body
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f880bf64100df44871377b130a7b5f31",
                4611686018427387904L)) {
            return (AppCompatDelegate) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "f880bf64100df44871377b130a7b5f31");
        }
        // Creating it only once keeps every caller on the same delegate, and the activity itself
        // is passed for both arguments.
        if (mDelegate == null) {
            mDelegate = GAAppCompatUtil.create(this, this);
        }
        return mDelegate;
    }

}
