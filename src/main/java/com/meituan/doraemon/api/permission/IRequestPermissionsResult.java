package com.meituan.doraemon.api.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * Receives the activity's system permission request results.
 */
public interface IRequestPermissionsResult {
    void onRequestPermissionsResult(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
