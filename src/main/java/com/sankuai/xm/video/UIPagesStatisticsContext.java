/*
 * Turns an activity class name into a fixed page id and logs a "ui_active" monitoring event for a
 * page. getUIPageId matches exact fully qualified names, and several packages can map to one id.
 * Names that match nothing come back as PAGE_UNKNOWN. report sends the id, and it adds the raw
 * class name only for unknown pages.
 */
package com.sankuai.xm.video;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class UIPagesStatisticsContext {

    /**
     * Ids from 0 to 9 stand for known pages. -1 is what getUIPageId returns for any name it does
     * not recognise.
     */
    public static final int PAGE_UNKNOWN = -1;
    public static final int PAGE_FILE_DOWNLOAD = 0;
    public static final int PAGE_SESSION = 1;
    public static final int PAGE_LINK = 2;
    public static final int PAGE_SESSION_LIST = 3;
    public static final int PAGE_PRE_IMAGE = 4;
    public static final int PAGE_CALENDAR = 5;
    public static final int PAGE_WEB_VIEW = 6;
    public static final int PAGE_PLAY_VIDEO = 7;
    public static final int PAGE_PICK_IMAGE = 8;
    public static final int PAGE_RECORD_VIDEO = 9;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7836184187169517485L);
    }

    public static int getUIPageId(String className) {
        // When PatchProxy reports support for this call, its dispatched result is returned and the
        // mapping below is not run.
        if (PatchProxy.isSupport(new Object[]{className}, null, changeQuickRedirect, true, "1453c80157b87c8ee353161360231cee", 6917529027641081856L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{className}, null, changeQuickRedirect, true, "1453c80157b87c8ee353161360231cee");
        }
        if (TextUtils.isEmpty(className)) {
            // A switch on a null String throws NullPointerException, so null is changed to ""
            // here. That value falls through to default and gives PAGE_UNKNOWN.
            className = "";
        }
        int pageId;
        switch (className) {
            case "com.sankuai.xm.ui.activity.FileDownloadActivity":
            case "com.sankuai.xm.imui.common.activity.FileDownloadActivity":
                pageId = PAGE_FILE_DOWNLOAD;
                break;
            case "com.sankuai.xm.ui.session.SessionActivity":
            case "com.sankuai.xm.imui.session.SessionActivity":
                pageId = PAGE_SESSION;
                break;
            case "com.sankuai.xm.ui.activity.LinkActivity":
            case "com.sankuai.xm.imui.common.activity.LinkActivity":
                pageId = PAGE_LINK;
                break;
            // Only the bare simple name matches in this case. Fully qualified session list names
            // are handled in default.
            case "SessionListActivity":
                pageId = PAGE_SESSION_LIST;
                break;
            case "com.sankuai.xm.imui.imagepick.ImagePickActivity":
            case "com.sankuai.xm.ui.imagepick.ImagePickActivity":
                pageId = PAGE_PICK_IMAGE;
                break;
            case "com.sankuai.xm.imui.calendar.CalendarActivity":
            case "com.sankuai.xm.ui.activity.CalendarActivity":
                pageId = PAGE_CALENDAR;
                break;
            case "com.sankuai.xm.video.PlayVideoActivity":
                pageId = PAGE_PLAY_VIDEO;
                break;
            case "com.sankuai.xm.video.RecordVideoActivity":
                pageId = PAGE_RECORD_VIDEO;
                break;
            case "com.sankuai.xm.ui.activity.WebViewActivity":
            case "com.sankuai.xm.imui.common.activity.WebViewActivity":
                pageId = PAGE_WEB_VIEW;
                break;
            case "com.sankuai.xm.imui.preview.PreviewImgActivity":
                pageId = PAGE_PRE_IMAGE;
                break;
            default:
                // The suffix check covers any package. For example, "a.b.SessionListActivity"
                // gives 3, while "a.b.MySessionListActivity" gives -1 because the dot is part of
                // the suffix.
                pageId = className.endsWith(".SessionListActivity") ? PAGE_SESSION_LIST : PAGE_UNKNOWN;
                break;
        }
        return pageId;
    }

    public static void report(int pageId, String className) {
        // As in getUIPageId, a supported dispatch takes the place of the whole report and no event
        // is logged from here.
        if (PatchProxy.isSupport(new Object[]{pageId, className}, null, changeQuickRedirect, true, "ca6d043c021b20f4258d7b5887bf56c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{pageId, className}, null, changeQuickRedirect, true, "ca6d043c021b20f4258d7b5887bf56c3");
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("id", pageId);
        if (pageId == PAGE_UNKNOWN) {
            // The name is sent only when the page is unknown. Known pages are identified by id
            // alone, so a report for id 1 carries just {"id": 1}.
            params.put("name", className);
        }
        MonitorSDKUtils.logEvent("ui_active", params);
    }
}
