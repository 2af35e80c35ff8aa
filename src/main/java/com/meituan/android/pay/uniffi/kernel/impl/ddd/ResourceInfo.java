/*
 * Holds one resource's metadata in a form Gson turns into JSON, with each field bound to a fixed
 * key through @SerializedName. Within this class, the constructor is the only place values are
 * set. It replaces null strings with empty ones so the seven string keys always hold text, and it
 * stores the mode and the two origin flags as given.
 */
package com.meituan.android.pay.uniffi.kernel.impl.ddd;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResourceInfo {
    static {
        Paladin.record(-4921027138262513023L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("business")
    public String business;
    @SerializedName("isFromCache")
    public boolean isFromCache;
    @SerializedName("isFromPreset")
    public boolean isFromPreset;
    @SerializedName("localPath")
    public String localPath;
    @SerializedName("md5")
    public String md5;
    @SerializedName("mode")
    public int mode;
    @SerializedName("name")
    public String name;
    @SerializedName("tags")
    public String tags;
    @SerializedName("url")
    public String url;
    @SerializedName("version")
    public String version;

    public ResourceInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i, boolean z, boolean z2) {
        // The two booleans enter PatchProxy as bytes, 1 for true and 0 for false, and the int is
        // boxed.
        Object[] objArr = {str, str2, str3, str4, str5, str6, str7, new Integer(i), Byte.valueOf(z ? (byte) 1 : 0), Byte.valueOf(z2 ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cac425e0e9ec7f213394a07d6185bcbc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cac425e0e9ec7f213394a07d6185bcbc");
            return;
        }
        this.business = nullToEmpty(str);
        this.name = nullToEmpty(str2);
        this.version = nullToEmpty(str3);
        this.md5 = nullToEmpty(str4);
        this.tags = nullToEmpty(str5);
        this.url = nullToEmpty(str6);
        this.localPath = nullToEmpty(str7);
        // mode is copied without any range check. isFromCache and isFromPreset are stored as the
        // caller computed them, and ResourceLoader passes the negation of isFromNet for
        // isFromCache.
        this.mode = i;
        this.isFromCache = z;
        this.isFromPreset = z2;
    }

    private String getBusiness() {
        return business;
    }

    private String getName() {
        return name;
    }

    private String getVersion() {
        return version;
    }

    private String getMd5() {
        return md5;
    }

    private String getTags() {
        return tags;
    }

    private String getUrl() {
        return url;
    }

    private String getLocalPath() {
        return localPath;
    }

    private int getMode() {
        return mode;
    }

    private boolean isFromCache() {
        return isFromCache;
    }

    private boolean isFromPreset() {
        return isFromPreset;
    }

    private String nullToEmpty(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns str itself when it is non-null and the literal empty string otherwise; for
        // example, a null md5 is stored as "".
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "64218148690ee64dbede7bf34a448704", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "64218148690ee64dbede7bf34a448704") : str == null ? "" : str;
    }
}
