/*
 * Serializable data holder that pairs a page value and a business value with a nested descriptor
 * of one bundle. The nested entry's fields carry Gson @SerializedName annotations, so the JSON
 * keys bundleName, url, bundleVersion and md5 map onto them when parsed with Gson. The outer
 * fields map by their own field names. Because both classes implement Serializable, Java
 * serialization covers the whole object, nested entry included.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class MPBundleInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6071054408583477645L);
    }

    public String machPage;

    public String machBiz;

    /**
     * Nested bundle descriptor; stays null until set or filled by parsing.
     */
    public BundleEntry bundleInfo;

    public String getMachPage() {
        return machPage;
    }

    public void setMachPage(String machPage) {
        this.machPage = machPage;
    }

    public String getMachBiz() {
        return machBiz;
    }

    public void setMachBiz(String machBiz) {
        this.machBiz = machBiz;
    }

    public BundleEntry getBundleInfo() {
        return bundleInfo;
    }

    public void setBundleInfo(BundleEntry bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    /**
     * Being static, it needs no outer instance, so Gson and Java serialization can create it on
     * its own. Its accessors are private, so outside code reads the public fields directly.
     */
    public static final class BundleEntry implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("bundleName")
        public String bundleName;

        @SerializedName("url")
        public String url;

        @SerializedName("bundleVersion")
        public String bundleVersion;

        @SerializedName("md5")
        public String md5;

        private String getBundleName() {
            return bundleName;
        }

        private void setBundleName(String bundleName) {
            this.bundleName = bundleName;
        }

        private String getUrl() {
            return url;
        }

        private void setUrl(String url) {
            this.url = url;
        }

        private String getBundleVersion() {
            return bundleVersion;
        }

        private void setBundleVersion(String bundleVersion) {
            this.bundleVersion = bundleVersion;
        }

        private String getMd5() {
            return md5;
        }

        private void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
