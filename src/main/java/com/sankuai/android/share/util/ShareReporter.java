/*
 * Sends share metrics and events through Babel. logRt and logRtWithValue serialize a caller's map
 * to JSON as the log message and send it with logRT; they differ only in the value field. The two
 * event reporters build a map of fixed keys and send it as the optional payload of Babel.log with
 * value 0. Every method first runs the PatchProxy check and skips its body when that dispatches.
 */
package com.sankuai.android.share.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.common.util.ShareCommonUtils;

import java.util.HashMap;
import java.util.Map;

public final class ShareReporter {
    /**
     * The screenshot report writes picKey, picResultKey and picOptKey as map keys and tags its log
     * with screenshotTag.
     */
    public static final String screenshotTag = "screenshot_share_pic_tag";
    public static final String picKey = "pic";
    public static final String picResultKey = "pic_result";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String picOptKey = "pic_opt";
    public static final String picMainKey = "pic_main";
    public static final String picQrKey = "pic_qr";
    public static final String picLogoKey = "pic_logo";
    public static final String successValue = "success";
    public static final String failValue = "fail";

    static {
        Paladin.record(-335523241108627822L);
    }

    public static void logRt(String tag, Map<String, Object> map) {
        Object[] args = {tag, map};
        ChangeQuickRedirect changeQuickRedirect = ShareReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "bd43eaeaad39654020caf520f8870409", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "bd43eaeaad39654020caf520f8870409");
        } else {
            String json = null;
            try {
                // A fresh Gson is built per call. If serialization throws, json stays null and the
                // record is still built and sent with a null message rather than dropped. The
                // value field here is always 1.
                json = new Gson().toJson(map);
            } catch (Exception unused) {
            }
            Babel.logRT(new Log.Builder(json).tag(tag).value(1L).generalChannelStatus(true).build());
        }
    }

    public static void logRtWithValue(String tag, long value, Map<String, Object> map) {
        Object[] args = {tag, new Long(value), map};
        ChangeQuickRedirect changeQuickRedirect = ShareReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ab26285ef247762586975c39d588a098", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ab26285ef247762586975c39d588a098");
        } else {
            String json = null;
            try {
                json = new Gson().toJson(map);
            } catch (Exception unused) {
            }
            // Same as logRt, except the caller's value replaces the fixed 1.
            Babel.logRT(new Log.Builder(json).tag(tag).value(value).generalChannelStatus(true).build());
        }
    }

    private static void reportScreenshotResult(String pic, String picResult) {
        Object[] args = {pic, picResult};
        ChangeQuickRedirect changeQuickRedirect = ShareReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "18763285b88b800e81c5f3631de2eb99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "18763285b88b800e81c5f3631de2eb99");
        } else {
            // Any failure while building or sending is swallowed, so reporting never throws to the
            // caller. The map also carries the current pic_opt value from ShareCommonUtils.
            try {
                Map<String, Object> map = new HashMap<>();
                map.put(picKey, pic);
                map.put(picResultKey, picResult);
                map.put(picOptKey, ShareCommonUtils.getPicOpt());
                Babel.log(new Log.Builder("report screenshot share result").optional(map).value(0L).tag(screenshotTag).generalChannelStatus(true).build());
            } catch (Exception unused) {
            }
        }
    }

    public static void reportEvent(String tag, String eventTag, String appId, String path, String windId) {
        Object[] args = {tag, eventTag, appId, path, windId};
        ChangeQuickRedirect changeQuickRedirect = ShareReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "48d9e14a727e1cfded695dce4a5c1483", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "48d9e14a727e1cfded695dce4a5c1483");
        } else {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("app_id", appId);
                map.put("path", path);
                // A null or empty windId is replaced by the literal "-999", so the field is always
                // present, and os is fixed to "android". Here tag becomes the log message and
                // eventTag the Babel tag.
                map.put("wind_id", TextUtils.isEmpty(windId) ? "-999" : windId);
                map.put("os", "android");
                Babel.log(new Log.Builder(tag).optional(map).value(0L).tag(eventTag).generalChannelStatus(true).build());
            } catch (Exception unused) {
            }
        }
    }
}
