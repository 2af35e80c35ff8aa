package com.dianping.ELinkToLog.Compare.HornConfig;

import android.support.annotation.Keep;

/**
 * Kind of one path part parsed by CompareHorn.generateAnchorNodeList: key(), value(), name[*],
 * name{*}, name[index] or a plain name.
 */
@Keep
public enum ComputeUnitType {
    ComputeUnitTypeObjectKey,
    ComputeUnitTypeObjectValue,
    ComputeUnitTypeArray,
    ComputeUnitTypeAllObject,
    ComputeUnitTypeArrayIndex,
    ComputeUnitTypeBaseObject
}
