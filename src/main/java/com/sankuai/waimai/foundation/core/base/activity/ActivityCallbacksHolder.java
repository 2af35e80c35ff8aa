/*
 * Supplies one process-wide ActivityCallbacks. getCallbacks returns the static callbacks field
 * when it is set. Otherwise it returns a shared implementation whose methods all do nothing, so
 * callers can fire hooks without null checks. The fallback is built in the static initializer,
 * which means it exists before the first lookup.
 */
package com.sankuai.waimai.foundation.core.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.core.base.permission.PermissionCallback;

import org.json.JSONObject;

public final class ActivityCallbacksHolder {

    /**
     * This fallback is returned whenever no callbacks have been set, and it is shared by all such
     * callers.
     */
    public static final ActivityCallbacks NO_OP_CALLBACKS;

    static {
        Paladin.record(7829624971382724129L);
        // Every override is empty and final, so calling any hook on this object has no effect.
        NO_OP_CALLBACKS = new ActivityCallbacks() {

            @Override
            public final void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public final void onStart(BaseActivity baseActivity) {
            }

            @Override
            public final void onActivityResult(BaseActivity baseActivity, int requestCode, String resultJson) {
            }

            @Override
            public final void requestPermissions(BaseActivity baseActivity, int type, String title, String[] permissions, PermissionCallback callback) {
            }

            @Override
            public final void requestPermissionsWithRationale(BaseActivity baseActivity, int type, String title, String[] permissions, PermissionCallback callback, boolean forceShowRationale) {
            }

            @Override
            public final void onRequestPermissionsResult(BaseActivity baseActivity, int type, @NonNull String[] permissions, @NonNull int[] grantResults) {
            }

            @Override
            public final void onRestoreInstanceState(BaseActivity baseActivity, Bundle savedState) {
            }

            @Override
            public final void onJsonEvent(BaseActivity baseActivity, JSONObject eventData) {
            }

            @Override
            public final void onSaveInstanceState(Bundle outState) {
            }

            @Override
            public final void onResume(BaseActivity baseActivity) {
            }

            @Override
            public final void onPostCreate(BaseActivity baseActivity, Bundle savedInstanceState) {
            }

            @Override
            public final void onIntentResult(BaseActivity baseActivity, int requestCode, String json) {
            }

            @Override
            public final void onPause(BaseActivity baseActivity) {
            }

            @Override
            public final void onErrorOccurred(BaseActivity baseActivity, int code, String errorMessage) {
            }

            @Override
            public final void onDestroy(BaseActivity baseActivity) {
            }
        };
    }

    /**
     * The field is public and mutable; it may be null, in which case getCallbacks falls back to
     * NO_OP_CALLBACKS.
     */
    public static ActivityCallbacks callbacks;

    /**
     * The setter is private, so outside code can change the callbacks only by writing the public
     * field.
     */
    private static void setCallbacks(ActivityCallbacks callbacks) {
        ActivityCallbacksHolder.callbacks = callbacks;
    }

    public static ActivityCallbacks getCallbacks() {
        // The field is read once into a local, so a change to null between the check and the
        // return cannot make this method return null.
        ActivityCallbacks current = callbacks;
        return current == null ? NO_OP_CALLBACKS : current;
    }

}
