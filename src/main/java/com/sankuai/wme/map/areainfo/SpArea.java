/*
 * Describes one area as received: its shape type, its shape as JSON text, price and fee figures,
 * and a longitude and latitude range.
 */
package com.sankuai.wme.map.areainfo;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class SpArea  implements Serializable{
    static {
        Paladin.record(8145406568002605621L);
    }
    /**
     * shippingFee : 8
     * area : {"x":1,"y":2,"r":0}
     */

    public String area;
    /**
     * AreaCollection reads 1 as a polygon and 2 as a circle.
     */
    public int type;
    public double minPrice;
    public double shippingFee;
    public double minLng;
    public double maxLng;
    public double minLat;
    public double maxLat;
    public static class Area implements Serializable{
       public double x;
        public double y;
        public long r;
    }
}
