// Stand-in for MRN's MRNReactPackageInterface (com.meituan.android.mrn.shell, outside code not in the tree): written from the app's implementations and MRNBaseView's lookup (not the original).
package com.meituan.android.mrn.shell;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * A provider of the extra React packages an MRN bundle needs, registered with the ServiceLoader
 * under the bundle's entry name.
 */
public interface MRNReactPackageInterface {
    List<ReactPackage> getReactPackage();
}
