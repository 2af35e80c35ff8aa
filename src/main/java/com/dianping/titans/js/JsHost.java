package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

/**
 * The page that hosts a JS bridge call.
 */
public interface JsHost {

    /**
     * @return the activity showing the page, or null when the page has none
     */
    Activity getActivity();

    Context getContext();

    /**
     * @return the address of the page
     */
    String getUrl();
}
