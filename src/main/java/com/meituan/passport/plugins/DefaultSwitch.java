/*
 * A switch whose isEnabled always reports false unless a subclass overrides it.
 */
package com.meituan.passport.plugins;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultSwitch {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1787056478670494574L);
    }

    public boolean isEnabled() {
        return false;
    }
}
