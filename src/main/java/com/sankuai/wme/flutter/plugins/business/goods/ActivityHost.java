/*
 * Contract that gives handlers the current Flutter activity binding and activity.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface ActivityHost {
    ActivityPluginBinding getActivityBinding();
    Activity getActivity();
}
