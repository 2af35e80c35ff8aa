package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import android.support.annotation.Keep;

/**
 * One entry of ProtectInfo.range (闭店保护区间), shown by ProtectRangeAdapter as an icon and a name.
 * Gson fills the fields by their names.
 */
@Keep
public class ProtectDateItem {
    public String imageUrl;
    public String name;
}
