/*
 * Holds prefetch settings as plain public fields with no logic: one shared block grouping request,
 * color-tag and location settings, a two-level string-keyed map of per-page URL configs, and a
 * string list of value parsers.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.prefetch.PrefetchURLConfig;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@Keep
public class DataPrefetchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(108593919623395883L);
    }

    public PrefetchSharedConfig sharedConfigs;
    public Map<String, Map<String, PrefetchURLConfig>> pageConfigs;
    public List<String> valueParsers;

    @Keep
    public static class RequestConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Boxed, so it stays null when unset, whereas the primitive flags below start at the
         * defaults shown.
         */
        public Long timeout;
        public boolean enableShark = true;
        public boolean enableSecuritySiua = false;
        public boolean enableSecuritySign = false;
    }

    @Keep
    public static class LocationConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        /**
         * Also boxed, so an absent value reads as null, not zero.
         */
        public Long cacheLocationValidTime;
        public String sceneToken;
    }

    @Keep
    public static class PrefetchSharedConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RequestConfig request;
        public List<String> colorTags;
        public LocationConfig location;
    }
}
