package com.meituan.android.mrn.module.msi.api.predownload;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * Request of preDownloadByTags: the tags whose bundles are to be downloaded ahead of use.
 */
@MsiSupport
public class PreDownloadTagParam {
    public List<String> tags;
}
