/*
 * Lets an implementer receive a PreferenceManager activity-result listener through a setter.
 */
package com.sankuai.wme.orderapi;

import android.preference.PreferenceManager;

public interface ActivityResultHandler {
    void setOnActivityResultListener(PreferenceManager.OnActivityResultListener listener);
}
