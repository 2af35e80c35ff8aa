/*
 * Holds the metrics feature configuration as a lazily created singleton, and each non-empty JSON
 * update replaces its config by parsing. The parsed Config nests three levels of string-keyed maps
 * that end in PathFilter objects holding lists of plain path strings. Each method first asks
 * PatchProxy whether a replacement is installed. The constructor runs its own body even after
 * dispatching, while getInstance and updateFromJson return early.
 */
package com.meituan.msc.common.report;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.AbstractFeatureConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MSCMetricsConfig extends AbstractFeatureConfig<MSCMetricsConfig.Config> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FEATURE_NAME = "msc_feature_metrics";
    /**
     * Volatile so that the unlocked read in getInstance never sees a partly built object.
     */
    public static volatile MSCMetricsConfig instance;
    public static final String PATH_FILTER_KEY = "pathFilter";

    static {
        Paladin.record(6998890785660951097L);
    }

    /**
     * Private so instances come only from getInstance; the patch dispatch here does not skip
     * normal construction.
     */
    private MSCMetricsConfig(String str, Class<? extends Config> cls) {
        super(str, cls);
        Object[] objArr = {str, cls};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce36ef9cb37e66dc1aceff7b4c519dec", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce36ef9cb37e66dc1aceff7b4c519dec");
        }
    }

    public static MSCMetricsConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ea3112d81921d5636272bb633959a708", 4611686018427387904L)) {
            return (MSCMetricsConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ea3112d81921d5636272bb633959a708");
        }
        // The unlocked check keeps the usual path free of locking; the second check inside the
        // lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (MSCMetricsConfig.class) {
                if (instance == null) {
                    instance = new MSCMetricsConfig(FEATURE_NAME, Config.class);
                }
            }
        }
        return instance;
    }

    @Override
    public final void updateFromJson(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d80db84ec9e6b30a782345e11241895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d80db84ec9e6b30a782345e11241895");
            return;
        }
        // The superclass runs first, even for null or empty input, so the early return below
        // leaves config as the superclass left it.
        super.updateFromJson(str);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Non-empty input replaces the whole config object instead of merging into it.
        this.config = parseConfig(str);
    }

    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Bound to JSON key metricsBlackList; three nested string keys lead to one PathFilter.
         */
        @SerializedName("metricsBlackList")
        public Map<String, Map<String, Map<String, PathFilter>>> metricsBlackList = new HashMap();

        /**
         * With one chain a, b, c whose purePath is [x], this yields Config{ metricsBlackList= {a=
         * {b= c= PathFilter{purePath=[x]}, }}; every nested map and filter must be non-null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Config{ metricsBlackList= {");
            for (Map.Entry<String, Map<String, Map<String, PathFilter>>> entry : this.metricsBlackList.entrySet()) {
                sb.append(entry.getKey());
                sb.append("= {");
                for (Map.Entry<String, Map<String, PathFilter>> entry2 : entry.getValue().entrySet()) {
                    sb.append(entry2.getKey());
                    sb.append("= ");
                    for (Map.Entry<String, PathFilter> entry3 : entry2.getValue().entrySet()) {
                        sb.append(entry3.getKey());
                        sb.append("= ");
                        sb.append(entry3.getValue().toString());
                        sb.append(", ");
                    }
                }
                sb.append("}");
            }
            sb.append("}");
            return sb.toString();
        }
    }

    @Keep
    public static class PathFilter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Bound to JSON key purePath; it starts as an empty list, which toString prints as [].
         */
        @SerializedName("purePath")
        public List<String> purePath = new ArrayList();

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PathFilter{purePath=");
            sb.append(this.purePath);
            sb.append("}");
            return sb.toString();
        }
    }
}
