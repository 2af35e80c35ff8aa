/*
 * Supplies the MRN framework with its React packages: each buildReactPackage call returns a new
 * list holding one new PrefetchPackage, and no state is kept between calls.
 */
package com.dianping.prenetwork.module;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class PrefetchPackageBuilder implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1929956492466757755L);
    }

    @Override
    public List<ReactPackage> buildReactPackage() {
        List<ReactPackage> modules = new ArrayList<>();
        modules.add(new PrefetchPackage());
        return modules;
    }
}
