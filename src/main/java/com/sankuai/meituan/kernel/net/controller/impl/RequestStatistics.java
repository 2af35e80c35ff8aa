/*
 * Keeps a process-wide count of in-flight requests in six fixed categories: api, img, conf, file,
 * report and other. increment and decrement classify each request by its name and thread tag
 * through categorize, then adjust that category's counter. categorize matches the name against
 * host pattern lists from TunnelConfig2's request counter config. The singleton comes from
 * getInstance. Other classes read the counts map directly, so the constructor puts in every
 * category key and nothing here removes one.
 */
package com.sankuai.meituan.kernel.net.controller.impl;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RequestStatistics {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String categoryApi = "api";
    public final String categoryImg = "img";
    public final String categoryConf = "conf";
    public final String categoryFile = "file";
    public final String categoryReport = "report";
    public final String categoryOther = "other";
    /**
     * A ConcurrentHashMap lets readers query or copy it without locking. The read-then-write
     * updates below still lock on the map itself, so two concurrent increments cannot read the
     * same value and lose one.
     */
    public final Map<String, Long> counts;


    public static volatile RequestStatistics instance = null;

    static {
        Paladin.record(-9095153992077413545L);
    }

    public RequestStatistics() {
        counts = new ConcurrentHashMap<>();
        counts.put(categoryApi, 0L);
        counts.put(categoryImg, 0L);
        counts.put(categoryConf, 0L);
        counts.put(categoryFile, 0L);
        counts.put(categoryReport, 0L);
        counts.put(categoryOther, 0L);
    }

    public static RequestStatistics getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2caa1f0356ea10906d17ef14769fe01b", 4611686018427387904L)) {
            return (RequestStatistics) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2caa1f0356ea10906d17ef14769fe01b");
        }
        // Double-checked locking on the volatile field creates one instance even when several
        // threads call this first.
        if (instance == null) {
            synchronized (RequestStatistics.class) {
                if (instance == null) {
                    instance = new RequestStatistics();
                }
            }
        }
        return instance;
    }

    public final void increment(String name, String thread) {
        if (PatchProxy.isSupport(new Object[]{name, thread}, this, changeQuickRedirect, false, "62f73b496374409d559386d07bf492dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, thread}, this, changeQuickRedirect, false, "62f73b496374409d559386d07bf492dd");
            return;
        }
        // A null name or thread skips counting entirely, whereas an empty name still counts under
        // "other".
        if (name == null || thread == null) {
            return;
        }
        String category = categorize(name, thread);
        synchronized (counts) {
            Long count = counts.get(category);
            // Unknown categories are ignored rather than added, which keeps the key set fixed.
            if (count == null) {
                return;
            }
            counts.put(category, count + 1);
        }
    }

    private long getCount(String name) {
        if (TextUtils.isEmpty(name)) return 0;
        Long count = counts.get(name);
        if (count == null) return 0;
        return count;
    }

    private Map<String, Long> copyCounts() {
        return new HashMap<>(counts);
    }

    public final void decrement(String name, String thread) {
        if (PatchProxy.isSupport(new Object[]{name, thread}, this, changeQuickRedirect, false, "53c7b67ff18770bf7e96909b83503e2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name, thread}, this, changeQuickRedirect, false, "53c7b67ff18770bf7e96909b83503e2a");
            return;
        }
        if (name == null || thread == null){
            return;
        }
        String category = categorize(name, thread);
        synchronized (counts) {
            Long currentCount = counts.get(category);
            if (currentCount == null) {
                return;
            }
            // Counters never go below zero, so a finish without a matching start leaves 0 at 0
            // rather than -1.
            if (currentCount <= 0) {
                return;
            }
            counts.put(category, currentCount - 1);
        }
    }

    private static boolean matchesAny(String name, List<String> patterns) {
        if (PatchProxy.isSupport(new Object[]{name, patterns}, null, changeQuickRedirect, true, "53c8c353fb48c865e353b645d58689b5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{name, patterns}, null, changeQuickRedirect, true, "53c8c353fb48c865e353b645d58689b5");
        }
        if (TextUtils.isEmpty(name) || patterns == null || patterns.isEmpty()) {
            return false;
        }
        // This is a plain substring match, not a regex or host comparison: the pattern "img"
        // matches any name containing "img".
        for (String pattern : patterns) {
            if (name.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    private static String categorize(String name, String thread) {
        if (PatchProxy.isSupport(new Object[]{name, thread}, null, changeQuickRedirect, true, "37b57dbb64f03306a8d50c4fbeb54980", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name, thread}, null, changeQuickRedirect, true, "37b57dbb64f03306a8d50c4fbeb54980");
        }
        // The order decides the category when several rules match. The conf host list is checked
        // first, then the thread tag, then the image, file and report host lists, and anything
        // else is "other". For example, a name matching a conf pattern on thread "shark" is
        // "conf", not "api". A request on a thread containing "img" is "img" even if its name also
        // matches a file pattern.
        if (TextUtils.isEmpty(name)) {
            return RequestStatistics.getInstance().categoryOther;
        }
        // Without a request counter config, every request falls into "other".
        if (TunnelConfig2.getRequestCounterConfig() == null) {
            return RequestStatistics.getInstance().categoryOther;
        }
        if (matchesAny(name, TunnelConfig2.getRequestCounterConfig().confHostList)) {
            return RequestStatistics.getInstance().categoryConf;
        }
        // "shark" must match the thread tag exactly, while "img" only needs to appear somewhere in
        // it.
        if (!TextUtils.isEmpty(thread)) {
            if (thread.equals("shark")) {
                return RequestStatistics.getInstance().categoryApi;
            }
            if (thread.contains("img")) {
                return RequestStatistics.getInstance().categoryImg;
            }
        }
        if (matchesAny(name, TunnelConfig2.getRequestCounterConfig().imgHostList)) {
            return RequestStatistics.getInstance().categoryImg;
        }
        if (matchesAny(name, TunnelConfig2.getRequestCounterConfig().fileHostList)) {
            return RequestStatistics.getInstance().categoryFile;
        }
        if (matchesAny(name, TunnelConfig2.getRequestCounterConfig().reportHostList)) {
            return RequestStatistics.getInstance().categoryReport;
        }
        return RequestStatistics.getInstance().categoryOther;
    }
}
