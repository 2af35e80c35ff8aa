/*
 * Plain holder for integer latitude and longitude plus a result code that starts at -1.
 */
package com.sankuai.meituan.retail.settle_in.model;

import android.support.annotation.Keep;

@Keep
public class CurrentLocationBean {

    public int latitude;
    public int longitude;
    public int resultCode = -1;
}
