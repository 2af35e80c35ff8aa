package com.meituan.msc.uimanager.animate.bean;

/**
 * The style properties a transition can animate, each with the value used when the page gives
 * none (null when the property has no numeric default).
 */
public enum PropNode {
    opacity(1.0),
    width(null),
    height(null),
    left(null),
    top(null),
    right(null),
    bottom(null),
    borderLeftWidth(0.0),
    borderTopWidth(0.0),
    borderRightWidth(0.0),
    borderBottomWidth(0.0),
    borderTopLeftRadius(0.0),
    borderTopRightRadius(0.0),
    borderBottomLeftRadius(0.0),
    borderBottomRightRadius(0.0),
    backgroundColor(null),
    borderColor(null),
    color(null);

    private final Object defaultValue;

    PropNode(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
