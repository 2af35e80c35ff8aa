/*
 * Holds one video's id, URL, name, size and, after download, its local path; setInfo fills the
 * fields and returns the same object for chaining.
 */
package com.sankuai.wme.download.video;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty and becomes the download's file suffix; setInfo never replaces it with an empty
     * or null name.
     */
    public String name = "";
    /**
     * Summed by startDownload and compared there with free space in megabytes.
     */
    public double size;
    /**
     * Set by the download listener once this item finishes.
     */
    public String localPath;
    public long id;
    public String url;

    static {
        Paladin.record(1519037351155145454L);
    }

    /**
     * Passes an empty name, so any existing name is kept.
     */
    private VideoInfo2 initWithSize(long id, String url, double size) {
        Object[] args = {new Long(id), url, new Double(size)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (VideoInfo2) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        return setInfo(id, url, "", size);
    }

    public final VideoInfo2 setInfo(long id, String url, String name, double size) {
        Object[] args = {new Long(id), url, name, new Double(size)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
            return (VideoInfo2) PatchProxy.accessDispatch(args, this, redirect, false, "");
        }
        this.id = id;
        this.url = url;
        this.size = size;
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
        }
        return this;
    }
}
