/*
 * Holds a mini app's descriptive fields. They are set once through the nested Builder and then
 * only read through getters. build copies each builder field into a new instance. When miniAppId
 * or miniAppName was never set, it takes the value of entry, and an unset miniAppVersion becomes
 * "unknown". It then calls check, which logs an error for each empty field among biz, entry,
 * component and miniAppId. check never throws and never changes the returned object, so incomplete
 * info is still built and returned.
 */
package com.meituan.doraemon.sdk.container.bean;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

/**
 * 将小程序信息封装进对象
 */
public class MCBundleInfo {
    private final static String TAG = "MCBundleInfo";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String biz;
    private String entry;
    private String component;
    private String miniAppId;
    private String miniAppName;
    private String miniAppVersion;
    /**
     * False unless the builder's setThirdParty was called with true.
     */
    private boolean thirdParty;

    static {
        b.a("f2192e77a445aea43008a33d50028f40");
    }

    public String getBiz() {
        return biz;
    }

    public String getEntry() {
        return entry;
    }

    public String getComponent() {
        return component;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getMiniAppName() {
        return miniAppName;
    }

    public boolean getThirdParty(){
        return thirdParty;
    }

    public String getMiniAppVersion(){
        return miniAppVersion;
    }

    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MCBundleInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "23201ab473ced34d0dd0b0b162931cc7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "23201ab473ced34d0dd0b0b162931cc7");
        }
        // Null fields print as the word null. The boolean is quoted the same way as the string
        // fields.
        return "MCBundleInfo{" +
                "biz='" + biz + '\'' +
                ", entry='" + entry + '\'' +
                ", component='" + component + '\'' +
                ", miniAppId='" + miniAppId + '\'' +
                ", miniAppName='" + miniAppName + '\'' +
                ", thirdParty='" + thirdParty + '\'' +
                ", miniAppVersion='" + miniAppVersion + '\'' +
                '}';
    }

    /**
     * Each setter stores its value and returns this so calls can be chained, and a later call to
     * the same setter replaces the earlier value. Each build call makes a new MCBundleInfo from
     * the builder's current fields.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String biz;
        private String entry;
        private String component;
        private String miniAppId;
        private String miniAppName;
        private boolean thirdParty;
        private String miniAppVersion;

        public Builder setBiz(String biz) {
            this.biz = biz;
            return this;
        }

        public Builder setEntry(String entry) {
            this.entry = entry;
            return this;
        }

        public Builder setComponent(String component) {
            this.component = component;
            return this;
        }

        public Builder setMiniAppId(String miniAppId) {
            this.miniAppId = miniAppId;
            return this;
        }

        public Builder setMiniAppName(String miniAppName) {
            this.miniAppName = miniAppName;
            return this;
        }

        public Builder setThirdParty(boolean thirdParty) {
            this.thirdParty = thirdParty;
            return this;
        }

        public Builder setMiniAppVersion(String miniAppVersion) {
            this.miniAppVersion = miniAppVersion;
            return this;
        }

        public MCBundleInfo build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d005ef6bf8242356f9b1f6c27d09be2e",
                    4611686018427387904L)) {
                return (MCBundleInfo) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "d005ef6bf8242356f9b1f6c27d09be2e");
            }
            MCBundleInfo bundleInfo = new MCBundleInfo();
            bundleInfo.biz = biz;
            bundleInfo.entry = entry;
            bundleInfo.component = component;
            bundleInfo.miniAppId = miniAppId;
            bundleInfo.miniAppName = miniAppName;
            bundleInfo.miniAppVersion = miniAppVersion;

            // Only null triggers the fallback; an empty string is kept. Example: entry "home" with
            // no id or name set gives miniAppId "home" and miniAppName "home". If entry is null as
            // well, both stay null.
            if (miniAppId == null) {
                bundleInfo.miniAppId = entry;
            }

            if (miniAppName == null) {
                bundleInfo.miniAppName = entry;
            }

            if (miniAppVersion == null) {
                bundleInfo.miniAppVersion = "unknown";
            }
            bundleInfo.thirdParty = thirdParty;
            // Runs after the object is filled and its outcome is not used, so it only adds log
            // lines.
            check();
            return bundleInfo;
        }

        private void check() {
            Object[] args = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fec7e978ed79d63c796764b1665a32f4",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fec7e978ed79d63c796764b1665a32f4");
                return;
            }
            checkEmptyAndLog(biz, "biz");
            checkEmptyAndLog(entry, "entry");
            checkEmptyAndLog(component, "component");
            // Checks the builder's own miniAppId, so an unset id is logged even though build has
            // already copied entry into bundleInfo's miniAppId.
            checkEmptyAndLog(miniAppId, "miniAppId");
        }

        private void checkEmptyAndLog(String str, @NotNull String name) {
            Object[] args = {str, name};
            ChangeQuickRedirect changeQuickRedirect = Builder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c314de1cc389d20faae74108097c43fd",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c314de1cc389d20faae74108097c43fd");
                return;
            }
            // TextUtils.isEmpty is true for both null and a zero-length string, so both are logged
            // with the same "is null" message.
            if (TextUtils.isEmpty(str)) {
                MCLog.e(TAG, name + " is null");
            }
        }
    }

}
