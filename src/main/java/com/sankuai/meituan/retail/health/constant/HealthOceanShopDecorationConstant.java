package com.sankuai.meituan.retail.health.constant;

/**
 * Tracking identifiers grouped by page. Each nested annotation holds one page's CID and the Mc
 * keys for clicks on that page. Fields declared in an annotation type are implicitly public static
 * final, so they are read as compile-time constants.
 */
public interface HealthOceanShopDecorationConstant {

    /**
     * 自定义店招 Mc
     */
    @interface RetailClipSignboard {
        /**
         * 自定义店招页面 CID
         */
        String CID = "c_ixvoza_online_e_ggent1z9";
        /**
         * 提交 Mc
         */
        String CLICK_SUBMIT = "b_ixvoza_online_e_s4tb32ql_mc";
    }

    /**
     * 店招列表 Mc
     */
    @interface RetailShopSignList {
        /**
         * 店招列表页面 CID
         */
        String CID = "c_ixvoza_online_e_n4yatcrp";
        /**
         * 店招添加 Mc
         */
        String CLICK_ADD_BUTTON = "b_ixvoza_online_e_uc7ym1sm_mc";
        /**
         * 删除店招 Item Mc
         */
        String CLICK_DELETE_ITEM = "b_ixvoza_online_e_59mf933k_mc";
    }

    /**
     * 新版门店管理首页 Mc
     */
    @interface RetailShopDecoration {
        /**
         * 新版门店管理首页页面 CID
         */
        String CID = "c_ixvoza_online_e_5rcpechn";
        /**
         * Banner 编辑 Mc
         */
        String CLICK_BANNER = "b_ixvoza_online_e_q7nh9kej_mc";
        /**
         * 店招管理 Mc
         */
        String CLICK_SHOP_SIGN = "b_ixvoza_online_e_i074r444_mc";
        /**
         * 门店海报管理 Mc
         */
        String CLICK_SHOP_POSTER = "b_shangou_online_e_8tl2aoa6_mc";
        /**
         * 营销活动链接 Mc
         */
        String CLICK_MARKET_LINK = "b_shangou_online_e_w1t86h7r_mc";
        /**
         * 门店展示 Mc
         */
        String CLICK_SHOP_SHOW = "b_ixvoza_online_e_yrkdkcth_mc";
    }

    /**
     * 新版门店展示 Mc
     */
    @interface RetailShopShow {
        /**
         * 新版门店展示页面 CID
         */
        String CID = "c_ixvoza_online_e_c3ilr4b4";
        /**
         * 更改展示方式 Mc
         */
        String CLICK_CHANGE_SHOW_TYPE = "b_shangou_online_e_3um7pfg9_mc";
    }
}
