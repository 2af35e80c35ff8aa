/*
 * Consumer that casts each element to an android.util.Pair and hands it, with the held map, to
 * ShadowViewLinter.putCountEntry; instances come only from forMap because the constructor is
 * private.
 */
package com.meituan.msc.dev.performance;

import android.util.Pair;

import java.util.Map;
import java.util.function.Consumer;

public final class MapPairConsumer implements Consumer {

    public final Map map;

    private MapPairConsumer(Map map) {
        this.map = map;
    }

    public static Consumer forMap(Map map) {
        return new MapPairConsumer(map);
    }

    @Override
    public final void accept(Object o) {
        ShadowViewLinter.putCountEntry(this.map, (Pair) o);
    }
}
