/*
 * Holds the request fields the MSI bridge reads for one payment. Fields left unset keep these
 * defaults: env "prod", cashier_type "FLOATING_CASHIER", and client_id and login_type "1".
 */
package com.meituan.android.bizpaysdk.msibridge.msi;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class MTMSIRequestBizPaymentParams {
    public String env = "prod";
    public String pay_token;
    public String pay_cashier_sdk_source;
    public String biz_name;
    public String extra_data;
    public String nb_show_nav;
    public String biz_token;
    public String cashier_type = "FLOATING_CASHIER";
    public String trade_no;
    public String biz_version;
    public String client_id = "1";
    public String login_type = "1";
}
