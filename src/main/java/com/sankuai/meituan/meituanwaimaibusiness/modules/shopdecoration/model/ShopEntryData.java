package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

/**
 * One entry of the shop decoration home list: icon resource (0 for the default), title,
 * description, flag text and entry type.
 */
public class ShopEntryData {
    public int icon;
    public String title;
    public String desc;
    public String flagText;
    public int type;
}
