// Stand-in for com.sankuai.waimai.foundation.location.v2.WMLocation of the waimai foundation location library: an android.location.Location (not the original).
package com.sankuai.waimai.foundation.location.v2;

import android.location.Location;

public class WMLocation extends Location {

    public WMLocation(String provider) {
        super(provider);
    }
}
