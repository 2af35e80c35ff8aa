/*
 * Lazily builds one shared Gson instance on first request; the synchronized getter keeps two
 * concurrent first calls from creating two.
 */
package com.meituan.msc.dev.devtools.debugger.utils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;

public final class GsonUtils2 {
    static {
        Paladin.record(5826364896835918468L);
    }

    public static Gson gson;

    public synchronized static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
