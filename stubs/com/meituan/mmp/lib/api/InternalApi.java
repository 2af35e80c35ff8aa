// Stand-in for the MMP engine's base of built-in APIs (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.api;

import android.app.Activity;
import android.content.Intent;

import com.meituan.mmp.lib.ContainerController;
import com.meituan.mmp.main.IApiCallback;

public abstract class InternalApi {
    public Activity activity;
    public ContainerController containerController;

    /** Whether the API belongs to an activity and gets its lifecycle. */
    public abstract boolean isActivityApi();

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, Intent intent, IApiCallback callback) {
    }

    public void onDestroy() {
    }
}
