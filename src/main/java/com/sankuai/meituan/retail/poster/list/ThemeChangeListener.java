/*
 * Callback receiving a template theme and whether loading it succeeded.
 */
package com.sankuai.meituan.retail.poster.list;

public interface ThemeChangeListener {

    public void onThemeChange(RetailShopPosterManagerTemplateVo themeVo, boolean isLoadSuccess);
}
