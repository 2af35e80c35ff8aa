/*
 * Holds a bundle's configuration as plain data with public fields and no setters, nested as
 * MCBundle to BundleConfig to BundleInfo. toString turns the identifying fields into one line and
 * skips whichever level is null.
 */
package com.meituan.doraemon.sdk.launcher;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MCBundle {
    /**
     * Passed to PatchProxy.isSupport in toString. When support is reported, the call goes to
     * accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, in which case toString falls back to Object's default text.
     */
    public BundleConfig bundleConfig;

    static {
        Paladin.record("0213e9ab7309a001a79da3a99e8f8d03");
    }

    @Keep
    public static class BundleInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String biz;
        public String component;
        public String entry;
        public String directory;
    }

    @Keep
    public static class BundleConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public BundleInfo bundleInfo;
        public String miniAppId;
        public String name;
        public String version; //小包版本
        public String timestamp;
        public String minContainerVersion; //最低兼容的容器版本
        public String bundleType; //bundle类型
    }

    @Override
    public String toString() {
        // The patch check runs first, so a dispatched result replaces the whole formatting logic,
        // including the null handling.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88ffe8dfc5ab43a0f1e66281f267256", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d88ffe8dfc5ab43a0f1e66281f267256");
        } else if (bundleConfig == null) {
            return super.toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // StringBuilder.append(String) writes "null" for a null field, so an empty config
            // prints "id:null name:null version:null".
            builder.append("id:").append(bundleConfig.miniAppId)
                    .append(" name:").append(bundleConfig.name)
                    .append(" version:").append(bundleConfig.version);

            // When bundleInfo is missing, the biz/entry/component part is left out and the text
            // ends after version.
            if (bundleConfig.bundleInfo != null) {
                builder.append(" biz:").append(bundleConfig.bundleInfo.biz).append(" entry:").append(bundleConfig.bundleInfo.entry)
                        .append(" component:").append(bundleConfig.bundleInfo.component);
            }
            return builder.toString();
        }
    }
}
