package com.meituan.msi.api.convert;

import com.meituan.msi.annotations.MsiSupport;

/**
 * pathConvert 返回值: the real path the storage provider resolved.
 */
@MsiSupport
public class PathConvertResponse {
    public String convertedPath;
}
