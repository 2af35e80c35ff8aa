/*
 * Holds one string constant, RUST_BUILD_NO, and records the class with Paladin when the class is
 * first loaded.
 */
package com.meituan.android.recce.props.gens;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BuildNo {
    public static final String RUST_BUILD_NO = "34d3dbb";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("4d879fee8a418950ae64c496b1d3ea3d");
    }
}
