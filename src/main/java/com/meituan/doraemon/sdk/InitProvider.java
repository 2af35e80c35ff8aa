/*
 * Concrete subclass of BaseInitProvider that adds no behavior; MCDiffAdapter.initMRNLauncher
 * registers a new instance on the MRN launcher.
 */
package com.meituan.doraemon.sdk;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.mrn.BaseInitProvider;
import com.meituan.robust.ChangeQuickRedirect;

public class InitProvider extends BaseInitProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7af99c2ef6c5d6d5accf11ec803a499c");
    }
}
