/*
 * Callback whose single method receives two PoiInfo values when POI info changes.
 */
package com.sankuai.meituan.waimaib.account;

import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

public interface PoiInfoChangeListener {
    void onPoiInfoChanged(PoiInfo poiInfo, PoiInfo poiInfo2);
}
