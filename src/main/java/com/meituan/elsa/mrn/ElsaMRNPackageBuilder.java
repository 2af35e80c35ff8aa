/*
 * Supplies the package list to the host app's package builder, always a new list holding one
 * ElsaMRNPackage.
 */
package com.meituan.elsa.mrn;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ElsaMRNPackageBuilder implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4213947473664312604L);
    }

    @Override
    public List<ReactPackage> buildReactPackage() {
        // A fresh mutable list is returned on each call, so the caller may append its own
        // packages.
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new ElsaMRNPackage());

        return packages;
    }
}
