/*
 * Receives a template and whether it is now selected when a theme choice changes.
 */
package com.sankuai.meituan.retail.health.poster.list;

public interface ThemeChangeListener {
    void onThemeChange(RetailHealthShopPosterManagerTemplateVo template, boolean selected);
}
