// Stand-in for MRN's IMRNConfigProvider (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

import com.facebook.react.ReactPackage;

import java.util.List;

/**
 * A business's part of the MRN container configuration, found by the container through the
 * service loader: its business name and the extra React packages its pages use.
 */
public abstract class IMRNConfigProvider {

    public abstract String getBizName();

    public abstract List<ReactPackage> getBusinessReactPackage();
}
