/*
 * Keeps the nested-page preload settings that Horn delivers under msi_nestedpage_preload_list in
 * the static field config. registerHornCallback forwards each successful payload to
 * updateHornConfig, which parses it with a lenient Gson and replaces config only when parsing
 * yields an object. Until then config is an empty PreloadHornConfig, so enabled is false and
 * preloadList is null, but config itself is not null. The parsed tree runs from PreloadHornConfig
 * to PreloadItem entries, whose PreloadStage steps hold SubBundleData records.
 */
package com.meituan.msi.util;

import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class NestedPagePreloadHornConfig {
    static {
        Paladin.record(1150962440071279591L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lenient mode lets Gson accept relaxed JSON, such as unquoted names or single-quoted strings,
     * instead of throwing.
     */
    public static final Gson GSON = new GsonBuilder().setLenient().create();
    /**
     * Starts as an empty instance so readers see defaults before any update; the code here only
     * ever replaces it with a whole new parsed object and never edits it in place.
     */
    public static PreloadHornConfig config = new PreloadHornConfig();

    @MsiSupport
    public static class SubBundleData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("bundleId")
        public String bundleId;
        /**
         * With Gson's default handling of Object values, JSON numbers arrive here as Double and
         * nested objects as maps, so a value of 3 is read back as 3.0.
         */
        @SerializedName("data")
        public Map<String, Object> data;
        @SerializedName("dataId")
        public String dataId;
        @SerializedName("pageName")
        public String pageName;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static class PreloadHornConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("msi_nestedpage_proload_enabled")
        public boolean enabled;
        @SerializedName("msi_nestedpage_preload_list")
        public List<PreloadItem> preloadList;

        private List<PreloadItem> getPreloadList() {
            return preloadList;
        }

        private boolean isEnabled() {
            return enabled;
        }

        public static final class PreloadItem {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("bundleId")
            public String bundleId;
            @SerializedName("pageName")
            public String pageName;
            @SerializedName("parentType")
            public String parentType;
            /**
             * An ordered list of stages for this page; each stage carries a step, a type and the
             * sub-bundles that belong to it.
             */
            @SerializedName("targetContainer")
            public List<PreloadStage> targetContainer;

            private String getBundleId() {
                return bundleId;
            }

            private String getPageName() {
                return pageName;
            }

            private List<PreloadStage> getTargetContainer() {
                return targetContainer;
            }

            private String getParentType() {
                return parentType;
            }
        }

        public static final class PreloadStage {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("step")
            public String step;
            @SerializedName("subBundleList")
            public List<SubBundleData> subBundleList;
            @SerializedName("type")
            public String type;

            private String getType() {
                return type;
            }

            private String getStep() {
                return step;
            }

            private List<SubBundleData> getSubBundleList() {
                return subBundleList;
            }
        }
    }

    private static PreloadHornConfig getConfig() {
        return config;
    }

    public static void registerHornCallback() {
        Horn.register("msi_nestedpage_preload_list", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(boolean z, String result) {
                // PatchProxy takes its arguments as an Object array, so the boolean flag is boxed
                // as a Byte of 1 or 0.
                Object[] objArr = new Object[]{Byte.valueOf(z ? (byte) 1 : 0), result};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "825e4c82db76cf4d25f919558615d25f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "825e4c82db76cf4d25f919558615d25f");
                } else if (z) {
                    NestedPagePreloadHornConfig.updateHornConfig(result);
                }
            }
        });
    }

    public static void updateHornConfig(String str) {
        // Null or empty payloads are logged and ignored, and the current config is kept.
        if (TextUtils.isEmpty(str)) {
            MsiLogger.log("updateHornConfig result is null");
            return;
        }
        PreloadHornConfig preloadHornConfig = null;
        try {
            // Gson returns null for a payload that is the JSON literal null, and the check below
            // treats that the same as a failed parse.
            preloadHornConfig = GSON.fromJson(str, PreloadHornConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            MsiLogger.log("updateHornConfig fromJson failed e = " + e.getMessage());
        }
        // Keep the previous config when parsing fails
        if (preloadHornConfig != null) {
            synchronized (PreloadHornConfig.class) {
                // Replaces the reference with one assignment instead of copying fields into the
                // existing object.
                config = preloadHornConfig;
            }
        }
    }

    /**
     * Repeats updateHornConfig step for step: the empty check, the lenient parse and the swap that
     * happens only on a non-null result. Its log lines also use the updateHornConfig label.
     */
    private static void applyHornConfig(String str) {
        if (TextUtils.isEmpty(str)) {
            MsiLogger.log("updateHornConfig result is null");
            return;
        }
        PreloadHornConfig preloadHornConfig = null;
        try {
            preloadHornConfig = GSON.fromJson(str, PreloadHornConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            MsiLogger.log("updateHornConfig fromJson failed e = " + e.getMessage());
        }
        if (preloadHornConfig != null) {
            synchronized (PreloadHornConfig.class) {
                config = preloadHornConfig;
            }
        }
    }
}
