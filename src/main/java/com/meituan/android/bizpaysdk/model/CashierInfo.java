/*
 * Holds a cashier response with data (url, redirect), error (type, level, code, message) and a
 * status string. toString serializes the object with a new Gson each call. Gson skips static
 * fields by default, so the changeQuickRedirect fields never appear in the JSON.
 */
package com.meituan.android.bizpaysdk.model;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CashierInfo {
    static {
        Paladin.record(2984651355304840403L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public CashierData data;
    public CashierError error;
    public String status;

    public final class CashierData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
        public String redirect;
    }

    public final class CashierError {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public int level;
        public String code;
        public String message;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
