/*
 * Gathers shared string keys, request paths and integer codes as fields of one interface, so any
 * class can read them by name or by implementing it. It holds no state or behavior beyond these
 * fixed values.
 */
package com.sankuai.waimai.foundation.core.utils.constant;

import java.util.Arrays;
import java.util.List;

/**
 * 外卖通用常量
 */
public interface WaimaiCommonConstants {

    /**
     * 分类文案
     */
    public static final String categoryText = "categorytext";
    /**
     * 导航文案
     */
    public static final String navigateText = "navigatetext";
    /**
     * Further text keys beside the category and navigation text keys; each is only a key name, and
     * nothing here checks the values stored under it.
     */
    public static final String subcategoryText = "subcategorytext";
    public static final String sortText = "sorttext";
    public static final String titleText = "titletext";
    public static final String showFilter = "showfilter";
    /**
     * 导航样式
     */
    public static final String navigateType = "navigate_type";
    public static final String orderType = "ordertype";
    /**
     * 搜索来源
     */
    public static final String globalSearchFrom = "global_search_from";

    /**
     * 推荐搜索词
     */
    public static final String recommendedSearchKeyword = "recommended_search_keyword";
    /**
     * These numeric codes match by plain int value, so code that compares against them depends
     * only on the number, not on the field name.
     */
    public static final int codeOne = 1;
    public static final int codeTwo = 2;
    public static final String autoSearch = "auto_search";
    public static final String macKey = "mac";
    public static final int codeEleven = 11;
    public static final String chameleonStorageSetCmd = "chameleon_cmd_storeage_set";

    public static final String linkIdentifierInfoKey = "linkIdentifierInfo";
    public static final int code500 = 500;
    public static final int code555 = 555;
    public static final int code801 = 801;
    public static final int code802 = 802;
    public static final int code406 = 406;
    public static final int code200100 = 200100;

    public static final String chameleonCmdStorageSet = "chameleon_cmd_storage_set";
    /**
     * Only key names are given here; what type of value is stored under latitude and longitude is
     * not fixed by this interface.
     */
    public static final String latitudeKey = "latitude";
    public static final String longitudeKey = "longitude";

    /**
     * Five activity stage names, running from creation to data ready; as strings they set no order
     * of events themselves.
     */
    public static final String activityCreate = "activity_create";
    public static final String activityStart = "activity_start";
    public static final String activityResume = "activity_resume";
    public static final String activityInteractive = "activity_interactive";
    public static final String activityDataReady = "activity_data_ready";

    /**
     * Interface fields are implicitly public, static and final, so these two without modifiers are
     * constants like the rest.
     */
    String sourceKey = "source";
    String channelKey = "channel";
    public static final String blockId = "block_id";
    public static final String bannerId = "banner_id";
    public static final String sourceLevel = "sourcelevel";

    /**
     * Path strings must match exactly when compared, including the leading slash.
     */
    public static final String homepagePath = "/poi/homepage";
    public static final String categoryGroupsPath = "/poi/category_groups";
    public static final String secondBannerPath = "/get2ndbanner";

    public static final String channelPagePath = "/poi/channelpage";
    public static final String sortType = "sorttype";
    public static final String categoryType = "categorytype";
    public static final String subcategoryType = "subcategorytype";

    //购物车path
    public static final List<String> globalCartPaths = Arrays.asList(
        "/takeout/globalcart", "globalcartold");
}
