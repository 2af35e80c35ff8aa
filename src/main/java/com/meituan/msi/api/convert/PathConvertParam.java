package com.meituan.msi.api.convert;

import com.meituan.msi.annotations.MsiSupport;

/**
 * pathConvert 入参: the (virtual) path to resolve.
 */
@MsiSupport
public class PathConvertParam {
    public String path;
}
