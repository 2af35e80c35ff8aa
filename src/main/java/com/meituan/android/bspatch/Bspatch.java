/*
 * Declares the native patch call on old, new and patch paths, and the static block loads its
 * native library when the class initializes.
 */
package com.meituan.android.bspatch;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class Bspatch {
    public static ChangeQuickRedirect changeQuickRedirect;
    public native void patch(String oldPath, String newPath, String patchPath);
    static {
        Paladin.record(-1022714353953235927L);
        System.loadLibrary(Paladin.trace("bspatch"));
    }
}
