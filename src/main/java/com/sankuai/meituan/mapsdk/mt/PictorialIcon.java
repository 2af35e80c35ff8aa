/*
 * Lets an animator treat the user-location marker as a picture: each icon it sets goes straight to
 * the owning manager's native engine, while reading the icon back yields null.
 */
package com.sankuai.meituan.mapsdk.mt;

import com.sankuai.meituan.mapsdk.maps.interfaces.IPictorial;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;

public final class PictorialIcon implements IPictorial {
    public final UserLocationManager owner;

    public PictorialIcon(UserLocationManager owner) {
        this.owner = owner;
    }

    @Override
    public void setIcon(BitmapDescriptor bitmapDescriptor) {
        owner.nativeEngine.setLocationIcon(bitmapDescriptor);
    }

    @Override
    public BitmapDescriptor getIcon() {
        return null;
    }
}
