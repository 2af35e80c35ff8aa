/*
 * Holds the router paths for the picture screens and the intent extra keys that ScanMenuActivity
 * reads and passes on when it routes to the help page.
 */
package com.sankuai.wme.wmproduct.exfood.picture;

import com.meituan.android.paladin.Paladin;

/**
 * 菜品管理页面参数常量
 */
public final class PictureIntentConstants {

    static {
        Paladin.record(1355867811051835279L);
    }
    // path to route

    public static final String SCAN_MENU_ROUTE = "/exfood/picture/ScanMenuActivity";
    public static final String ADD_PICTURE_HELP_ROUTE = "/exfood/picture/AddPictureHelpActivity";
    public static final String PICTURE_PREVIEW_ROUTE = "/exfood/picture/PicturePreviewActivity";

    /**
     * ScanMenuActivity reads the picture path, tag id and tag name from its starting intent under
     * these keys.
     */
    public static String EXTRA_PICTURE_PATH = "picture_path";
    public static String EXTRA_TAG_ID = "tag_id";
    public static final String IMG_RES_ID_KEY = "imgResID";
    public static String EXTRA_TAG_NAME = "tag_name";
}
