/*
 * Supplies the React Native packages for an MRN host: buildReactPackage returns a new two-element
 * list holding an MCMainReactPackage and a d, unless a hot patch takes the call first.
 */
package com.meituan.doraemon.sdk.reactpackage;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.mrn.component.map.d;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public class MCMainPackageBuilder implements IMRNPackageBuilder {
    /**
     * Shared by all instances; buildReactPackage copies it into a local before the patch check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("586ddf98b37861aa9299c6ae4d52be7a");
    }

    @Override
    public List<ReactPackage> buildReactPackage() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCMainPackageBuilder.changeQuickRedirect;
        // Hands the call to a hot patch when one is installed for this method
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d6dde031d5432599d343bbecb0514c8b",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d6dde031d5432599d343bbecb0514c8b");
        }
        // Arrays.asList yields a fixed-size list, so callers cannot add or remove packages; each
        // call builds fresh instances.
        return Arrays.<ReactPackage>asList(
                new MCMainReactPackage(),
                new d());
    }
}
