/*
 * Reports which chat UI page is active through MonitorSDKUtils.logEvent under the event name
 * ui_active. getUIPageId turns an activity class name into a page id, and report sends that id,
 * adding the page name only when the id is PAGE_UNKNOWN. Both methods are static and keep no
 * state, and each first lets PatchProxy hand the call to accessDispatch when it accepts it.
 */
package com.sankuai.xm.chatkit.report;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.monitor.MonitorSDKUtils;

import java.util.HashMap;
import java.util.Map;

public class UIPagesStatisticsContext {
	public static ChangeQuickRedirect changeQuickRedirect;
    public static final int PAGE_FILE_DOWNLOAD = 0;// 文件下载页面
    public static final int PAGE_SESSION = 1;// 会话页面
    public static final int PAGE_LINK = 2;// 超链接页面（内置）
    public static final int PAGE_SESSION_LIST = 3;// 会话列表
    public static final int PAGE_PRE_IMAGE = 4;// 图片预览
    public static final int PAGE_CALENDAR = 5;// 日历
    public static final int PAGE_WEB_VIEW = 6;// 超链接页面（web view）
    public static final int PAGE_PLAY_VIDEO = 7;// 播放视频
    public static final int PAGE_PICK_IMAGE = 8;// 图片选择
    public static final int PAGE_RECORD_VIDEO = 9;// 视频录制
    public static final int PAGE_UNKNOWN = -1;// 未知 byName

    public UIPagesStatisticsContext() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d89b9f857839602078877e12a803573a", 6917529027641081856L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d89b9f857839602078877e12a803573a", new Class[0], Void.TYPE);
		}
    }

    /**
     * 上报页面活跃事件，未知页面时附带页面名
     */
    public static void report(int pageId, String pageName) {
		if (PatchProxy.isSupport(new Object[]{new Integer(pageId), pageName}, null, changeQuickRedirect, true, "13d037fbafe956952eccff313ee01970", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{new Integer(pageId), pageName}, null, changeQuickRedirect, true, "13d037fbafe956952eccff313ee01970", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
			return;
		}
        // A new map is built on each call. For example, report(4, "x") logs only id 4, while
        // report(-1, "a.b.FooActivity") also logs that name.
        final Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", pageId);
        if (pageId == PAGE_UNKNOWN) {
            stringObjectMap.put("name", pageName);
        }
        MonitorSDKUtils.logEvent("ui_active", stringObjectMap);
    }

    /**
     * Maps an activity's fully qualified class name to a page id that can be passed to report.
     */
    public static int getUIPageId(String uiName) {
		if (PatchProxy.isSupport(new Object[]{uiName}, null, changeQuickRedirect, true, "7001b407a98a1a1a0af6ed54d8f9d3d0", 6917529027641081856L, new Class[]{String.class}, Integer.TYPE)) {
			return ((Integer)PatchProxy.accessDispatch(new Object[]{uiName}, null, changeQuickRedirect, true, "7001b407a98a1a1a0af6ed54d8f9d3d0", new Class[]{String.class}, Integer.TYPE)).intValue();
		}
        // A null string would make the switch throw NullPointerException, so null and empty both
        // become "" and end as PAGE_UNKNOWN -1.
        if (TextUtils.isEmpty(uiName)) {
            uiName = "";
        }

        int pageId;
        switch (uiName) {
            // Most pages accept two class names, one under com.sankuai.xm.ui and one under
            // com.sankuai.xm.imui, and both give the same id, here PAGE_FILE_DOWNLOAD 0.
            case "com.sankuai.xm.ui.activity.FileDownloadActivity" :
            case "com.sankuai.xm.imui.common.activity.FileDownloadActivity" :
                pageId = PAGE_FILE_DOWNLOAD;
                break;
            case "com.sankuai.xm.ui.session.SessionActivity" :
            case "com.sankuai.xm.imui.session.SessionActivity" :
                pageId = PAGE_SESSION;
                break;
            case "com.sankuai.xm.ui.activity.LinkActivity" :
            case "com.sankuai.xm.imui.common.activity.LinkActivity" :
                pageId = PAGE_LINK;
                break;
            // Only the bare simple name matches here. A qualified name such as
            // a.b.SessionListActivity misses this case and is caught by the endsWith test in
            // default.
            case "SessionListActivity" :
                pageId = PAGE_SESSION_LIST;
                break;
            case "com.sankuai.xm.imui.preview.PreviewImgActivity" :
                pageId = PAGE_PRE_IMAGE;
                break;
            case "com.sankuai.xm.ui.activity.CalendarActivity" :
            case "com.sankuai.xm.imui.calendar.CalendarActivity" :
                pageId = PAGE_CALENDAR;
                break;
            case "com.sankuai.xm.ui.activity.WebViewActivity" :
            case "com.sankuai.xm.imui.common.activity.WebViewActivity":
                pageId = PAGE_WEB_VIEW;
                break;
            // The two video pages each match a single name, under com.sankuai.xm.video.
            case "com.sankuai.xm.video.PlayVideoActivity" :
                pageId = PAGE_PLAY_VIDEO;
                break;
            case "com.sankuai.xm.ui.imagepick.ImagePickActivity" :
            case "com.sankuai.xm.imui.imagepick.ImagePickActivity" :
                pageId = PAGE_PICK_IMAGE;
                break;
            case "com.sankuai.xm.video.RecordVideoActivity" :
                pageId = PAGE_RECORD_VIDEO;
                break;
            // Other names ending in ".SessionListActivity" are the session list too; the rest give
            // PAGE_UNKNOWN -1, which makes report attach pageName.
            default :
                pageId = uiName.endsWith(".SessionListActivity") ? PAGE_SESSION_LIST : PAGE_UNKNOWN;
                break;
        }

        return pageId;
    }

}
