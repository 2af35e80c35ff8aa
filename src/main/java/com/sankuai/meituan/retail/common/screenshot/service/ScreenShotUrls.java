/*
 * Keeps the relative endpoint path that the screenshot label POST call uses.
 */
package com.sankuai.meituan.retail.common.screenshot.service;

public interface ScreenShotUrls {

    String labelIdPath = "api/retail/community/post/screenshots/labelId";
}
