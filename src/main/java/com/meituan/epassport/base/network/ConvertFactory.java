package com.meituan.epassport.base.network;

import com.google.gson.Gson;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

/**
 * The JSON converter of the epassport Retrofit instance; one Gson for all of it.
 */
public enum ConvertFactory {
    INSTANCE;

    private final GsonConverterFactory gsonConvertFactory = GsonConverterFactory.create(new Gson());

    public GsonConverterFactory getGsonConvertFactory() {
        return gsonConvertFactory;
    }
}
