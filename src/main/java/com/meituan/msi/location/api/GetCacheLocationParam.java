/*
 * Request parameters holding a coordinate type, checked against "wgs84" and "gcj02" and defaulting
 * to "wgs84", plus two _mt flags extending MtPrivacyParam.
 */
package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.api.common.MtPrivacyParam;

@MsiSupport
public class GetCacheLocationParam {

    @MsiParamChecker(in = {"wgs84", "gcj02"})
    public String type = "wgs84";

    public CacheLocationMtParam _mt;

    @MsiSupport
    public class CacheLocationMtParam extends MtPrivacyParam {
        public boolean autoToggleCoordinates;
        public boolean geoCacheOnly;
    }
}
