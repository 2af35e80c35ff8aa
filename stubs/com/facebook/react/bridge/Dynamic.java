// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.bridge;

/** One JS value whose type is known only at run time, e.g. a width that is a number or "50%". */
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
