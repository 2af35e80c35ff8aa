/*
 * Holds one cid and bid pair of analytics codes as interface constants.
 */
package com.sankuai.meituan.retail.OceanReport;

public interface ReportKeys {
    String SERVICE_CODE = "c_x44ksitl";
    String BID_CODE = "b_ixvoza_online_e_dfaufoz8_mv";
}
