/*
 * Describes a customer-service card for an IM message: its Data holds title/value rows (MsgData),
 * quick actions (QuickOpt), voucher strings and a voucher title.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class IMCustomerServiceItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public Data data;

    static {
        Paladin.record(1303239957479279972L);
    }

    @Keep
    public static class Data {

        public static ChangeQuickRedirect changeQuickRedirect;

        public List<MsgData> msgData;
        public List<QuickOpt> quickOpt;
        public List<String> voucher;
        public String voucherTitle;
    }

    @Keep
    public static class MsgData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;
        public String title;

        /**
         * Declared explicitly because adding the two-argument constructor removes Java's implicit
         * no-argument one, which reflective creation can use.
         */
        public MsgData() {

        }

        public MsgData(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }

    @Keep
    public static class QuickOpt {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String type;

        /**
         * QuickOpt.type is a String, so this action is matched by string equality with "102", not
         * as a number.
         */
        public static final String TYPE_PHONE = "102";
    }
}
