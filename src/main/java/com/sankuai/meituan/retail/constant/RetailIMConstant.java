package com.sankuai.meituan.retail.constant;

import android.text.TextUtils;

/**
 * IM constants of the retail auto-reply settings.
 */
public final class RetailIMConstant {

    private RetailIMConstant() {
    }

    /**
     * The auto-reply lists of the IM settings. tag travels as the kSMBAutoReplyTypeKey extra to
     * IMListActivity; request is the msgType list (comma separated) the list asks the server for,
     * with the codes AutoSendAdapter shows: 3 new message, 4/5/1 order accepted/sent/completed,
     * 7 service state, 8 self delivery order.
     */
    public enum IMListType {
        NEW_MESSAGE("newMessage", "3"),
        ORDER("order", "4,5,1"),
        SELF_ORDER("selfOrder", "8"),
        SERVICE_STATE("serviceState", "7");

        public final String tag;
        public final String request;

        IMListType(String tag, String request) {
            this.tag = tag;
            this.request = request;
        }

        public boolean isSameType(String type) {
            return TextUtils.equals(tag, type);
        }
    }
}
