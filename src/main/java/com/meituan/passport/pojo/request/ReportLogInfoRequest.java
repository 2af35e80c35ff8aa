package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;

import java.util.Map;

/**
 * Report of a logout (code and detail) or of an account exchange (old and new token) to the
 * server; every value is sent encrypted.
 */
public class ReportLogInfoRequest extends RequestBase {
    public ClickAction<String> loginToken;
    public ClickAction<String> oneId;
    public ClickAction<String> code;
    public ClickAction<String> detail;
    public ClickAction<String> oldToken;
    public ClickAction<String> newToken;

    @Override
    public boolean checkParams() {
        return loginToken != null && code != null;
    }

    @Override
    public void addFieldMap(Map<String, Object> all) {
        put(all, "loginToken", loginToken);
        put(all, "oneId", oneId);
        put(all, "code", code);
        put(all, "detail", detail);
        put(all, "oldToken", oldToken);
        put(all, "newToken", newToken);
        super.addFieldMap(all);
    }

    @Override
    public void lockSubParams() {
        for (ClickAction<String> value : new ClickAction[]{loginToken, oneId, code, detail, oldToken, newToken}) {
            if (value != null) {
                value.lock();
            }
        }
    }

    private void put(Map<String, Object> all, String key, ClickAction<String> value) {
        if (value != null) {
            putParams(all, key, value.getValue());
        }
    }
}
