/*
 * Looks up a service implementation by interface and key through the serviceloader library,
 * keeping only one result.
 */
package com.meituan.android.pin.bosswifi.spi.adaptor;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

@Keep
public class ServiceLoaderAdaptor {

    static {
        Paladin.record(-5497529019378184662L);
    }

    // 返回第一个实现，没有实现时返回 null
    public static <T> T load(Class<T> spi, String key) {
        List<T> implementers = ServiceLoader.getServices(spi, key);
        // A null list and an empty list both give null, so callers must check the result; with
        // several implementations registered, only index 0 is returned.
        if (implementers != null && !implementers.isEmpty()) {
            return implementers.get(0);
        } else {
            return null;
        }
    }
}
