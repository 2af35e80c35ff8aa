package com.meituan.android.bizpaysdk.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads the page url and its parameters from the intents that open the payment Recce pages. Those
 * intents carry the page url as the "url" query parameter of their data (for example
 * meituanbizpayment://cashier/launchrecce?url=...).
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * The "url" query parameter of the intent data; the data itself when it has none; null for
     * empty data.
     */
    public static String extractUrl(String dataString) {
        if (TextUtils.isEmpty(dataString)) {
            return null;
        }
        String url = getQueryParameter(dataString, "url");
        return TextUtils.isEmpty(url) ? dataString : url;
    }

    /**
     * Same as extractUrl: the page url the router intent carries.
     */
    public static String parseUrl(String dataString) {
        return extractUrl(dataString);
    }

    /**
     * The decoded value of key in the url's query, or null when the url is empty, not
     * hierarchical, or has no such parameter.
     */
    public static String getQueryParameter(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url);
            if (!uri.isHierarchical()) {
                return null;
            }
            return uri.getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The page parameters: the intent's extras, the query parameters of its data and, on a
     * rebuild, the saved state, later ones replacing earlier ones of the same name.
     */
    public static Bundle getParamsBundle(Intent intent, Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            if (intent.getExtras() != null) {
                bundle.putAll(intent.getExtras());
            }
            Uri data = intent.getData();
            if (data != null && data.isHierarchical()) {
                for (String name : data.getQueryParameterNames()) {
                    bundle.putString(name, data.getQueryParameter(name));
                }
            }
        }
        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState);
        }
        return bundle;
    }
}
