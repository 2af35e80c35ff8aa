/*
 * Keeps a LazySingleton whose create method builds a GeoCoderImplRetrofit; getGeoCoder is private,
 * so outside this class the public geoCoderSingleton field is the way to reach that GeoCoder.
 */
package com.meituan.android.singleton;

import com.meituan.android.common.locate.GeoCoder;
import com.meituan.android.common.locate.GeoCoderImplRetrofit;
import com.meituan.android.paladin.Paladin;

public final class GeoCoderSingleton {
    public static final LazySingleton<GeoCoder> geoCoderSingleton;

    static {
        Paladin.record(-6278636610779061185L);
        geoCoderSingleton = new LazySingleton<GeoCoder>() {
            @Override
            public final GeoCoder create() {
                return createGeoCoder();
            }

            private GeoCoder createGeoCoder() {
                return new GeoCoderImplRetrofit();
            }
        };
    }

    private static GeoCoder getGeoCoder() {
        return geoCoderSingleton.get();
    }
}
