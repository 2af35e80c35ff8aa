package com.meituan.msc.jse.bridge;

/**
 * A value of a page property whose kind is known only when read: {@link #getType()} tells the
 * kind, and the as* methods read it as that kind.
 */
public interface Dynamic {

    ReadableType getType();

    boolean isNull();

    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ReadableArray asArray();

    ReadableMap asMap();
}
