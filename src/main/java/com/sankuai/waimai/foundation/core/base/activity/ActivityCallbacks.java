/*
 * Declares the hooks an activity base class hands its lifecycle, permission, result, JSON event
 * and error events to. Every method except onCreate and onSaveInstanceState also receives the
 * BaseActivity involved.
 */
package com.sankuai.waimai.foundation.core.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sankuai.waimai.foundation.core.base.permission.PermissionCallback;

import org.json.JSONObject;

public interface ActivityCallbacks {
    void onCreate(Bundle savedInstanceState);

    void onStart(BaseActivity baseActivity);

    /**
     * Here the result arrives as a JSON string keyed by the request code, not as an Intent.
     */
    void onActivityResult(BaseActivity baseActivity, int requestCode, String resultJson);

    void requestPermissions(BaseActivity baseActivity, int type, String title, String[] permissions, PermissionCallback callback);

    /**
     * This is the same request as above, plus a flag that can force the rationale to be shown.
     */
    void requestPermissionsWithRationale(BaseActivity baseActivity, int type, String title, String[] permissions, PermissionCallback callback, boolean forceShowRationale);

    /**
     * As in the Android callback, permissions and grantResults are parallel arrays, so
     * grantResults[i] belongs to permissions[i].
     */
    void onRequestPermissionsResult(BaseActivity baseActivity, int type, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onRestoreInstanceState(BaseActivity baseActivity, Bundle savedState);

    void onJsonEvent(BaseActivity baseActivity, JSONObject eventData);

    void onSaveInstanceState(Bundle outState);

    void onResume(BaseActivity baseActivity);

    void onPostCreate(BaseActivity baseActivity, Bundle savedInstanceState);

    void onIntentResult(BaseActivity baseActivity, int requestCode, String json);

    void onPause(BaseActivity baseActivity);

    void onErrorOccurred(BaseActivity baseActivity, int code, String errorMessage);

    void onDestroy(BaseActivity baseActivity);
}
