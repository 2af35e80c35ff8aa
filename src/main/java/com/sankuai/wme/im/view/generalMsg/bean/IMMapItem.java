/*
 * Holds a map card for an IM message: user and poi coordinates, a distance label, a title, the poi
 * address and name, and a scheme string.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMMapItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public MapData data;

    static {
        Paladin.record(-8982811974687840944L);
    }

    @Keep
    public static class MapData {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The coordinates are longs, so they carry whole numbers only; distance, by contrast, is
         * kept as a String.
         */
        public long user_latitude;

        public long poi_latitude;

        public String distance;

        public long poi_longitude;

        public long user_longitude;

        public String title;

        public String poi_address;

        public String scheme;

        public String poi_name;

    }
}
