/*
 * Gathers the React packages from every ISGMRNPackage service that the router's ServiceLoader
 * finds, and returns them to the MRN shell as one list. MRNCommonCustomPackage is one such
 * implementation. getReactPackage asks getSGMRNPackageServices for the services and calls
 * getReactPackage on each, in the order the loader returns them.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.Keep;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SGMRNCustomPackage implements MRNReactPackageInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1879832479737879355L);
    }

    @Override
    public List<ReactPackage> getReactPackage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f33ae9b57fd96dace4e5b86cac9e7e1", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f33ae9b57fd96dace4e5b86cac9e7e1");
        }
        List<ReactPackage> reactPackages = new ArrayList<>();
        List<ISGMRNPackage> sgmrnPackages = getSGMRNPackageServices();
        for (ISGMRNPackage sgmrnPackage : sgmrnPackages) {
            // Null services are skipped, but a service whose getReactPackage returns null still
            // adds a null element to the list.
            if (sgmrnPackage != null) {
                ReactPackage reactPackage = sgmrnPackage.getReactPackage();
                reactPackages.add(reactPackage);
            }
        }
        return reactPackages;
    }

    private List<ISGMRNPackage> getSGMRNPackageServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f6bc3c726dbe710a6adfe91f80acf78", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f6bc3c726dbe710a6adfe91f80acf78");
        }
        // The services are looked up again on every call; nothing is cached in this class.
        return ServiceLoader.load(ISGMRNPackage.class).getAll();
    }

}
