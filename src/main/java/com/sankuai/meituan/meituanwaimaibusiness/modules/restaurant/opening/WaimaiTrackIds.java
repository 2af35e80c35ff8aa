/*
 * Holds analytics event ID strings for the shop-opening screens, and the trailing note on each
 * names the page, button or module it is recorded for. As interface fields they are implicitly
 * public static final, so callers can reference them by name or implement the interface to use
 * them unqualified. Changing a value changes which event gets reported.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

public interface WaimaiTrackIds {

    String EVENT_ID_01 = "c_waimai_e_oojpcaot";//进入开店页
    String EVENT_ID_02 = "b_waimai_e_9ietphq8_mv";//提交认证资料按钮
    String EVENT_ID_03 = "b_waimai_e_jfq5f0xq_mc";//配送模块
    String EVENT_ID_04 = "b_waimai_e_waa62ckc_mc";//签约合同按钮
    String EVENT_ID_05 = "b_waimai_e_j4yxcres_mc";//餐厅入驻状态按钮模块
    String EVENT_ID_06 = "b_waimai_e_2ej2j6m8_mv";//品牌资质模块
    String EVENT_ID_07 = "b_waimai_e_1am11c1u_mc";//点击首页
    String EVENT_ID_08 = "b_waimai_e_pppu2ti8_mc";//自配送模块
    String EVENT_ID_09 = "b_waimai_e_0vnzhgcc_mc";//填写餐厅门头图
    String EVENT_ID_10 = "b_waimai_e_9oyrrt9u_mc";//其他状态
    String EVENT_ID_11 = "b_waimai_e_jnn2ev4g_mc";//营业资质
    String EVENT_ID_12 = "b_waimai_e_y9927h5m_mc";//营业资质去登录
    String EVENT_ID_13 = "b_waimai_e_lhfqwgfa_mc";//首页点餐
    String EVENT_ID_14 = "b_waimai_e_wuwh3p76_mc";//催促上门
    String EVENT_ID_15 = "b_waimai_e_ndq173f4_mc";//闪送配送
    String EVENT_ID_16 = "b_waimai_e_5tlpvo12_mc";//快驴
    String EVENT_ID_17 = "b_waimai_e_9usop0ds_mc";//提交fsa资质按钮
    String EVENT_ID_18 = "b_waimai_e_b6k1rc23_mc";//我的会员
}
