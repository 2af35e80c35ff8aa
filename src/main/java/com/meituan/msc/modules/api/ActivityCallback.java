/*
 * Declares callbacks for activity resume, pause, permission-request results and destroy, so an
 * implementer can react to each of those events.
 */
package com.meituan.msc.modules.api;

import android.support.annotation.NonNull;

public interface ActivityCallback {
    void onResume();

    void onPause();

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                    @NonNull int[] grantResults);

    void onDestroy();
}
