/*
 * Collects analytics identifier strings: ids ending in _mc or _mv, page ids starting with c_, and
 * one metric key name. As interface fields they are implicitly public static final, so callers
 * read them as constants and never create an instance. WmOceanReporter writes several of the same
 * values as string literals rather than referencing these fields, so editing a value here does not
 * change what that class sends.
 */
package com.sankuai.wme.wmproduct.util;

public interface OceanCodes {

    String riderRecordMc = "b_waimai_e_5i5b9tja_mc";
    String shopSettingMc = "b_waimai_e_i2fhln3q_mc";
    String orderListMc = "b_waimai_e_0frr8209_mc";
    String menuSwitchMc = "b_waimai_e_vyl5e0l6_mc";
    String pageViewCid = "c_waimai_e_2ebaqia9";

    String couponPageMc = "b_waimai_e_yhmjrp09_mc";
    String settlementPageMc = "b_waimai_e_ph0m51jf_mc";
    String financePageMc = "b_waimai_e_pcsgzq5l_mc";

    /**
     * Page id that WmOceanReporter pairs with the first thirteen fixed events and with every bid
     * from reportEventByCode.
     */
    String defaultCid = "c_waimai_e_bjddexb1";

    String r3ReportMc = "b_waimai_e_r3cdelyz_mc";

    String eventCodeMc86 = "b_waimai_e_86j3n5k3_mc";

    String eventCodeMc83 = "b_waimai_e_83vx2bzf_mc";


    String eventCodeMcGhsi = "b_waimai_e_ghsi1whr_mc";


    String eventCodeMcVul = "b_waimai_e_vul81ewe_mc";


    String eventCodeMcN8 = "b_waimai_e_n8ccfthy_mc";


    String eventCodeMcP1 = "b_waimai_e_p1kr7hmf_mc";


    String eventCodeMcW5 = "b_waimai_e_w5osh6lp_mc";

    /**
     * Each of these three pairs shares one stem and differs only by the _mc or _mv suffix.
     */
    String orderDetailMc = "b_waimai_e_xtyd4edr_mc";
    String orderDetailMv = "b_waimai_e_xtyd4edr_mv";

    String productMc = "b_waimai_e_cvp65m31_mc";
    String productMv = "b_waimai_e_cvp65m31_mv";

    String reviewMc = "b_waimai_e_8awyn3w2_mc";
    String reviewMv = "b_waimai_e_8awyn3w2_mv";

    String eventCodeMc72 = "b_waimai_e_72l9sy9j_mc";

    String posCid = "c_waimai_e_5ytg5ulx";
    /**
     * reportEventByFlag sends under the value of hybridReportCid when its flag is true and under
     * legacyReportCid when it is false.
     */
    String hybridReportCid = "c_h0b5nkcf";
    String legacyReportCid = "c_7qaadzbt";
    String kvReportCid = "c_waimai_e_kv2xhd7p";
    String dn71Cid = "c_dn71l37l";
    String j058Cid = "c_j058qsfo";
    String t7f7Cid = "c_waimai_e_t7f7vxw2";

    /**
     * 耗时key
     */
    String costTimeKey = "costTime";

    String xMc = "b_waimai_e_x6e1gz6p_mc";

    String neMc = "b_waimai_e_ne4lvqag_mc";

}
