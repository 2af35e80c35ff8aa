package com.meituan.msi.api.horn;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getHornCache / getHornCacheSync 入参: the Horn key to read.
 */
@MsiSupport
public class GetHornCacheParam {
    public String type;
}
