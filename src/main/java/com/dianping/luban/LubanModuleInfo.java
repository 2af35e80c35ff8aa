/*
 * Holds one module's metadata and JSON payload. Gson reads and writes it, and short serialized
 * names such as "t" and "d1" keep the stored text compact. deepCopy produces a copy with its own
 * payload for cache use, and mapIsEquals compares module parameter maps leniently.
 */
package com.dianping.luban;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.util.ReflectionHelper;

import java.util.Map;

public class LubanModuleInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("9628458bcf041c90e4e7f96d80ce8fa2");
    }


    /**
     * Transient, so Gson neither writes nor reads it; it holds the time this object was
     * constructed, including when Gson builds one while parsing and when deepCopy creates a copy.
     */
    public transient long time;
    @SerializedName(value = "t")
    public String timeStamp;

    @SerializedName(value = "d")
    public String dataVersion;

    @SerializedName(value = "m1")
    public String moduleName;

    @SerializedName(value = "m2")
    public Map<String, String> moduleParam;

    @SerializedName(value = "o")
    public int opType;

    @SerializedName(value = "md5")
    public String md5;

    @SerializedName(value = "m3")
    public String oldMd5;

    @SerializedName(value = "d2")
    public String oldVersion;

    @SerializedName(value = "d1")
    public JsonObject data;

    @SerializedName(value = "u1")
    public String utm;

    @SerializedName(value = "c1")
    public int error;

    @SerializedName(value = "p")
    public String patch;

    public LubanModuleInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9fd2f18daaa5a04d981f3c4b8bbf68a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9fd2f18daaa5a04d981f3c4b8bbf68a");
            return;
        }
        this.time = System.currentTimeMillis();
    }

    /**
     * copy module info, with data deep-copied
     */
    public LubanModuleInfo deepCopy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eafdc207431761d0dbbc17430681058a", 4611686018427387904L)) {
            return (LubanModuleInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eafdc207431761d0dbbc17430681058a");
        }
        LubanModuleInfo copyModuleInfo = new LubanModuleInfo();
        copyModuleInfo.timeStamp = this.timeStamp;
        copyModuleInfo.dataVersion = this.dataVersion;
        copyModuleInfo.moduleName = this.moduleName;
        // The parameter map is shared by reference rather than copied, so changes made through
        // either object show in both.
        copyModuleInfo.moduleParam = this.moduleParam;
        copyModuleInfo.opType = this.opType;
        copyModuleInfo.md5 = this.md5;
        copyModuleInfo.oldMd5 = this.oldMd5;
        copyModuleInfo.oldVersion = this.oldVersion;
        copyModuleInfo.utm = this.utm;
        copyModuleInfo.error = this.error;
        copyModuleInfo.patch = this.patch;

        try {
            if (data != null) {
                // If calling deepCopy directly throws, the call is retried through
                // ReflectionHelper; if that also fails, the copy's data field stays null.
                copyModuleInfo.data = this.data.deepCopy();
            }
        } catch (Throwable t) {
            try {
                if (data != null) {
                    copyModuleInfo.data = (JsonObject) ReflectionHelper.Method(data, "deepCopy");
                }
            } catch (Throwable t1) {
            }

        }
        return copyModuleInfo;
    }

    public static boolean mapIsEquals(Map<String, String> m1, Map<String, String> m2) {

        if (PatchProxy.isSupport(new Object[]{m1, m2}, null, changeQuickRedirect, true, "d6ca1e637c407ce235d0cb29a1a8f2a9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{m1, m2}, null, changeQuickRedirect, true, "d6ca1e637c407ce235d0cb29a1a8f2a9");
        }
        // A null map counts as size 0, so null and an empty map compare equal, and the loop below
        // never sees a null m1.
        int s1 = m1 == null ? 0 : m1.size(), s2 = m2 == null ? 0 : m2.size();

        if (s1 != s2) return false;
        if (s1 == 0) return true;

        for (String k : m1.keySet()) {
            String v1 = m1.get(k), v2 = m2.get(k);

            // A value that is null or empty on either side matches anything, so {a=""} and {a="x"}
            // compare equal; only two non-empty, different values make the maps unequal.
            if (!TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2) && !v1.equals(v2))
                return false;
        }

        return true;
    }
}
