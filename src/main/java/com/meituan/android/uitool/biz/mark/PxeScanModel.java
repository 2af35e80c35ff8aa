/*
 * Plain @Keep holder of mis, img and an int id.
 */
package com.meituan.android.uitool.biz.mark;

import android.support.annotation.Keep;

@Keep
public class PxeScanModel {
    public String mis;
    public String img;
    public int id;
}
