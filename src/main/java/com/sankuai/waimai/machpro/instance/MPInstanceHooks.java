/*
 * Lifecycle hook points for an instance; both prepare and release have empty bodies here and do
 * nothing.
 */
package com.sankuai.waimai.machpro.instance;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MPInstanceHooks {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6817767075144269608L);
    }

    public void prepare() {

    }

    private void release() {

    }
}
