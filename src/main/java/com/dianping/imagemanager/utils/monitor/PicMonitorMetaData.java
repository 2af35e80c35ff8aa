/*
 * Carries everything one image report needs from the caller into the PicMonitorTask constructor:
 * the view's context, id and size, the image URL, the download result, and caller-supplied
 * business and extra text.
 */
package com.dianping.imagemanager.utils.monitor;

import android.content.Context;

import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class PicMonitorMetaData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a03c3eaf4b86efe3abdf489206c46fee");
    }

    public Context viewContext;
    /**
     * A value of -1 makes PicMonitorTask leave the viewId key out of its report.
     */
    public int viewId;
    public int viewWidth;
    public int viewHeight;
    public String url;
    public DownloadContent downloadContent;
    public String business;
    public String extra;
    public int reasonFlag;

    public PicMonitorMetaData(Context viewContext, int viewId, int viewWidth, int viewHeight, String url,
            DownloadContent downloadContent, String business, String extra, int reasonFlag) {
        this.viewContext = viewContext;
        this.viewId = viewId;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.url = url;
        this.downloadContent = downloadContent;
        this.business = business;
        this.extra = extra;
        this.reasonFlag = reasonFlag;
    }
}
