/*
 * Gives the MRN host, through IMRNPackageBuilder, a one-element list with a new MRNModulePackage,
 * unless PatchProxy redirects the call.
 */
package com.dianping.gcmrnmodule;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MRNModulePackageBuilder implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<ReactPackage> buildReactPackage() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46e7ef850d76a73d7550501066c8289f", 4611686018427387904L)) {
            List<ReactPackage> reactPackages = new ArrayList<>();
            // Each call builds a new package instance.
            reactPackages.add(new MRNModulePackage() );
            return reactPackages;
        } else {
            // The dispatched result is cast to List<ReactPackage> without a check, and no package
            // is built here.
            return (List<ReactPackage>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46e7ef850d76a73d7550501066c8289f");
        }
    }
    static {
        Paladin.record(7595047075726650321L);
    }
}
