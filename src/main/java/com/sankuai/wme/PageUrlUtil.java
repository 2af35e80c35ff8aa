package com.sankuai.wme;

import android.app.Activity;
import android.content.Intent;

/**
 * Names the page an activity shows, for reports: the uri it was opened with, else its class name.
 */
public final class PageUrlUtil {

    private PageUrlUtil() {
    }

    public static String getPageUrl(Activity activity) {
        if (activity == null) {
            return "";
        }
        Intent intent = activity.getIntent();
        if (intent != null && intent.getData() != null) {
            return intent.getData().toString();
        }
        return activity.getClass().getName();
    }
}
