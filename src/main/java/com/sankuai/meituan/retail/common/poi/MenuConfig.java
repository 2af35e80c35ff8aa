/*
 * Describes one node of a menu tree that Gson fills from JSON: a name, an integer type and a
 * nested list of child nodes of the same class, so a whole tree parses in one call. The depth
 * field is kept out of JSON and has to be set by code after parsing.
 */
package com.sankuai.meituan.retail.common.poi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MenuConfig {

    /**
     * Known values for the type field. The set skips 10, 11 and 17, so a parsed type outside these
     * constants still loads but equals none of them.
     */
    public static final int MENU_TYPE_1 = 1;
    public static final int MENU_TYPE_2 = 2;
    public static final int MENU_TYPE_3 = 3;
    public static final int MENU_TYPE_4 = 4;
    public static final int MENU_TYPE_5 = 5;
    public static final int MENU_TYPE_6 = 6;
    public static final int MENU_TYPE_7 = 7;
    public static final int MENU_TYPE_8 = 8;
    public static final int MENU_TYPE_9 = 9;
    public static final int MENU_TYPE_12 = 12;
    public static final int MENU_TYPE_13 = 13;
    public static final int MENU_TYPE_14 = 14;
    public static final int MENU_TYPE_15 = 15;
    public static final int MENU_TYPE_16 = 16;
    public static final int MENU_TYPE_18 = 18;

    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;
    /**
     * The JSON key is "sonMenuConfigs", not the field name. Changing this annotation string stops
     * child menus from being read. When the key is absent, subMenus stays null rather than empty.
     */
    @SerializedName("sonMenuConfigs")
    public List<MenuConfig> subMenus;
    /**
     * Being transient keeps Gson from reading or writing depth, so it is 0 after parsing until
     * code assigns it.
     */
    public transient int depth;


    /**
     * When this no-arg constructor exists, Gson uses it, so any field missing from the JSON keeps
     * its Java default.
     */
    public MenuConfig() {}

    public MenuConfig(final String name, final int type) {
        this.name = name;
        this.type = type;
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    private int getType() {
        return type;
    }

    private void setType(int type) {
        this.type = type;
    }

    private List<MenuConfig> getSubMenus() {
        return subMenus;
    }

    private void setSubMenus(List<MenuConfig> subMenus) {
        this.subMenus = subMenus;
    }

    private int getDepth() {
        return depth;
    }

    private void setDepth(int depth) {
        this.depth = depth;
    }
}
