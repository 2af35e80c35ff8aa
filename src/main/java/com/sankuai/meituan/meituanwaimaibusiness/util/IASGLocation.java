/*
 * Adapter contract for locating page elements, either by ids within a page URL or by URL alone,
 * with results sent to an ElementLocationCallback and a switch for automatic locating.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.asg.wrapper.ElementLocationCallback;

public interface IASGLocation extends Adapter {
    String ASG_LOCATION_TAG = "IASGLocation";

    void locateElementByIds(String ids, String pageUrl, boolean useParser, ElementLocationCallback callback);

    void locateElement(String url, boolean useParser, ElementLocationCallback callback);

    void setAutoLocate(boolean status);

}
