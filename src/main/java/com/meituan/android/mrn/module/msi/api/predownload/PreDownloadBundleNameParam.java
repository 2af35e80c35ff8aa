package com.meituan.android.mrn.module.msi.api.predownload;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Request of preDownloadWithBundleNames: the names of the bundles to download ahead of use.
 */
@MsiSupport
public class PreDownloadBundleNameParam {
    public List<String> bundleNames;
}
