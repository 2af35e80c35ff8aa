/*
 * Holds a downloaded resource's url, local file path and checksum in public mutable fields, which
 * stay null until assigned because only the implicit constructor exists.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DownloadResource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String checksum;
    public String filePath;
    public String url;

    static {
        Paladin.record(5151281667614851318L);
    }
}
