/*
 * Subclasses Gson's TypeToken to fix the type HashMap<String, String> so that it survives to run
 * time for Gson to use, and holds the creating EHApiFetcher in outer.
 */
package com.sankuai.ehcore.module.net;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;

public final class EHApiFetcher$3 extends TypeToken<HashMap<String, String>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final EHApiFetcher outer;

    public EHApiFetcher$3(EHApiFetcher fetcher) {
        outer = fetcher;
    }
}
