/*
 * Lets an implementer receive an Activity through bindActivity.
 */
package com.sankuai.waimai.addrsdk.manager;

import android.app.Activity;

/**
 * 用来绑定Activity
 */
public interface ActivityBinder {
    void bindActivity(Activity activity);
}
