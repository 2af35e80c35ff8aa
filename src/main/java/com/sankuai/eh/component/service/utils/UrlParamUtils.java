package com.sankuai.eh.component.service.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Page parameters of an EH page: the intent extras plus the query parameters of its data url.
 */
public final class UrlParamUtils {

    private UrlParamUtils() {
    }

    public static String getQueryParameter(String url, String key) {
        return UrlUtils.getQueryParameter(url, key);
    }

    /**
     * The saved state when the page is recreated; otherwise the intent extras with the data
     * url's query parameters added as strings.
     */
    public static Bundle getIntentParams(Intent intent, Bundle savedState) {
        if (savedState != null) {
            return new Bundle(savedState);
        }
        Bundle bundle = new Bundle();
        if (intent == null) {
            return bundle;
        }
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                bundle.putString(name, data.getQueryParameter(name));
            }
        }
        return bundle;
    }
}
