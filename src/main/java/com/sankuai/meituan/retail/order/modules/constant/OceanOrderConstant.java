/*
 * Groups string identifiers for tracking clicks and page views on order screens. The nested
 * annotation types work as name scopes, so a value is read as, for example,
 * OceanOrderConstant.PassOrderActivity.CID_PASS, and each field is implicitly a public static
 * final constant.
 */
package com.sankuai.meituan.retail.order.modules.constant;

import com.sankuai.meituan.retail.common.constant.MarkerInterface;

/**
 * Description:移动端订单 相关常量
 *
 */

public interface OceanOrderConstant extends MarkerInterface {

    String CLICK_PREBOOK_HELP  = "click_prebook_help";  //点击帮助中心

    String PREBOOK_CID         = "30000022";

    /**
     * Declares no elements, only constant fields, so it serves as a namespace for the pass and
     * reject identifiers.
     */
    @interface PassOrderActivity {
        String CID_PASS   = "c_nwoolnfp";   //点击通过   c
        String CID_UNPASS = "c_96w2x1ww";   //点击不通过 c
        String CLICK_PASS = "b_dz7zbl5u";   //点击通过   b
    }


    @interface FoodPluginFragment {
        String CLICK_SEND_PRODUCT = "b_zj5pxw2f"; // 点击发送商品 b
    }

    @interface RetailDeliveryManageActivity {

        String CID                  = "c_ixvoza_online_e_cq06mns1";

        String CLICK_RIDER_BLACK_LIST = "b_ixvoza_online_e_fn66qyh8_mc"; //终止合作配送员"黑名单"入口点击埋点
        String MV_RIDER_BLACK_LIST = "b_shangou_online_e_u4b4o6uy_mv"; //终止合作的配送员"黑名单"入口MV埋点
    }
}
