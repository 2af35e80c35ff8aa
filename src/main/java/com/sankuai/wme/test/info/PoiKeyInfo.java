package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

/**
 * A shop entry of the order helper's poi list (getPoiKeyInfoList). No caller reads its fields yet.
 */
@Keep
public class PoiKeyInfo {
}
