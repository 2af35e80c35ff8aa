/*
 * Holds one flag, kept by @Keep so code shrinkers leave it intact.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Keep;

@Keep
public class IMSupportFoodMessage {
    public boolean sendCommoditySupport;

}
