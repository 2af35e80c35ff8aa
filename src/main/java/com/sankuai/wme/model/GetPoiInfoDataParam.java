package com.sankuai.wme.model;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the wmb getPoiInfo API: the caller names itself in source, which must be present.
 */
@MsiSupport
public class GetPoiInfoDataParam {

    public String source;
}
