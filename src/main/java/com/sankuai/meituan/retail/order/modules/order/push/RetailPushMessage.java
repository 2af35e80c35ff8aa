/*
 * Serializable model of a retail order push with typed fields: alert, need_print and show_notice
 * are booleans, while status, href and sound_type are ints.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailPushMessage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String RETAIL_URI;
    public String title;
    public String message;
    public boolean alert;
    public String url;
    public String order_id;
    public int status;
    public int href;
    public int sound_type;
    public boolean need_print;
    public boolean show_notice;
    public String tracking_no;
    public String express_company;
    public String order_push_seq;
    public String print_title;
    public String print_content;
    static {
        Paladin.record(-3301866947116176715L);
        // RETAIL_URI is final and assigned only here, from the return-goods message type's value,
        // so it is fixed once the class has loaded.
        RETAIL_URI = RetailPushMessageType.PUSH_ORDER_RETURN_GOODS.value;
    }
}
