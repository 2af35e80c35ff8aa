/*
 * Holds one event-configuration rule: a name, a value and, only when the value type is "pattern",
 * the name compiled as a regular expression.
 */
package com.meituan.msc.dev.perf;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.regex.Pattern;

/**
 * 事件配置规则，valueType 为 "pattern" 时将 name 编译为正则
 */
public final class PerfRule {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String name;
    public final String value;
    public Pattern pattern;

    static {
        Paladin.record(177564289718951822L);
    }

    private PerfRule(String name, String value, String valueType) {
        this.name = name;
        this.value = value;
        // TextUtils.equals accepts a null valueType, so any type other than "pattern", including
        // null, leaves pattern null; an invalid regular expression makes Pattern.compile throw
        // PatternSyntaxException and the rule is not built.
        if (TextUtils.equals(valueType, "pattern")) {
            pattern = Pattern.compile(name);
        }
    }

    private String getName() {
        return name;
    }

    private String getValue() {
        return value;
    }

    private Pattern getPattern() {
        return pattern;
    }
}
