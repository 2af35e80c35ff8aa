/*
 * Concrete subclass of BaseInitCity that adds no behavior; MCDiffAdapter.initMRNLauncher registers
 * a new instance on the MRN launcher.
 */
package com.meituan.doraemon.sdk;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.mrn.BaseInitCity;
import com.meituan.robust.ChangeQuickRedirect;

public class InitCity extends BaseInitCity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1a60ca6ca86bb178decb29fc08f398df");
    }
}
