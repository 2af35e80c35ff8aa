/*
 * Collects the parts of a report through chained setters that each return the same builder: a
 * name, a set of non-empty tags, a map of extra values and an optional throwable. The public entry
 * point is of(name). getStackTraceString turns the throwable into text, or returns null when none
 * is set.
 */
package com.meituan.android.qqclue.baselib;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ReportBuilder {

    static {
        Paladin.record(-2256080152722246213L);
    }

    public String name;
    /**
     * A set, so adding the same tag twice keeps one copy.
     */
    public HashSet<String> tags = new HashSet<>();
    /**
     * A later put with an existing key replaces the earlier value; HashMap accepts null keys and
     * values.
     */
    public Map<String, Object> extras = new HashMap<>();
    public Throwable throwable;

    public ReportBuilder() {}

    private ReportBuilder(String name) {
        this.name = name;
    }

    private ReportBuilder setName(String name) {
        this.name = name;
        return this;
    }

    private ReportBuilder setThrowable(Throwable e) {
        this.throwable = e;
        return this;
    }

    private ReportBuilder addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tags.add(tag);
        }
        return this;
    }

    private ReportBuilder addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public final ReportBuilder addExtras(Map<String, Object> extras) {
        // Copies the entries into this builder's map and overwrites duplicate keys; a null
        // argument makes putAll throw NullPointerException.
        this.extras.putAll(extras);
        return this;
    }

    private String getName() {
        return name;
    }

    private HashSet<String> getTags() {
        return tags;
    }

    private Map<String, Object> getExtras() {
        return extras;
    }

    private String getStackTraceString() {
        return throwable == null ? null : Log.getStackTraceString(throwable);
    }

    private static ReportBuilder create() {
        return new ReportBuilder();
    }

    public static ReportBuilder of(String name) {
        return new ReportBuilder(name);
    }
}
