/*
 * Answers the host's IMRNPackageBuilder request for React packages. It returns a new list holding
 * one new ReactXPackage on each call, so callers never share instances.
 */
package com.sankuai.wme.react.reactx;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ReactXBuilder implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5344120958681434199L);
    }

    /**
     * Nothing is cached here, so repeated calls allocate new objects.
     */
    @Override
    public List<ReactPackage> buildReactPackage() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new ReactXPackage());
        return packages;
    }
}
