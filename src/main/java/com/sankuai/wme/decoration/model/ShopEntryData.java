package com.sankuai.wme.decoration.model;

/**
 * One entry of the shop-decoration list: icon, title, description, an optional flag text, and the
 * entry type the click handler switches on.
 */
public class ShopEntryData {
    public int iconRes;
    public String title;
    public String desc;
    public String flagText;
    public int type;
}
