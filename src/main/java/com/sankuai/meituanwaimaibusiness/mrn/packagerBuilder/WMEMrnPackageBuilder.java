package com.sankuai.meituanwaimaibusiness.mrn.packagerBuilder;

import com.facebook.react.ReactPackage;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.WMBReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the app's own React package (WMBReactPackage) to MRN. Each call returns a new list.
 */
public class WMEMrnPackageBuilder implements IMRNPackageBuilder {

    @Override
    public List<ReactPackage> buildReactPackage() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new WMBReactPackage());
        return packages;
    }
}
