package com.meituan.msc.mmpviews.csstypes;

import android.text.TextUtils;

/**
 * A CSS length: a fixed value (in dip, the unit of CSS px), a percentage (held as a fraction, 50%
 * is 0.5) or auto.
 */
public class Length {
    public enum Type {
        Fixed,
        Percent,
        Auto
    }

    public final Type type;
    public final float value;

    public Length(Type type) {
        this(type, 0f);
    }

    public Length(Type type, float value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Parses "auto", "50%" and "12" / "12px"; anything unparsable (or empty) is auto.
     */
    public static Length parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return new Length(Type.Auto);
        }
        String s = str.trim();
        try {
            if (s.endsWith("%")) {
                return new Length(Type.Percent, Float.parseFloat(s.substring(0, s.length() - 1).trim()) / 100);
            }
            if (s.endsWith("px")) {
                s = s.substring(0, s.length() - 2).trim();
            }
            return new Length(Type.Fixed, Float.parseFloat(s));
        } catch (NumberFormatException e) {
            return new Length(Type.Auto);
        }
    }

    @Override
    public String toString() {
        switch (type) {
            case Fixed:
                return value + "px";
            case Percent:
                return value * 100 + "%";
            default:
                return "auto";
        }
    }
}
