/*
 * A string-keyed map that keeps insertion order and allows chained puts, used to assemble SPI
 * request parameters.
 */
package com.meituan.android.pin.bosswifi.spi.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.LinkedHashMap;
import java.util.Map;

@Keep
public class SpiRequest extends LinkedHashMap<String, Object> {
    static {
        Paladin.record(358864491941358965L);
    }

    public static SpiRequest get() {
        return new SpiRequest();
    }

    public SpiRequest() {
        super();
    }

    public SpiRequest(Map<String, Object> map) {
        super(map);
    }

    /**
     * Returns this instead of the previous value, so calls chain, as in get().put("a", 1).put("b",
     * 2); any value the key replaced is not reported.
     */
    @Override
    public SpiRequest put(String key, Object value) {
        super.put(key, value);
        return this;
    }
}
