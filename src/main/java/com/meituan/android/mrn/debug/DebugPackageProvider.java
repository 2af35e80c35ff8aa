// Stand-in for MRN's DebugPackageProvider (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * React packages MRN's debug pages need; this stand-in has none to offer.
 */
public class DebugPackageProvider {
    public List<ReactPackage> getReactPackage() {
        return new ArrayList<>();
    }
}
