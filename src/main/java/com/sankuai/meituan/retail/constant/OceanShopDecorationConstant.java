/*
 * Event-tracking identifiers for the shop decoration screens, grouped by screen. Each nested
 * annotation type holds the screen's page id in CID, plus the ids of click events on that screen.
 * The nested types declare no elements and serve only to group constants. Interface fields are
 * implicitly public static final, so every id is a compile-time constant.
 */
package com.sankuai.meituan.retail.constant;

/**
 * describe :商店装修相关Constant
 */

public interface OceanShopDecorationConstant {

    /**
     * 商店装修页面打点
     */
    @interface RetailShopDecoration {
        String CID = "c_ixvoza_online_e_5rcpechn";

        /*点击banner按钮*/
        String CLICK_BANNER = "b_ixvoza_online_e_q7nh9kej_mc";

        /*点击商店海报按钮*/
        String CLICK_SHOP_POSTER = "b_shangou_online_e_8tl2aoa6_mc";

        /*点击商店精选按钮*/
        String CLICK_SHOP_SHOW = "b_ixvoza_online_e_yrkdkcth_mc";

        /*点击商品卖点按钮*/
        String CLICK_SHOP_SIGN = "b_ixvoza_online_e_i074r444_mc";

        /*点击营销连接按钮*/
        String CLICK_MARKET_LINK = "b_shangou_online_e_w1t86h7r_mc";


    }

    /**
     * 卖点及展示
     */
    @interface RetailShopSignList {
        String CID = "c_ixvoza_online_e_n4yatcrp";

        /*商家新增卖点*/
        String CLICK_ADD_BUTTON = "b_ixvoza_online_e_uc7ym1sm_mc";

        /*删除卖点*/
        String CLICK_DELETE_ITEM = "b_ixvoza_online_e_59mf933k_mc";
    }

    /**
     * 剪影卖点
     */
    @interface RetailClipSignboard {
        String CID = "c_ixvoza_online_e_ggent1z9";

        /*确认添加按钮*/
        String CLICK_SUBMIT = "b_ixvoza_online_e_s4tb32ql_mc";
    }

    /**
     * Like the other groups, this holds one page id and one click id. Page ids and click ids use
     * different prefixes, so each must be copied exactly.
     */
    @interface RetailShopShow {
        String CID = "c_ixvoza_online_e_c3ilr4b4";

        // 点击更换按钮
        String CLICK_CHANGE_SHOW_TYPE = "b_shangou_online_e_3um7pfg9_mc";

    }
}
