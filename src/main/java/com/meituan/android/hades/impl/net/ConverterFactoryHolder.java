/*
 * Builds one Gson-backed converter factory on first request, from a GsonBuilder with default
 * settings, and hands the same instance to every later caller; ReportApiClient registers it as its
 * JSON converter.
 */
package com.meituan.android.hades.impl.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.j;

/**
 * converter holder
 */
public class ConverterFactoryHolder {


    public static volatile j.a converterFactory;

    static {
        Paladin.record(-2727934080365852328L);
    }

    public static j.a getConverterFactory() {
        if (converterFactory == null) {
            // The second null check inside the lock stops two racing threads from each building a
            // factory.
            synchronized (ConverterFactoryHolder.class) {
                if (converterFactory == null) {
                    converterFactory = com.sankuai.meituan.retrofit2.converter.gson.e.a(createGson());
                }
            }
        }
        return converterFactory;
    }

    private static Gson createGson() {
        return new GsonBuilder().create();
    }
}
