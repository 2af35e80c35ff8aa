package com.sankuai.meituan.retrofit2.converter.gson;

import com.google.gson.Gson;

/**
 * {@link GsonConverterFactory} under its other name; {@code a()} and {@code a(gson)} make one.
 */
public final class e extends GsonConverterFactory {

    private e(Gson gson) {
        super(gson);
    }

    public static e a(Gson gson) {
        return new e(gson);
    }

    public static e a() {
        return new e(new Gson());
    }
}
