package com.meituan.android.mrn.module.msi;

import com.meituan.msi.context.ContainerInfoProvider;

/**
 * Adds a bundle-version lookup to the container info contract.
 */
public interface MRNBundleInfoProvider extends ContainerInfoProvider {

    String getBundleVersion();
}
