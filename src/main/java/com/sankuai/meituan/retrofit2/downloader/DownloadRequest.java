/*
 * Holds the parameters of one file download: source URL, destination file, header names and
 * values, a resume flag, a network type, a force flag and a business tag. Both constructors derive
 * an int id from the URL and the absolute path of the destination, so two requests for the same
 * URL into the same file get the same id. Header values pass validation before they enter the
 * ordered header map, while header names are collected separately in a set with no checks. Each
 * method other than the getters first asks PatchProxy whether a patch takes over; if so, the call
 * is dispatched there and the body is skipped.
 */
package com.sankuai.meituan.retrofit2.downloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 下载请求对象
 */
public final class DownloadRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7090083264083055999L);
    }

    public String url;
    public File file;
    public int id;
    /**
     * Insertion-ordered, so headers keep the order in which putHeader added them, and toString
     * prints them in that order.
     */
    public Map<String, String> headers;
    /**
     * Names added through addHeaderName; the set drops duplicates and the names are not validated.
     */
    public Set<String> headerNames;
    public boolean enableBreakPoint;
    /**
     * Left null by both constructors, which NetworkPolicy treats as allowed on any network.
     */
    public NetworkType networkType;
    public boolean forceDownload;
    public String business;

    /**
     * @param url 下载链接
     * @param file 下载目标文件
     */
    public DownloadRequest(String url, File file) {
        Object[] objArr = {url, file};
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        // If a patch is registered for this constructor it runs instead, and none of the fields
        // below are set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b68c23aa382367e793e2313a1bde72f7",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "b68c23aa382367e793e2313a1bde72f7");
            return;
        }
        this.headers = new LinkedHashMap<>();
        this.headerNames = new HashSet<>();
        this.enableBreakPoint = false;
        this.forceDownload = false;
        this.url = url;
        this.file = file;
        // Both url and file must be non-null here: computeId dereferences both, so a null throws
        // NullPointerException. The id is not recomputed if either public field is reassigned
        // later.
        this.id = this.computeId();
    }

    /**
     * @param url 下载链接
     * @param file 下载目标文件
     * @param enableBreakPoint 是否支持断点续传
     */
    public DownloadRequest(String url, File file, boolean enableBreakPoint) {
        Object[] objArr = {url, file, enableBreakPoint ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ae79897094a650f1ffcedecd35d1ba1c",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "ae79897094a650f1ffcedecd35d1ba1c");
            return;
        }
        this.headers = new LinkedHashMap<>();
        this.headerNames = new HashSet<>();
        this.forceDownload = false;
        this.url = url;
        this.file = file;
        this.id = this.computeId();
        // The flag is not part of the id, so requests that differ only in resume support share an
        // id.
        this.enableBreakPoint = enableBreakPoint;
    }

    private String getUrl() {
        return url;
    }

    private File getFile() {
        return file;
    }

    private int getId() {
        return id;
    }

    private Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Validation runs before the put, so an invalid name or value throws and leaves the map
     * unchanged; a repeated name replaces the earlier value but keeps its original position in the
     * map.
     */
    private void putHeader(String name, String value) {
        Object[] objArr = {name, value};
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1276b4ad9cab23cd7f2fae2ec6ff1ab5",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "1276b4ad9cab23cd7f2fae2ec6ff1ab5");
            return;
        }
        validateHeader(name, value);
        headers.put(name, value);
    }

    /**
     * Returns this so calls can be chained; adding the same name twice has no further effect.
     */
    public final DownloadRequest addHeaderName(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b041063bfc37291396a2384ed674b613",
                6917529027641081856L)) {
            return (DownloadRequest) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "b041063bfc37291396a2384ed674b613");
        }
        this.headerNames.add(key);
        return this;
    }

    private Set<String> getHeaderNames() {
        return headerNames;
    }

    /**
     * Combines the two string hashes as url.hashCode() * 31 + path hash, with int overflow
     * wrapping. For url "a" (hash 97) and path "/b" (hash 47 * 31 + 98 = 1555) the id is 97 * 31 +
     * 1555 = 4562. Different pairs can still collide.
     */
    private int computeId() {
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b224376a12b333124c8999abd9b55c9",
                6917529027641081856L)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "6b224376a12b333124c8999abd9b55c9")).intValue()
                : this.url.hashCode() * 31 + file.getAbsolutePath().hashCode();
    }

    /**
     * Accepts only characters 0x20 to 0x7e in both name and value, so control characters such as
     * tab and any non-ASCII character are rejected. A null name or value throws
     * NullPointerException and an empty name throws IllegalArgumentException; an empty value
     * passes.
     */
    private void validateHeader(String name, String value) {
        Object[] objArr = {name, value};
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8685fb85b1cd4d3f9b47161036e65ec",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e8685fb85b1cd4d3f9b47161036e65ec");
            return;
        }
        if (name == null) throw new NullPointerException("name == null");
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0, length = name.length(); i < length; i++) {
            char c = name.charAt(i);
            // For name "a\tb" the tab (9) at index 1 fails this test, and the message reports it
            // as 0x09 at 1.
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }

        if (value == null) throw new NullPointerException("value == null");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /**
     * headerNames is not included in the output.
     */
    @Override
    public final String toString() {
        ChangeQuickRedirect changeQuickRedirect = DownloadRequest.changeQuickRedirect;
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cdbe64c26ac41e523136fed3212bdc3",
                6917529027641081856L)
                ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "6cdbe64c26ac41e523136fed3212bdc3")
                : "Request{" +
                "url=\'" + url + '\'' +
                ", file=" + file +
                ", id=" + id +
                ", headers=" + headers +
                ", enableBreakPoint=" + enableBreakPoint +
                ", networkType=" + networkType +
                ", forceDownload=" + forceDownload +
                ", business=\'" + business + '\'' +
                '}';
    }
}
