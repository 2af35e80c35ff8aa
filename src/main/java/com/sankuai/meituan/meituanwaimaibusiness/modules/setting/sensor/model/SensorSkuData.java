/*
 * Holds one SKU record as public fields; SensorOrderService.quarySkuInfo returns an ArrayList of
 * these. @Keep preserves the class and its field names through code shrinking.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SensorSkuData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String sku_key;
    public int cart_id;
    public int price;
    public int sku_id;
    public int package_id;
    public String sku_name;
    public int spu_id;
    public Object description;
    public int help_poi_id;
    public int id;
    public int sku_stock;
    public String env;
}
