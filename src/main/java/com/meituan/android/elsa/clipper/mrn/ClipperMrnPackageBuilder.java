/*
 * Supplies the MRN host with this module's React packages through the IMRNPackageBuilder hook;
 * each call builds a new mutable list holding one fresh ElsaReactPackage, so no list or package
 * instance is shared between callers.
 */
package com.meituan.android.elsa.clipper.mrn;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class ClipperMrnPackageBuilder implements IMRNPackageBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3602823756502532554L);
    }

    @Override
    public List<ReactPackage> buildReactPackage() {
        List<ReactPackage> result = new ArrayList<ReactPackage>();
        result.add(new ElsaReactPackage());
        return result;
    }
}
