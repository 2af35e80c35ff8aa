/*
 * Lets a page trigger Logan.s for the current day. The "date" argument is a SimpleDateFormat
 * pattern, not a date: the current time formatted with it is passed in a one-element array
 * together with this device's UUID. A missing pattern replies with 520, and any exception replies
 * with 500 and its message.
 */
package com.dianping.titans.js.jshandler;

import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 手动上传当天的日志，日期格式由参数指定
 */
public class SyncLogJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("2ad083f93913b60a5e8049c026351391");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e278b8c020028c4bf581d3a6c947d279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e278b8c020028c4bf581d3a6c947d279");
            return;
        }
        // The "" default makes a missing key and an empty string both reply 520.
        String date = jsBean().argsJson.optString("date", "");
        if (TextUtils.isEmpty(date)) {
            jsCallbackError(520, "no date");
            return;
        }
        try {
            // Example: the pattern "yyyy-MM-dd" yields today's year-month-day text; an illegal
            // pattern letter makes the constructor throw IllegalArgumentException, reported as
            // 500.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(date);
            Logan.s(new String[]{simpleDateFormat.format(new Date(System.currentTimeMillis()))}, GetUUID.getInstance().getUUID(jsHost().getContext()));
            jsCallback();
        } catch (Exception e) {
            jsCallbackError(500, e.getMessage());
        }
    }
}
