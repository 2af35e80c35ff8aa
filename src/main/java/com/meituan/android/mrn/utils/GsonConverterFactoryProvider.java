// Stand-in for MRN's GsonConverterFactoryProvider (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Gson converter MRN's retrofit services use.
 */
public class GsonConverterFactoryProvider {
    private static final GsonConverterFactory FACTORY = GsonConverterFactory.create();

    public static Converter.Factory getConverterFactory() {
        return FACTORY;
    }
}
