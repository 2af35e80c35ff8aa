package com.sankuai.meituan.retail.common.poi;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One store configuration item of RetailPoiInfo.poiSettings, filled by Gson from the "poiSettings"
 * array. No caller reads its fields yet, so none are declared.
 */
@Keep
public class PoiSetting implements Serializable {
}
