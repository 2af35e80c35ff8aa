package com.dianping.titans.js;

import android.app.Activity;

/**
 * The page that hosts a JS bridge call.
 */
public interface JsHost {

    /**
     * @return the activity showing the page, or null when the page has none
     */
    Activity getActivity();
}
