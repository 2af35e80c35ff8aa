/* Stand-in for Titans' permission helper (outside code, not served by a registry; not the
 * original): routes the check through the app's privacy permission guard. */
package com.sankuai.titans.result;

import android.app.Activity;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.android.privacy.interfaces.Privacy;

public final class TitansPermissionUtil {

    private TitansPermissionUtil() {
    }

    /**
     * Asks the privacy guard for permissionId on behalf of sceneToken, prompting the user when it
     * is not granted yet. callback gets granted when the guard's result is above 0, with that
     * result as the code; without a guard it gets false and 0.
     */
    public static void checkSelfPermission(Activity activity, String permissionId, String sceneToken, final IRequestPermissionCallback callback) {
        IPermissionGuard guard = Privacy.createPermissionGuard();
        if (guard == null) {
            callback.onResult(false, 0);
            return;
        }
        guard.requestPermission(activity, permissionId, sceneToken, new PermissionCallback() {
            @Override
            public void onResult(String id, int result) {
                callback.onResult(result > 0, result);
            }
        });
    }
}
