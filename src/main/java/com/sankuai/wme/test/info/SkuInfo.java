package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

/**
 * A goods entry of the order helper's sku list for a shop (requestSkuArrayList). No caller reads its fields yet.
 */
@Keep
public class SkuInfo {
}
