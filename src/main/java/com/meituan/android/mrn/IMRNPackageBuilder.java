package com.meituan.android.mrn;

import com.facebook.react.ReactPackage;

import java.util.List;

/** Supplies the React packages an MRN instance registers. */
public interface IMRNPackageBuilder {
    List<ReactPackage> buildReactPackage();
}
