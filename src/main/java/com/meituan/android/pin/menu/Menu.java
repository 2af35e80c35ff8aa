package com.meituan.android.pin.menu;

/**
 * Menu configuration parsed by Gson from the "cfg_menu" text of the pin common config.
 */
public class Menu {
}
