/*
 * Holds one log record for HadesLogger: the message text, an optional throwable, a tag set and an
 * extras map. The set and the map are created with each instance, so they are never null. Entries
 * come from create(message); HadesLogger sets the throwable field directly and reads the public
 * fields when formatting.
 */
package com.meituan.android.hades.impl.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 日志log的实体类，封装信息
 */
public final class LogEntry {

    public String message;

    public Throwable throwable;

    public HashSet<String> tags = new HashSet<>();

    public Map<String, Object> extras = new HashMap<>();


    public LogEntry() {

    }

    public static LogEntry create(String message) {
        return new LogEntry(message);
    }


    private LogEntry(String message) {
        setMessage(message);
    }


    private LogEntry setMessage(String message) {
        this.message = message;
        return this;
    }


    private LogEntry setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }


    private LogEntry addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            tags.add(tag);
        }
        return this;
    }


    private LogEntry addExtra(String key, Object value) {
        extras.put(key, value);
        return this;
    }


    /**
     * Uses putAll, so a key already present is overwritten by the caller's value; HadesLogger
     * passes only non-null, non-empty maps here.
     */
    public final LogEntry addExtras(Map<String, Object> params) {
        extras.putAll(params);
        return this;
    }


    private String getMessage() {
        return message;
    }


    private HashSet<String> getTags() {
        return tags;
    }


    private Map<String, Object> getExtras() {
        return extras;
    }


    /**
     * Returns null when no throwable is set, which HadesLogger's TextUtils.isEmpty check treats as
     * no stack trace section.
     */
    public final String getStackTraceString() {
        return this.throwable == null ? null : Log.getStackTraceString(this.throwable);
    }


    private static LogEntry createEmpty() {
        return new LogEntry();
    }

}
